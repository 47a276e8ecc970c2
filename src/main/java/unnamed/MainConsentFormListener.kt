package unnamed

import com.zenvorix.qrcodereader.ui.activity.MainActivity

/**
 * The home screen's consent form (see [ConsentFormListener]).
 */
class MainConsentFormListener(activity: MainActivity) : ConsentFormListener(
    { MainActivity.getConsentForm(activity) },
    { MainActivity.loadAds(activity, it) }
)
