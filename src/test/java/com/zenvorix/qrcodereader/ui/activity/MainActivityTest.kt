/*
 * Opens the home screen with a known consent answer and taps its drawn main menu by coordinates,
 * checking the intent each of its five buttons starts. The buttons sit at fixed insets from the
 * menu's corners, plus one in the centre, so taps are aimed with horizontalInset and verticalInset
 * instead of with child views. A picked image comes back through receiveResult and is decoded off
 * the main thread; only then does the result screen open with the detected barcode.
 */
package com.zenvorix.qrcodereader.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.mlkit.vision.barcode.common.Barcode
import com.zenvorix.qrcodereader.R
import com.zenvorix.qrcodereader.model.ExtraKeys
import com.zenvorix.qrcodereader.model.barcode.DetectedBarcode
import com.zenvorix.qrcodereader.qrPicture
import com.zenvorix.qrcodereader.ui.customViews.mainMenu.MainMenu
import com.zenvorix.qrcodereader.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var activity: MainActivity
    private lateinit var menu: MainMenu

    @Before
    fun launch() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // Set before setup so that the consent lookup made while the activity is created finds an
        // answer and shows no form over the menu.
        ConsentInformation.getInstance(controller.get()).setConsentStatus(ConsentStatus.PERSONALIZED)
        activity = controller.setup().get()
        // Lets the consent lookup's answer run before the menu is used.
        shadowOf(Looper.getMainLooper()).idle()
        menu = activity.findViewById(R.id.mainMenu)!!
    }

    private fun tap(x: Float, y: Float) {
        // A DOWN followed by an UP at the same point makes one tap.
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Targets the top right button: a menu 1080 wide with horizontalInset 150 gets the tap at x
     * 930, at verticalInset from the top.
     */
    private fun tapImageButton() = tap(menu.width - menu.horizontalInset, menu.verticalInset)

    @Test
    fun eachMenuButtonStartsWhatItsIconShows() {
        val right = menu.width - menu.horizontalInset
        val bottom = menu.height - menu.verticalInset

        tap(menu.width / 2f, menu.height / 2f)
        // nextStartedActivity removes the intent it returns, so each later call sees only the
        // intent of the next button tapped.
        assertEquals(ScanQrFromCameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        tapImageButton()
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)

        tap(menu.horizontalInset, menu.verticalInset)
        assertEquals("market://search?q=pub:ExampleApps", shadowOf(activity).nextStartedActivity.dataString)

        tap(menu.horizontalInset, bottom)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        tap(right, bottom)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the start is fixed by the sharingText resource; anything after it is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(activity.getString(R.string.sharingText)))
    }

    @Test
    fun aPickedImageWithAQrCodeOpensTheResultScreen() {
        tapImageButton()
        val pick = shadowOf(activity).nextStartedActivity

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(qrImage("https://example.com/"))))

        // The image is decoded off the main thread.
        var result: Intent? = null
        // The intent is captured inside the wait because nextStartedActivity hands it out only
        // once; reading it again after the loop would return null.
        waitFor { shadowOf(activity).nextStartedActivity?.also { result = it } != null }
        assertEquals(ScanResultActivity::class.java.name, result!!.component!!.className)
        val barcode = result!!.getParcelableExtra<DetectedBarcode>(ExtraKeys.EXTRA_KEY_DETECTED_BARCODE)!!
        assertEquals(DetectedBarcode(Barcode.TYPE_URL, "https://example.com/"), barcode)
    }

    private fun qrImage(text: String): File {
        val file = File(activity.cacheDir, "qr.png")
        // PNG is lossless, so the quality of 100 has no effect and the module edges stay sharp for
        // the decoder.
        file.outputStream().use { qrPicture(text).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
