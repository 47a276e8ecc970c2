/*
 * Exercises ConsentManager against the real ConsentInformation singleton and the platform
 * ConnectivityManager. initialize makes the consent lookup, after which observeAdCommands emits
 * either the command to show the consent form or the command to start the ads. refresh followed by
 * observePermissionToLoadAd reports whether personalized ads are allowed. Each test changes the
 * stored status or the debug geography between calls to see how the answer moves.
 */
package unnamed

import android.net.ConnectivityManager
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.consent.DebugGeography
import com.zenvorix.qrcodereader.model.ads.AdEvent
import com.zenvorix.qrcodereader.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val consentInformation = ConsentInformation.getInstance(context)
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    private val manager = ConsentManager(consentInformation, connectivityManager)

    /** The consent lookup answers on the main looper, so initialize runs off it. */
    private fun commandAfterInitialize(): AdEvent {
        val command = CoroutineScope(Dispatchers.IO).async {
            manager.initialize()
            manager.observeAdCommands().first()
        }
        // Polls until both steps have finished, so the runBlocking below only collects a value
        // that is already there.
        waitFor { command.isCompleted }
        return runBlocking { command.await() }
    }

    private fun permissionAfterRefresh(): Boolean = runBlocking {
        manager.refresh()
        manager.observePermissionToLoadAd().first()
    }

    @Test
    fun asksForConsentOnlyWhenTheAnswerIsUnknownWhereConsentApplies() {
        // With no answer stored and no debug geography set, consent applies, so the form is
        // requested.
        assertEquals(AdEvent.ShowConsent, commandAfterInitialize())

        consentInformation.consentStatus = ConsentStatus.NON_PERSONALIZED
        // A stored answer means no form is needed.
        assertEquals(AdEvent.InitAd, commandAfterInitialize())

        consentInformation.consentStatus = ConsentStatus.UNKNOWN
        consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA)
        // Outside the EEA, an unknown answer does not need a form either.
        assertEquals(AdEvent.InitAd, commandAfterInitialize())
    }

    @Test
    fun withoutNetworkTheAdsInitialiseWithoutAskingForConsent() {
        @Suppress("DEPRECATION")
        shadowOf(connectivityManager).setActiveNetworkInfo(null)

        assertEquals(AdEvent.InitAd, commandAfterInitialize())
    }

    @Test
    fun personalizedAdsNeedTheUsersYesWhereConsentApplies() {
        runBlocking { manager.setNewConsentStatus(ConsentStatus.NON_PERSONALIZED) }
        // Setting a new answer emits InitAd and also writes the status back into
        // ConsentInformation.
        assertEquals(AdEvent.InitAd, runBlocking { manager.observeAdCommands().first() })
        assertEquals(ConsentStatus.NON_PERSONALIZED, consentInformation.consentStatus)
        // A non-personalized answer gives no permission for personalized ads; the PERSONALIZED
        // answer below gives it.
        assertEquals(false, permissionAfterRefresh())

        runBlocking { manager.setNewConsentStatus(ConsentStatus.PERSONALIZED) }
        assertEquals(true, permissionAfterRefresh())

        consentInformation.consentStatus = ConsentStatus.UNKNOWN
        consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA)
        // Outside the EEA the permission holds even when the answer is unknown.
        assertEquals(true, permissionAfterRefresh())
    }
}
