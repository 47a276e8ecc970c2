/*
 * Adds a step before ConsentFormListener's own close handling: the presenter receives the status
 * first, so consentInformation already holds it when super runs.
 */
package unnamed

import com.google.ads.consent.ConsentStatus
import com.zenvorix.qrcodereader.ui.activity.SettingsActivity

/**
 * The settings screen's consent form (see [ConsentFormListener]); the choice also goes to the
 * presenter, which stores it and updates the ads item.
 */
class SettingsConsentFormListener(private val activity: SettingsActivity) : ConsentFormListener(
    { SettingsActivity.getConsentForm(activity) },
    { SettingsActivity.loadAds(activity, it) }
) {
    override fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean?) {
        activity.mPresenter.onConsentStatusSelected(consentStatus)
        super.onConsentFormClosed(consentStatus, userPrefersAdFree)
    }
}
