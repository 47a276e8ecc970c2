/*
 * Builds argument-less NavDirections from ViewIds action ids for the start screen; the home action
 * uses the to_scanResultFragment id.
 */
package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The start screen's navigation actions (res/navigation/nav_graph.xml).
 */
object StartFragmentDirections {
    fun actionStartToHome(): NavDirections = ActionOnlyNavDirections(ViewIds.to_scanResultFragment)

    fun actionStartToSettings(): NavDirections = ActionOnlyNavDirections(ViewIds.to_settings)

    fun actionStartToScanQr(): NavDirections = ActionOnlyNavDirections(ViewIds.to_scanQRFragment)
}
