/*
 * Builds the ScanConfig whose format tells InputImage.fromByteArray how to read each frame's
 * bytes.
 */
package unnamed;

import com.google.mlkit.vision.common.InputImage;

public final class ScanConfigFactory {
    private ScanConfigFactory() {
    }

    /** The camera stand-in's frames are NV21. */
    public static ScanConfig create() {
        return new ScanConfig(InputImage.IMAGE_FORMAT_NV21);
    }
}
