/*
 * ScanQrPresenter calls configureCamera and setAutoScanning when the view is created, and
 * setFlashEnabled on each resume and each flash toggle.
 */
package unnamed

import com.zenvorix.qrcodereader.model.barcode.DetectedBarcode

/**
 * The classic camera scan screen as its presenter sees it.
 */
interface ScanQrCameraView {
    fun configureCamera()

    fun setAutoScanning(enabled: Boolean)

    /** Sets the flash and starts the camera. */
    fun setFlashEnabled(enabled: Boolean)

    fun showScanResult(detectedBarcode: DetectedBarcode)
}
