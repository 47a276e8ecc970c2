/*
 * Drives the settings screen of a launched app through two flows: picking a theme from the theme
 * dialog, and the ads settings entry that opens the consent form. Each test writes consent state
 * into the shared ConsentInformation singleton before openSettings, because the screen reads that
 * state while it opens. openSettings must run before any view lookup. tearDown undoes the
 * process-wide night mode a test may set.
 */
package com.zenvorix.qrcodereader.presentation.settings

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.consent.DebugGeography
import com.zenvorix.qrcodereader.appComponent
import com.zenvorix.qrcodereader.launchApp
import com.zenvorix.qrcodereader.model.result.Result
import com.zenvorix.qrcodereader.model.theme.Theme
import com.zenvorix.qrcodereader.presentation.AppActivity
import com.zenvorix.qrcodereader.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.ViewIds

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    /**
     * getInstance returns one instance per process, so a status or debug geography set here is
     * what the app's own consent lookup sees.
     */
    private val consentInformation = ConsentInformation.getInstance(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        // The default night mode is static in AppCompatDelegate; left at MODE_NIGHT_YES it would
        // carry into the tests that run after this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    private fun openSettings(): AppActivity {
        val activity = launchApp()
        activity.findViewById<View>(ViewIds.settings_button).performClick()
        // The click navigates asynchronously, so the theme button only exists once the settings
        // screen is shown.
        waitFor { activity.findViewById<View>(ViewIds.choose_theme_button) != null }
        return activity
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun pickingDarkStoresItAndTheAppTurnsDark() {
        consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA)
        val activity = openSettings()
        waitFor { activity.findViewById<View>(ViewIds.ads_settings_button).visibility == View.GONE }

        activity.findViewById<View>(ViewIds.choose_theme_button).performClick()
        // Waiting for checked position 2 means the dialog has applied the stored theme, which is
        // System default before any choice; clicking earlier could race that selection.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && latestDialog().listView.checkedItemPosition == 2 }
        val themes = latestDialog().listView
        assertEquals(listOf("Light", "Dark", "System default"), (0 until themes.count).map { themes.getItemAtPosition(it).toString() })
        // Position 1 is Dark, in the order asserted above.
        themes.performItemClick(null, 1, 1)

        waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        val stored = runBlocking { appComponent().getPreferencesRepository().getObservableCurrentTheme().first() }
        assertEquals(Result.Success(Theme.DARK), stored)
    }

    @Test
    fun adsSettingsShowWhereConsentAppliesAndOpenTheConsentForm() {
        consentInformation.consentStatus = ConsentStatus.PERSONALIZED
        val activity = openSettings()
        val adsSettings = activity.findViewById<View>(ViewIds.ads_settings_button)
        waitFor { adsSettings.visibility == View.VISIBLE }
        // Kept so that the last assertion proves a new dialog appeared, rather than finding an
        // older one that getLatestDialog still returns.
        val before = ShadowDialog.getLatestDialog()

        adsSettings.performClick()

        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNotSame(before, ShadowDialog.getLatestDialog())
    }
}
