/*
 * Adds copying text and starting a web search to the scan result navigator.
 */
package unnamed

/**
 * The buttons of ScanResultFrame: back, copy, web search (ISBN) and open link (URL).
 */
interface BarcodeActionListener : ScanResultNavigator {
    fun copyToClipboard(text: String)

    fun searchWeb(query: String)
}
