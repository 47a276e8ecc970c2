package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's resolution selector (part of the camera stand-in, see Fu).
 */
public final class Zw {
    private Zw() {
    }

    /** The largest resolution. */
    public static Function1<Iterable<Sv>, Sv> a() {
        return offered -> {
            Sv largest = null;
            for (Sv size : offered) {
                if (largest == null || size.width * size.height > largest.width * largest.height) {
                    largest = size;
                }
            }
            return largest;
        };
    }
}
