/*
 * The presenter's exits: openUrl takes the link text, and goBack leaves the screen.
 */
package unnamed

/**
 * Where the classic result screen can go: a link, or back.
 */
interface ScanResultNavigator {
    fun openUrl(url: String)

    fun goBack()
}
