/*
 * Opens the camera scan screen the way the home screen does, then drives it through a camera test
 * hook. Fotoapparat.setLensPicture sets what the lens sees, and nextFrame moves the main looper on
 * by one frame interval so that one frame is delivered. Taps on the frame's drawn scan ring and
 * flash button are aimed from its offsets. awaitResult keeps delivering frames until the decoding,
 * done off the main thread, starts the result screen.
 */
package com.zenvorix.qrcodereader.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.zenvorix.qrcodereader.R
import com.zenvorix.qrcodereader.qrPicture
import com.zenvorix.qrcodereader.ui.customViews.mainMenu.MainMenu
import com.zenvorix.qrcodereader.ui.customViews.scanQrFromPhoto.ScanQrFromPhotoFrame
import com.zenvorix.qrcodereader.waitFor
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import io.fotoapparat.Fotoapparat

/** The classic camera scan screen (J9), opened by the home screen's centre tap. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanQrFromCameraActivityTest {

    private lateinit var controller: ActivityController<ScanQrFromCameraActivity>
    private lateinit var activity: ScanQrFromCameraActivity
    private lateinit var frame: ScanQrFromPhotoFrame

    @Before
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the screen starts, so it opens the camera instead of asking for the
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A known consent answer keeps the consent form from opening over the screens.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = home.findViewById<MainMenu>(R.id.mainMenu)!!
        tap(menu, menu.width / 2f, menu.height / 2f)
        // The scan screen is built from the intent that the home screen's centre tap started.
        controller = Robolectric.buildActivity(ScanQrFromCameraActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        activity = controller.get()
        frame = activity.findViewById(R.id.scanQrFromPhotoFrame)!!
    }

    @After
    fun tearDown() = Fotoapparat.setLensPicture(null)

    private fun tap(view: View, x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Offsets count from the bottom right corner: a 720 by 1280 frame with rightOffset 100 and
     * bottomOffset 200 gets the tap at 620, 1080.
     */
    private fun tapScanRing() = tap(frame, frame.width - frame.rightOffset, frame.height - frame.bottomOffset)

    private fun tapFlash() = tap(frame, frame.width - frame.flashOffsetX, frame.height - frame.flashOffsetY)

    private fun nextFrame() = ShadowLooper.idleMainLooper(Fotoapparat.FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS)

    /** The screen the camera's frames open, once they are decoded (off the main thread). */
    private fun awaitResult(): Intent {
        var result: Intent? = null
        waitFor {
            // Each poll delivers a new frame, because a result only comes from a frame the decoder
            // receives.
            nextFrame()
            result = shadowOf(activity).nextStartedActivity
            result != null
        }
        return result!!
    }

    private fun assertShowsResult(text: String, intent: Intent) {
        assertEquals(ScanResultActivity::class.java.name, intent.component!!.className)
        val result = Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup().get()
        assertEquals(text, result.findViewById<TextView>(R.id.scannedResultText)!!.text.toString())
    }

    @Test
    fun aCodeShownToTheCameraIsReadOnATapOfTheScanRing() {
        Fotoapparat.setLensPicture(qrPicture("Seen by the lens"))
        // Twenty frames with short sleeps give the background decoder time to work; any result
        // here would mean the code was read without a tap.
        repeat(20) {
            nextFrame()
            Thread.sleep(10)
        }
        assertNull(shadowOf(activity).nextStartedActivity)

        tapScanRing()

        assertShowsResult("Seen by the lens", awaitResult())
    }

    @Test
    fun whenTheSweepOfAScanEndsAutoScanReadsACodeWithoutATap() {
        Fotoapparat.setLensPicture(qrPicture(null))
        tapScanRing()
        nextFrame()
        // drawFrame is called directly on an offscreen canvas to step the scan ring's sweep; after
        // thirty draws the sweep has ended and auto scan is on, as asserted.
        val canvas = Canvas(Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888))
        repeat(30) { frame.drawFrame(canvas) }
        assertTrue(frame.autoScanEnabled)

        // The code appears only after the sweep has ended, so the read that follows comes from
        // auto scan.
        Fotoapparat.setLensPicture(qrPicture("Found on its own"))

        assertShowsResult("Found on its own", awaitResult())
    }

    @Test
    fun theFlashAndAutoScanToggleAndTheFlashOutlivesAPause() {
        tapFlash()
        assertTrue(Fotoapparat.isTorchOn())
        // Pausing and resuming the activity must leave the torch on.
        controller.pause().resume()
        assertTrue(Fotoapparat.isTorchOn())
        tapFlash()
        assertFalse(Fotoapparat.isTorchOn())

        activity.presenter.toggleAutoScanning()
        assertTrue(frame.autoScanEnabled)
        activity.presenter.toggleAutoScanning()
        assertFalse(frame.autoScanEnabled)
    }
}
