package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's preview frame-rate selector (part of the camera stand-in, see
 * Fu).
 */
public final class Xw {
    private Xw() {
    }

    /** The range with the highest frame rate. */
    public static Function1<Iterable<Qv>, Qv> b() {
        return offered -> {
            Qv fastest = null;
            for (Qv range : offered) {
                if (fastest == null || range.max > fastest.max) {
                    fastest = range;
                }
            }
            return fastest;
        };
    }
}
