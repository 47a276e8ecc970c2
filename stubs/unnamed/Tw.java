package unnamed;

import android.hardware.Camera;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's lens position selector (part of the camera stand-in, see Fu).
 */
public final class Tw {
    private Tw() {
    }

    /** The back lens. */
    public static Function1<Iterable<Integer>, Integer> a() {
        return ex.value(Camera.CameraInfo.CAMERA_FACING_BACK);
    }
}
