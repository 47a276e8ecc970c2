/*
 * Set as the classic camera's frame processor; the activity's presenter must exist before the
 * first frame arrives.
 */
package unnamed

import com.zenvorix.qrcodereader.ui.activity.ScanQrFromCameraActivity
import io.fotoapparat.preview.Frame

/**
 * The camera's frame processor on the classic scan screen: every frame goes to the presenter.
 */
class CameraCallbacks(private val activity: ScanQrFromCameraActivity) : (Frame) -> Unit {
    override fun invoke(frame: Frame) {
        activity.presenter.onFrame(frame)
    }
}
