package io.fotoapparat.selector;

import io.fotoapparat.parameter.Resolution;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's resolution selector (part of the camera stand-in, see Fotoapparat).
 */
public final class ResolutionSelectorsKt {
    private ResolutionSelectorsKt() {
    }

    /** The largest resolution. */
    public static Function1<Iterable<Resolution>, Resolution> highestResolution() {
        return offered -> {
            Resolution largest = null;
            for (Resolution size : offered) {
                if (largest == null || size.width * size.height > largest.width * largest.height) {
                    largest = size;
                }
            }
            return largest;
        };
    }
}
