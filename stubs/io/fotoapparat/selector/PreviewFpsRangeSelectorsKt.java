package io.fotoapparat.selector;

import io.fotoapparat.parameter.FpsRange;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's preview frame-rate selector (part of the camera stand-in, see
 * Fotoapparat).
 */
public final class PreviewFpsRangeSelectorsKt {
    private PreviewFpsRangeSelectorsKt() {
    }

    /** The range with the highest frame rate. */
    public static Function1<Iterable<FpsRange>, FpsRange> highestFps() {
        return offered -> {
            FpsRange fastest = null;
            for (FpsRange range : offered) {
                if (fastest == null || range.max > fastest.max) {
                    fastest = range;
                }
            }
            return fastest;
        };
    }
}
