/*
 * Stores a URL code in the app's ScanResultManager and navigates to the result screen through its
 * action. It then checks the shown fields, the link intent and the copied text.
 */
package com.zenvorix.qrcodereader.presentation.scanresult

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.DebugGeography
import com.google.mlkit.vision.barcode.common.Barcode
import com.zenvorix.qrcodereader.R
import com.zenvorix.qrcodereader.ShadowBaseAdView
import com.zenvorix.qrcodereader.appComponent
import com.zenvorix.qrcodereader.launchApp
import com.zenvorix.qrcodereader.presentation.AppActivity
import com.zenvorix.qrcodereader.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ViewIds

/** The result screen (J6) for a stored URL code, opened as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class ScanResultFragmentTest {

    @Test
    fun aUrlCodeShowsItsFieldsOpensTheLinkAndCopiesItsText() {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA)
        val activity = launchApp()
        // A fake browser that handles https VIEW intents lets the open-link click resolve to an
        // activity.
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(activity.packageManager).run {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
            })
        }
        // Waits for the start screen's banner request and clears it, so the later wait sees only
        // the result screen's request.
        waitFor { ShadowBaseAdView.requests.isNotEmpty() }
        ShadowBaseAdView.requests.clear()
        // Set straight on the manager, skipping any scan, before navigating.
        appComponent().getScanResultManager().barcode =
            code(Barcode.TYPE_URL, url = Barcode.UrlBookmark("Example", "https://example.com/a"))

        activity.findNavController(ViewIds.nav_host_fragment).navigate(ViewIds.to_scanResultFragment)

        fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()
        // Fields are filled after navigation, so the test polls for the URL text.
        waitFor { text(ViewIds.url_url_value_text) == "https://example.com/a" }
        assertEquals(listOf(activity.getString(R.string.web_page), "Example"), listOf(text(ViewIds.barcode_type_text), text(ViewIds.url_title_value_text)))
        waitFor { ShadowBaseAdView.requests.isNotEmpty() }

        activity.findViewById<View>(ViewIds.open_link_button).performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity consumes the recorded intent, which should be a VIEW of the code's
        // URL.
        shadowOf(activity).nextStartedActivity.run {
            assertEquals(Intent.ACTION_VIEW, action)
            assertEquals(Uri.parse("https://example.com/a"), data)
        }

        activity.findViewById<View>(ViewIds.copy_button).performClick()
        ShadowLooper.idleMainLooper()
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        // The copied text is a type line followed by one line per field, each ending in a newline.
        assertEquals("Web page\nTitle: Example\nURL: https://example.com/a\n", clip.getItemAt(0).text.toString())
    }
}
