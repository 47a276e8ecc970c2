/*
 * The Builder lacks ML Kit's setBarcodeFormats.
 */
package com.google.mlkit.vision.barcode;

/**
 * Stand-in for ML Kit's scanner options (barcode-scanning): the scanner stand-in reads every
 * format ZXing knows, so nothing is set.
 */
public class BarcodeScannerOptions {

    public static class Builder {
        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions();
        }
    }
}
