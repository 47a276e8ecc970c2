/*
 * In this stub these pick Camera.Parameters strings; Fotoapparat's selectors pick typed
 * AntiBandingMode values.
 */
package io.fotoapparat.selector;

import android.hardware.Camera;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's antibanding mode selectors (part of the camera stand-in, see
 * Fotoapparat).
 */
public final class AntiBandingModeSelectorsKt {
    private AntiBandingModeSelectorsKt() {
    }

    public static Function1<Iterable<String>, String> auto() {
        return SelectorsKt.value(Camera.Parameters.ANTIBANDING_AUTO);
    }

    public static Function1<Iterable<String>, String> hz50() {
        return SelectorsKt.value(Camera.Parameters.ANTIBANDING_50HZ);
    }

    public static Function1<Iterable<String>, String> hz60() {
        return SelectorsKt.value(Camera.Parameters.ANTIBANDING_60HZ);
    }

    public static Function1<Iterable<String>, String> none() {
        return SelectorsKt.value(Camera.Parameters.ANTIBANDING_OFF);
    }
}
