/*
 * Built from the same lambdas as ConsentFormListener. It handles the step before the form: the
 * lookup's answer decides between loading the form and loading the ads directly.
 */
package unnamed

import android.content.Context
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.zenvorix.qrcodereader.ui.activity.ScanResultActivity

/**
 * The answer to a classic screen's consent lookup. An unknown status where consent applies loads
 * the consent form; any other status loads the ads, personalized unless the user declined them
 * (no consent is needed outside the EEA); a failed lookup loads non-personalized ads.
 */
open class ConsentInfoListener(
    private val context: Context,
    private val loadConsentForm: () -> Unit,
    private val loadAds: (Boolean) -> Unit
) : ConsentInfoUpdateListener {

    /**
     * Binds the form and ad loading to ScanResultActivity's static helpers for that activity.
     */
    constructor(activity: ScanResultActivity) : this(
        activity,
        { ScanResultActivity.showConsentForm(activity) },
        { ScanResultActivity.loadAdWithConsent(activity, it) }
    )

    override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
        // Both conditions must hold. For example, UNKNOWN outside the EEA fails the second check
        // and goes on to load the ads.
        if (consentStatus == ConsentStatus.UNKNOWN && ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown) {
            loadConsentForm()
        } else {
            // The test here is != NON_PERSONALIZED, unlike ConsentFormListener's == PERSONALIZED,
            // so an UNKNOWN status that reaches this line counts as personalized.
            loadAds(consentStatus != ConsentStatus.NON_PERSONALIZED)
        }
    }

    override fun onFailedToUpdateConsentInfo(reason: String) {
        loadAds(false)
    }
}
