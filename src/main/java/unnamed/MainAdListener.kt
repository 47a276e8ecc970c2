/*
 * Keeps the result intent until onAdClosed, then starts it from the activity; every other
 * AdListener event keeps the base class's empty handler.
 */
package unnamed

import android.content.Intent
import com.google.android.gms.ads.AdListener
import com.zenvorix.qrcodereader.ui.activity.MainActivity

/**
 * Opens the result screen once the interstitial shown before it is closed.
 */
class MainAdListener(private val activity: MainActivity, private val intent: Intent) : AdListener() {
    override fun onAdClosed() {
        activity.startActivity(intent)
    }
}
