/*
 * Launches the app activity and checks the stored theme, the start destination, and whether banner
 * requests carry the non-personalised flag.
 */
package com.zenvorix.qrcodereader.presentation

import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.consent.DebugGeography
import com.google.ads.mediation.admob.AdMobAdapter
import com.zenvorix.qrcodereader.ShadowBaseAdView
import com.zenvorix.qrcodereader.appComponent
import com.zenvorix.qrcodereader.launchApp
import com.zenvorix.qrcodereader.model.theme.Theme
import com.zenvorix.qrcodereader.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.ViewIds

@RunWith(RobolectricTestRunner::class)
class AppActivityTest {

    private val consentInformation = ConsentInformation.getInstance(ApplicationProvider.getApplicationContext())

    @Before
    fun setUp() {
        // ShadowBaseAdView keeps requests in a companion list, so requests from earlier tests must
        // be removed.
        ShadowBaseAdView.requests.clear()
    }

    @After
    fun tearDown() {
        // The default night mode is process-wide static state and would otherwise leak into later
        // tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    @Test
    fun launchesToTheStartScreenWithTheStoredThemeAndPersonalizedAdsWhereNoConsentIsNeeded() {
        consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA)
        // Stored before launch so the activity starts with the dark theme already in place.
        runBlocking { appComponent().getPreferencesRepository().setTheme(Theme.DARK) }

        val activity = launchApp()

        assertEquals(ViewIds.startFragment, activity.findNavController(ViewIds.nav_host_fragment).currentDestination?.id)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Launch alone does not finish the banner load, so the test polls until a request exists.
        waitFor { ShadowBaseAdView.requests.isNotEmpty() }
        // No AdMob extras bundle means the request carries no non-personalised marker.
        assertNull(ShadowBaseAdView.requests.last().getNetworkExtrasBundle(AdMobAdapter::class.java))
    }

    @Test
    fun consentFormAnswerIsStoredAndTheBannerFollowsIt() {
        launchApp()

        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Clicks the dialog list's second item, which this test expects to mean non-personalised
        // ads.
        dialog.listView.performItemClick(null, 1, 1)

        assertEquals(ConsentStatus.NON_PERSONALIZED, consentInformation.consentStatus)
        waitFor { ShadowBaseAdView.requests.isNotEmpty() }
        // The banner then carries npa set to "1" in its AdMob extras.
        assertEquals("1", ShadowBaseAdView.requests.last().getNetworkExtrasBundle(AdMobAdapter::class.java)?.getString("npa"))
    }
}
