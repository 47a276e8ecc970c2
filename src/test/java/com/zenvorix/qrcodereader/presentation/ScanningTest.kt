/*
 * Drives the start screen with camera permission granted and a non-EEA consent region. The tests
 * open the camera screen with a fake lens picture, toggle the torch, and feed the image picker a
 * written PNG, then check which destination navigation reaches.
 */
package com.zenvorix.qrcodereader.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.DebugGeography
import com.zenvorix.qrcodereader.R
import com.zenvorix.qrcodereader.launchApp
import com.zenvorix.qrcodereader.qrPicture
import com.zenvorix.qrcodereader.waitFor
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import io.fotoapparat.Fotoapparat
import unnamed.ViewIds

/** Scanning from the start screen: with the camera (J3) and from a picked image (J4). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanningTest {

    private lateinit var activity: AppActivity

    @Before
    fun setUp() {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA)
        // Granting the permission up front keeps the camera screen from asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity = launchApp()
    }

    @After
    fun tearDown() {
        // The lens picture is static on Fotoapparat, so it is cleared for later tests.
        Fotoapparat.setLensPicture(null)
    }

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Idling lets the click's navigation and any posted work run before the next check.
        ShadowLooper.idleMainLooper()
    }

    private fun destination() = activity.findNavController(ViewIds.nav_host_fragment).currentDestination?.id

    private fun resultText() = activity.findViewById<TextView>(ViewIds.text_value_text)?.text?.toString()

    /**
     * Depth-first search for a TextView whose text equals the string exactly.
     */
    private fun shows(text: String, view: View = activity.window.decorView): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(text, view.getChildAt(it)) })

    @Test
    fun aCodeShownToTheCameraOpensItsResult() {
        tap(ViewIds.scan_from_camera_card)
        // The picture is set after the camera screen opens, so it stands for what the lens sees
        // next.
        Fotoapparat.setLensPicture(qrPicture("Seen by the lens"))

        waitFor {
            // Each poll advances the looper clock by one frame interval so that frames get
            // processed.
            ShadowLooper.idleMainLooper(Fotoapparat.FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS)
            resultText() == "Seen by the lens"
        }
        // Reaching the result text also means navigation has moved to the result screen.
        assertEquals(ViewIds.scanResultFragment, destination())
    }

    @Test
    fun lightButtonTogglesTheTorchAndBackReturns() {
        tap(ViewIds.scan_from_camera_card)

        // Each tap flips the torch, so two taps return it to off.
        tap(ViewIds.light_button)
        assertTrue(Fotoapparat.isTorchOn())
        tap(ViewIds.light_button)
        assertFalse(Fotoapparat.isTorchOn())

        tap(ViewIds.back_button)
        assertEquals(ViewIds.startFragment, destination())
    }

    private fun pickImage(picture: Bitmap) {
        val file = File(activity.cacheDir, "picked.png")
        // Writes to the cache dir so that the returned Uri points at a real file.
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        tap(ViewIds.scan_from_image_card)
        // Takes the start request that the image card issued; it must be a GET_CONTENT pick.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Answers that request as if the user had picked the file.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun aPickedImageWithACodeOpensItsResult() {
        pickImage(qrPicture("Picked from the gallery"))

        waitFor { resultText() == "Picked from the gallery" }
    }

    @Test
    fun aPickedImageWithoutACodeSaysSo() {
        // A plain white picture holds no code, so the screen should say so and stay on the start
        // destination.
        pickImage(qrPicture(null))

        waitFor { shows(activity.getString(R.string.no_code_found)) }
        assertEquals(ViewIds.startFragment, destination())
    }
}
