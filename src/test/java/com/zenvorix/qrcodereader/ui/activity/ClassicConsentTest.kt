/*
 * Checks how the home screen loads its banner ad for each consent state. ShadowBaseAdView records
 * every ad request, and the "npa" network extra tells personalized requests from non-personalized
 * ones. openHomeScreen writes the consent state before the activity is created, so its consent
 * lookup reads it. It then idles the main looper so that the lookup's answer and any banner load
 * run.
 */
package com.zenvorix.qrcodereader.ui.activity

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.consent.DebugGeography
import com.google.ads.mediation.admob.AdMobAdapter
import com.zenvorix.qrcodereader.ShadowBaseAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ClassicConsentTest {

    @Before
    fun clearRequests() = ShadowBaseAdView.requests.clear()

    /** Opens the home screen with a stored answer and answers its consent lookup. */
    private fun openHomeScreen(consentStatus: ConsentStatus, geography: DebugGeography? = null) {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val consentInformation = ConsentInformation.getInstance(controller.get())
        // This must happen before setup, because setup runs the activity creation in which the
        // lookup starts.
        consentInformation.setConsentStatus(consentStatus)
        geography?.let(consentInformation::setDebugGeography)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun lastBannerIsPersonalized(): Boolean =
        ShadowBaseAdView.requests.last().getNetworkExtrasBundle(AdMobAdapter::class.java)?.getString("npa") != "1"

    @Test
    fun aKnownAnswerOrNoNeedOfConsentLoadsTheAdsAtOnce() {
        openHomeScreen(ConsentStatus.PERSONALIZED)
        assertTrue(lastBannerIsPersonalized())

        openHomeScreen(ConsentStatus.NON_PERSONALIZED)
        assertFalse(lastBannerIsPersonalized())

        openHomeScreen(ConsentStatus.UNKNOWN, DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA)
        // Each opened screen loads one banner, so three openings give three requests.
        assertEquals(3, ShadowBaseAdView.requests.size)
        assertTrue(lastBannerIsPersonalized())
    }

    @Test
    fun noAnswerInTheEeaShowsTheFormAndLoadsTheAdsByTheChoice() {
        openHomeScreen(ConsentStatus.UNKNOWN)
        // No debug geography is set, so consent applies here and the form holds back any load
        // until it is answered.
        assertTrue(ShadowBaseAdView.requests.isEmpty())

        val form = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(form.isShowing)
        // Item 1 of the form is the non-personalized choice, as the assertion below shows.
        form.listView.performItemClick(null, 1, 1)

        assertEquals(1, ShadowBaseAdView.requests.size)
        assertFalse(lastBannerIsPersonalized())
    }
}
