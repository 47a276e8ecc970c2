package com.google.mlkit.vision.barcode;

/**
 * Stand-in for ML Kit's scanner client factory (barcode-scanning, whose decoder is a native
 * library that cannot load here).
 */
public class BarcodeScanning {

    /**
     * Ignores the options, which ML Kit uses to limit formats.
     */
    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner();
    }
}
