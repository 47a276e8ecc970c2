/*
 * In this stub these pick Camera.Parameters strings; Fotoapparat's selectors pick typed Flash
 * values.
 */
package io.fotoapparat.selector;

import android.hardware.Camera;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's flash mode selectors (part of the camera stand-in, see Fotoapparat).
 */
public final class FlashSelectorsKt {
    private FlashSelectorsKt() {
    }

    public static Function1<Iterable<String>, String> autoFlash() {
        return SelectorsKt.value(Camera.Parameters.FLASH_MODE_AUTO);
    }

    public static Function1<Iterable<String>, String> autoRedEye() {
        return SelectorsKt.value(Camera.Parameters.FLASH_MODE_RED_EYE);
    }

    public static Function1<Iterable<String>, String> off() {
        return SelectorsKt.value(Camera.Parameters.FLASH_MODE_OFF);
    }

    public static Function1<Iterable<String>, String> torch() {
        return SelectorsKt.value(Camera.Parameters.FLASH_MODE_TORCH);
    }
}
