package io.fotoapparat.selector;

import android.hardware.Camera;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's focus mode selectors (part of the camera stand-in, see Fotoapparat).
 */
public final class FocusModeSelectorsKt {
    private FocusModeSelectorsKt() {
    }

    public static Function1<Iterable<String>, String> autoFocus() {
        return SelectorsKt.value(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    public static Function1<Iterable<String>, String> continuousFocusPicture() {
        return SelectorsKt.value(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }

    public static Function1<Iterable<String>, String> fixed() {
        return SelectorsKt.value(Camera.Parameters.FOCUS_MODE_FIXED);
    }
}
