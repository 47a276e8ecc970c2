package unnamed

import com.zenvorix.qrcodereader.ui.activity.ScanQrFromCameraActivity

/**
 * The camera scan screen's consent form (see [ConsentFormListener]).
 */
class ScanConsentFormListener(activity: ScanQrFromCameraActivity) : ConsentFormListener(
    { ScanQrFromCameraActivity.getConsentForm(activity) },
    { ScanQrFromCameraActivity.loadAds(activity, it) }
)
