/*
 * MainPresenter calls showScanResult once a picked image yields a code.
 */
package unnamed

import com.zenvorix.qrcodereader.model.barcode.DetectedBarcode

/**
 * The classic home screen as its presenter sees it.
 */
interface MainView {
    fun showScanResult(detectedBarcode: DetectedBarcode)
}
