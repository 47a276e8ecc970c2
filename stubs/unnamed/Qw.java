package unnamed;

import android.hardware.Camera;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's flash mode selectors (part of the camera stand-in, see Fu).
 */
public final class Qw {
    private Qw() {
    }

    public static Function1<Iterable<String>, String> a() {
        return ex.value(Camera.Parameters.FLASH_MODE_AUTO);
    }

    public static Function1<Iterable<String>, String> b() {
        return ex.value(Camera.Parameters.FLASH_MODE_RED_EYE);
    }

    public static Function1<Iterable<String>, String> c() {
        return ex.value(Camera.Parameters.FLASH_MODE_OFF);
    }

    public static Function1<Iterable<String>, String> d() {
        return ex.value(Camera.Parameters.FLASH_MODE_TORCH);
    }
}
