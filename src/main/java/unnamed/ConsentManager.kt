/*
 * Turns the consent SDK's callbacks into coroutine calls and streams. initialize and restart look
 * up the consent and send one command into a channel. After the ads SDK is initialised, refresh
 * works out the permission and publishes it through a state flow that emits nothing before then.
 * setNewConsentStatus stores the form's answer and always follows it with InitAd.
 */
package unnamed

import android.net.ConnectivityManager
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.zenvorix.qrcodereader.model.ads.AdEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Keeps the user's ads consent. A lookup whose answer is unknown where consent applies asks for
 * the consent form; any other answer, a failed lookup or no network lets the ads initialise.
 * Personalized ads are allowed once the user chose them, or where no consent is needed.
 */
class ConsentManager(
    private val consentInformation: ConsentInformation,
    private val connectivityManager: ConnectivityManager
) : AdRepository {

    /**
     * Unlimited, so send never suspends, and commands sent before anyone collects are buffered.
     * Each command reaches one collector.
     */
    private val adCommands = Channel<AdEvent>(Channel.UNLIMITED)
    /**
     * Null means the permission has not been worked out yet; filterNotNull hides it, so observers
     * see their first value after refresh.
     */
    private val permissionToLoadAd = MutableStateFlow<Boolean?>(null)

    override suspend fun initialize() {
        @Suppress("DEPRECATION")
        val status = if (connectivityManager.activeNetworkInfo?.isConnected == true) requestConsentStatus() else null
        // For example, UNKNOWN in the EEA shows the form, while PERSONALIZED, a failed lookup or
        // UNKNOWN outside the EEA all initialise the ads.
        if (status == ConsentStatus.UNKNOWN && consentInformation.isRequestLocationInEeaOrUnknown) {
            adCommands.send(AdEvent.ShowConsent)
        } else {
            adCommands.send(AdEvent.InitAd)
        }
    }

    /**
     * Bridges the callback API: the coroutine suspends until one of the two listener methods
     * resumes it, once.
     */
    private suspend fun requestConsentStatus(): ConsentStatus? = suspendCoroutine { continuation ->
        consentInformation.requestConsentInfoUpdate(PUBLISHER_IDS, object : ConsentInfoUpdateListener {
            override fun onConsentInfoUpdated(consentStatus: ConsentStatus) = continuation.resume(consentStatus)

            // A failed lookup resumes with null instead of throwing, so initialize treats it the
            // same as having no network.
            override fun onFailedToUpdateConsentInfo(reason: String) = continuation.resume(null)
        })
    }

    override suspend fun refresh() {
        // For example, outside the EEA this is true whatever the stored status; inside it, only
        // PERSONALIZED gives true.
        permissionToLoadAd.value = consentInformation.consentStatus == ConsentStatus.PERSONALIZED ||
                !consentInformation.isRequestLocationInEeaOrUnknown
    }

    override suspend fun restart() = initialize()

    override suspend fun setNewConsentStatus(consentStatus: ConsentStatus) {
        // The answer is stored in the SDK first, so a later refresh reads it.
        consentInformation.consentStatus = consentStatus
        adCommands.send(AdEvent.InitAd)
    }

    override suspend fun requestConsentForm() {
        adCommands.send(AdEvent.ShowConsent)
    }

    override fun isNeedShowAdsSettings(): Boolean = consentInformation.isRequestLocationInEeaOrUnknown

    override fun observeAdCommands(): Flow<AdEvent> = adCommands.receiveAsFlow()

    /**
     * A StateFlow skips values equal to the current one, so a refresh with an unchanged answer
     * emits nothing new.
     */
    override fun observePermissionToLoadAd(): Flow<Boolean> = permissionToLoadAd.filterNotNull()

    companion object {
        private val PUBLISHER_IDS = arrayOf("pub-0000000000000000")
    }
}
