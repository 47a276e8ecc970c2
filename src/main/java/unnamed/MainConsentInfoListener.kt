package unnamed

import com.zenvorix.qrcodereader.ui.activity.MainActivity

/**
 * The home screen's consent lookup (see [ConsentInfoListener]).
 */
class MainConsentInfoListener(activity: MainActivity) : ConsentInfoListener(
    activity,
    { MainActivity.loadConsentForm(activity) },
    { MainActivity.loadAds(activity, it) }
)
