package unnamed;

import android.hardware.Camera;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's focus mode selectors (part of the camera stand-in, see Fu).
 */
public final class Rw {
    private Rw() {
    }

    public static Function1<Iterable<String>, String> a() {
        return ex.value(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    public static Function1<Iterable<String>, String> b() {
        return ex.value(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }

    public static Function1<Iterable<String>, String> c() {
        return ex.value(Camera.Parameters.FOCUS_MODE_FIXED);
    }
}
