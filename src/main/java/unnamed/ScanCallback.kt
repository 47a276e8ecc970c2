/*
 * All four are parameterless events, so the receiver keeps any state, such as whether the flash is
 * on.
 */
package unnamed

/**
 * Taps on the camera scan overlay (ScanQrFromPhotoFrame): the scan ring, the flash, the back
 * hexagon, and the end of a manual scan's sweep.
 */
interface ScanCallback {
    fun onScanClicked()

    fun onFlashClicked()

    fun onBackClicked()

    fun onAutoScanClicked()
}
