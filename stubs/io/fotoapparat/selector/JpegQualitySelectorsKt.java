package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Stand-in for the camera library's JPEG quality selector (part of the camera stand-in, see Fotoapparat).
 */
public final class JpegQualitySelectorsKt {
    private JpegQualitySelectorsKt() {
    }

    /** The given quality when the camera's range holds it. */
    public static Function1<IntRange, Integer> manualJpegQuality(int quality) {
        return range -> range.contains(quality) ? quality : null;
    }
}
