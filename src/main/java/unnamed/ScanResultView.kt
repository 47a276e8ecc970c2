/*
 * ScanResultPresenter calls showText and then showBarcode each time a code is loaded.
 */
package unnamed

import com.zenvorix.qrcodereader.model.barcode.DetectedBarcode

/**
 * The classic result screen as its presenter sees it.
 */
interface ScanResultView {
    fun showText(text: String)

    fun showBarcode(detectedBarcode: DetectedBarcode)
}
