/*
 * loadBarcode sends the display text first, then the whole DetectedBarcode. The presenter has no
 * fields, which is why resume has nothing to restore.
 */
package unnamed

import com.zenvorix.qrcodereader.model.barcode.DetectedBarcode

/**
 * Shows a found code on the classic result screen: its text and the buttons for its type.
 */
class ScanResultPresenter : BasePresenter<ScanResultView, ScanResultNavigator>() {

    fun loadBarcode(barcode: DetectedBarcode) {
        view?.showText(barcode.displayValue)
        view?.showBarcode(barcode)
    }

    /**
     * Nothing changes while the screen is away: the code shown stays as loaded.
     */
    fun resume() {
    }
}
