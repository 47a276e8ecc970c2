/*
 * Builds a ScanResultManager from the scanner, the frame-format config and a Context for reading
 * image uris.
 */
package unnamed;

import android.content.Context;

import com.google.mlkit.vision.barcode.BarcodeScanner;

public final class ScanResultManagerFactory {
    private ScanResultManagerFactory() {
    }

    public static ScanResultManager create(BarcodeScanner scanner, ScanConfig scanConfig, Context context) {
        return new ScanResultManager(scanner, scanConfig, context);
    }
}
