package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's sensor sensitivity (ISO) selector (part of the camera
 * stand-in, see Fotoapparat).
 */
public final class SensorSensitivitySelectorsKt {
    private SensorSensitivitySelectorsKt() {
    }

    /** The highest sensitivity. */
    public static Function1<Iterable<Integer>, Integer> highestSensorSensitivity() {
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
