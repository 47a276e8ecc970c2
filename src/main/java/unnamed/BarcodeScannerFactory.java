/*
 * A static wrapper over BarcodeScanning.getClient, so callers get an ML Kit scanner client for the
 * options they pass in.
 */
package unnamed;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

public final class BarcodeScannerFactory {
    private BarcodeScannerFactory() {
    }

    public static BarcodeScanner create(BarcodeScannerOptions options) {
        return BarcodeScanning.getClient(options);
    }
}
