/*
 * Starts the scan result screen with a DetectedBarcode in its intent and taps the buttons that
 * ScanResultFrame draws in a row near its bottom, checking copy, open and web search. Each tap is
 * aimed at the row's centre plus an offset, at bottomOffset above the frame's bottom edge. A frame
 * with no code set must not consume a tap where the buttons would be.
 */
package com.zenvorix.qrcodereader.ui.activity

import android.app.SearchManager
import android.content.ClipboardManager
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.vision.barcode.common.Barcode
import com.zenvorix.qrcodereader.R
import com.zenvorix.qrcodereader.model.ExtraKeys
import com.zenvorix.qrcodereader.model.barcode.DetectedBarcode
import com.zenvorix.qrcodereader.ui.customViews.scanResult.ScanResultFrame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanResultActivityTest {

    private fun launch(barcode: DetectedBarcode): ScanResultActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ScanResultActivity::class.java)
            .putExtra(ExtraKeys.EXTRA_KEY_DETECTED_BARCODE, barcode)
        return Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup().get()
    }

    /** Taps the frame's button at [offset] from the centre of its button row. */
    private fun tapButton(activity: ScanResultActivity, offset: Float) {
        val frame = activity.findViewById<ScanResultFrame>(R.id.scanResultFrame)
        // A frame 400 wide with offset 60 puts the tap at x 260; offset 0 hits the centre button,
        // which is the copy button in the first test.
        val x = frame.width / 2f + offset
        val y = frame.height - frame.bottomOffset
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun showsTheTextAndCopiesItToTheClipboard() {
        val activity = launch(DetectedBarcode(Barcode.TYPE_TEXT, "Plain text"))

        assertEquals("Plain text", activity.findViewById<TextView>(R.id.scannedResultText).text.toString())
        tapButton(activity, 0f)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("Plain text", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theSecondButtonOpensAUrlOrSearchesTheWebForAnIsbn() {
        val urlScreen = launch(DetectedBarcode(Barcode.TYPE_URL, "https://example.com/page"))
        val frame = urlScreen.findViewById<ScanResultFrame>(R.id.scanResultFrame)
        // Half a spacing right of the centre is the second button; for a URL code it opens the
        // address, and for an ISBN code it searches the web for the number.
        tapButton(urlScreen, frame.buttonSpacing / 2)
        val view = shadowOf(urlScreen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.com/page", view.dataString)

        val isbnScreen = launch(DetectedBarcode(Barcode.TYPE_ISBN, "9780306406157"))
        tapButton(isbnScreen, frame.buttonSpacing / 2)
        val search = shadowOf(isbnScreen).nextStartedActivity
        assertEquals(Intent.ACTION_WEB_SEARCH, search.action)
        assertEquals("9780306406157", search.getStringExtra(SearchManager.QUERY))
    }

    @Test
    fun aTapWhereTheButtonsGoHitsNothingBeforeACodeIsSet() {
        val frame = ScanResultFrame(ApplicationProvider.getApplicationContext(), null)
        frame.layout(0, 0, 400, 800)

        // Only an UP is sent, at the height where the buttons would sit on a frame laid out at 400
        // by 800.
        val up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200f, 800 - frame.bottomOffset, 0)
        // false means the frame did not consume the event, because no code has set up its buttons.
        assertFalse(frame.dispatchTouchEvent(up))
    }
}
