/*
 * Builds the default options with no formats set, which makes ML Kit scan every supported format.
 */
package unnamed;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

public final class BarcodeScannerOptionsFactory {
    private BarcodeScannerOptionsFactory() {
    }

    public static BarcodeScannerOptions create() {
        return new BarcodeScannerOptions.Builder().build();
    }
}
