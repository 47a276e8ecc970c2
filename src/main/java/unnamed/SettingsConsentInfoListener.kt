package unnamed

import com.zenvorix.qrcodereader.ui.activity.SettingsActivity

/**
 * The settings screen's consent lookup (see [ConsentInfoListener]).
 */
class SettingsConsentInfoListener(activity: SettingsActivity) : ConsentInfoListener(
    activity,
    activity::loadConsentForm,
    { SettingsActivity.loadAds(activity, it) }
)
