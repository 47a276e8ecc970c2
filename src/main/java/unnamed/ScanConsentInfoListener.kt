package unnamed

import com.zenvorix.qrcodereader.ui.activity.ScanQrFromCameraActivity

/**
 * The camera scan screen's consent lookup (see [ConsentInfoListener]).
 */
class ScanConsentInfoListener(activity: ScanQrFromCameraActivity) : ConsentInfoListener(
    activity,
    { ScanQrFromCameraActivity.loadConsentForm(activity) },
    { ScanQrFromCameraActivity.loadAds(activity, it) }
)
