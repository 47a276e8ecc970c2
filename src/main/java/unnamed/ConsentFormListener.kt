/*
 * Two lambdas tie it to a screen. consentForm is read only once the form has loaded, and loadAds
 * receives whether personalized ads are allowed.
 */
package unnamed

import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentStatus
import com.zenvorix.qrcodereader.ui.activity.ScanResultActivity

/**
 * A classic screen's consent form: shown once loaded; when closed, the ads load by the chosen
 * status; a form that fails loads non-personalized ads.
 */
open class ConsentFormListener(
    private val consentForm: () -> ConsentForm?,
    private val loadAds: (Boolean) -> Unit
) : com.google.ads.consent.ConsentFormListener() {

    /**
     * Binds both lambdas to ScanResultActivity's static helpers for that activity.
     */
    constructor(activity: ScanResultActivity) : this(
        { ScanResultActivity.getConsentForm(activity) },
        { ScanResultActivity.loadAdWithConsent(activity, it) }
    )

    override fun onConsentFormLoaded() {
        consentForm()?.show()
    }

    override fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean?) {
        // Only PERSONALIZED gives true, so NON_PERSONALIZED and UNKNOWN both lead to
        // non-personalized ads; userPrefersAdFree is not used.
        loadAds(consentStatus == ConsentStatus.PERSONALIZED)
    }

    override fun onConsentFormError(reason: String) {
        loadAds(false)
    }
}
