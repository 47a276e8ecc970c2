/*
 * ConsentManager implements this. Commands go out through observeAdCommands, and the
 * personalized-ads permission goes out through observePermissionToLoadAd.
 */
package unnamed

import com.google.ads.consent.ConsentStatus
import com.zenvorix.qrcodereader.model.ads.AdEvent
import kotlinx.coroutines.flow.Flow

/**
 * Consent and ads set-up: what the ad use cases ask of it.
 */
interface AdRepository {
    /** Looks the consent up, then asks for the consent form or for the ads to be initialised. */
    suspend fun initialize()

    /** The ads are initialised: publishes the permission to load personalized ads. */
    suspend fun refresh()

    /**
     * In ConsentManager, this runs the same lookup as initialize again.
     */
    suspend fun restart()

    /**
     * In ConsentManager, this stores the answer and then always asks for the ads to initialise.
     */
    suspend fun setNewConsentStatus(consentStatus: ConsentStatus)

    /** Asks for the consent form, so the user can change the answer. */
    suspend fun requestConsentForm()

    /**
     * In ConsentManager, true where the request location is in the EEA or unknown.
     */
    fun isNeedShowAdsSettings(): Boolean

    /**
     * Each command is meant to be acted on once by whoever collects it.
     */
    fun observeAdCommands(): Flow<AdEvent>

    /**
     * In ConsentManager, this emits nothing until refresh has run.
     */
    fun observePermissionToLoadAd(): Flow<Boolean>
}
