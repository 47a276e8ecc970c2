package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's sensor sensitivity (ISO) selector (part of the camera
 * stand-in, see Fu).
 */
public final class fx {
    private fx() {
    }

    /** The highest sensitivity. */
    public static Function1<Iterable<Integer>, Integer> a() {
        return offered -> {
            Integer highest = null;
            for (Integer iso : offered) {
                if (highest == null || iso > highest) {
                    highest = iso;
                }
            }
            return highest;
        };
    }
}
