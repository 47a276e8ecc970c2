/*
 * Supplies ScanResultViewModel's fully qualified class name as a string key.
 */
package unnamed;

public final class ScanResultViewModelKey {
    private ScanResultViewModelKey() {
    }

    public static String provide() {
        return "com.zenvorix.qrcodereader.presentation.scanresult.ScanResultViewModel";
    }
}
