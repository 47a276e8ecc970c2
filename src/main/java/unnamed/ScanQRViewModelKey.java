/*
 * Supplies ScanQRViewModel's fully qualified class name as a string key.
 */
package unnamed;

public final class ScanQRViewModelKey {
    private ScanQRViewModelKey() {
    }

    public static String provide() {
        return "com.zenvorix.qrcodereader.presentation.scanqr.ScanQRViewModel";
    }
}
