package unnamed;

import android.hardware.Camera;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's antibanding mode selectors (part of the camera stand-in, see
 * Fu).
 */
public final class Mw {
    private Mw() {
    }

    public static Function1<Iterable<String>, String> a() {
        return ex.value(Camera.Parameters.ANTIBANDING_AUTO);
    }

    public static Function1<Iterable<String>, String> b() {
        return ex.value(Camera.Parameters.ANTIBANDING_50HZ);
    }

    public static Function1<Iterable<String>, String> c() {
        return ex.value(Camera.Parameters.ANTIBANDING_60HZ);
    }

    public static Function1<Iterable<String>, String> d() {
        return ex.value(Camera.Parameters.ANTIBANDING_OFF);
    }
}
