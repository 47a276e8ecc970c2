package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Stand-in for the camera library's JPEG quality selector (part of the camera stand-in, see Fu).
 */
public final class Sw {
    private Sw() {
    }

    /** The given quality when the camera's range holds it. */
    public static Function1<IntRange, Integer> a(int quality) {
        return range -> range.contains(quality) ? quality : null;
    }
}
