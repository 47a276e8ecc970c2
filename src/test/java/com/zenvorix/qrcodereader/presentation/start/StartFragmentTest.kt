/*
 * Launches the app outside the consent region and taps the start screen's cards, checking where
 * the navigation controller ends up and which runtime permission is requested. tap idles the main
 * looper after each click, so navigation and permission requests settle before destination reads
 * the current one.
 */
package com.zenvorix.qrcodereader.presentation.start

import android.Manifest
import android.view.View
import androidx.navigation.findNavController
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.DebugGeography
import com.zenvorix.qrcodereader.launchApp
import com.zenvorix.qrcodereader.presentation.AppActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ViewIds

@RunWith(RobolectricTestRunner::class)
class StartFragmentTest {

    private lateinit var activity: AppActivity

    @Before
    fun setUp() {
        // Outside the EEA no consent form opens on launch, so nothing covers the start screen.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA)
        activity = launchApp()
    }

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Returns null if the controller has no current destination.
     */
    private fun destination() = activity.findNavController(ViewIds.nav_host_fragment).currentDestination?.id

    @Test
    fun cameraCardAsksForTheCameraPermissionWhenItIsMissing() {
        tap(ViewIds.scan_from_camera_card)

        // Without the permission, the card only asks for it and the screen stays on the start
        // destination.
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertEquals(ViewIds.startFragment, destination())
    }

    @Test
    fun cameraCardOpensTheScanScreenWithThePermission() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)

        tap(ViewIds.scan_from_camera_card)

        assertEquals(ViewIds.scanQRFragment, destination())
    }

    @Test
    fun settingsButtonOpensTheSettingsScreen() {
        tap(ViewIds.settings_button)

        assertEquals(ViewIds.settingsFragment, destination())
    }
}
