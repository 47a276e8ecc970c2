/*
 * State lives in four flags. flashEnabled and autoScanning are toggled and pushed to the view,
 * while scanRequested and busy gate onFrame. onViewResumed clears busy and reapplies the flash
 * setting.
 */
package unnamed

import com.zenvorix.qrcodereader.model.barcode.DetectedBarcode
import com.zenvorix.qrcodereader.model.result.successOr
import io.fotoapparat.preview.Frame
import kotlinx.coroutines.launch

/**
 * The classic camera scan screen: flash, auto-scan mode, and the decoding of camera frames. A
 * scan decodes the next frame; in auto-scan mode every frame is decoded. Frames are decoded one at
 * a time (frames arriving meanwhile are skipped); the first code found is shown once.
 */
class ScanQrPresenter(private val qrDecoder: QrDecoder) : BasePresenter<ScanQrCameraView, ScanQrListener>() {

    private var flashEnabled = false
    private var autoScanning = false
    /**
     * Set by scan and cleared by the next admitted frame, so one tap decodes exactly one frame,
     * and a frame with no code uses up that tap.
     */
    private var scanRequested = false

    /** True while a frame is decoded, and from a found code until the screen resumes. */
    private var busy = false

    fun onViewCreated() {
        view?.configureCamera()
        view?.setAutoScanning(autoScanning)
    }

    fun onViewResumed() {
        busy = false
        view?.setFlashEnabled(flashEnabled)
    }

    fun toggleFlash() {
        flashEnabled = !flashEnabled
        view?.setFlashEnabled(flashEnabled)
    }

    fun toggleAutoScanning() {
        autoScanning = !autoScanning
        view?.setAutoScanning(autoScanning)
    }

    fun scan() {
        scanRequested = true
    }

    fun onFrame(frame: Frame) {
        if (busy || !(autoScanning || scanRequested)) return
        busy = true
        scanRequested = false
        scope.launch {
            val barcode = qrDecoder(frame).successOr(null)
            if (barcode != null) {
                // busy stays true here, so later frames open no second result until onViewResumed
                // clears it.
                view?.showScanResult(DetectedBarcode(barcode.valueType, barcode.displayValue.orEmpty()))
            } else {
                // Decode errors also arrive here as null through successOr, so the next admitted
                // frame can be tried.
                busy = false
            }
        }
    }
}
