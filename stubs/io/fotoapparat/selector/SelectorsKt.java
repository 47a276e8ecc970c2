package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's selector helpers (part of the camera stand-in, see Fotoapparat). A
 * selector picks one of the values a camera offers, or null.
 */
public final class SelectorsKt {
    private SelectorsKt() {
    }

    /** The pick of the first selector that finds one. */
    @SafeVarargs
    public static <T> Function1<Iterable<T>, T> firstAvailable(Function1<Iterable<T>, T>... selectors) {
        return offered -> {
            for (Function1<Iterable<T>, T> selector : selectors) {
                T value = selector.invoke(offered);
                if (value != null) {
                    return value;
                }
            }
            return null;
        };
    }

    /** Picks the value when the camera offers it. */
    static <T> Function1<Iterable<T>, T> value(T wanted) {
        return offered -> {
            for (T value : offered) {
                if (value.equals(wanted)) {
                    return value;
                }
            }
            return null;
        };
    }
}
