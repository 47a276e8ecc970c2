package io.fotoapparat.selector;

import android.hardware.Camera;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's lens position selector (part of the camera stand-in, see Fotoapparat).
 */
public final class LensPositionSelectorsKt {
    private LensPositionSelectorsKt() {
    }

    /** The back lens. */
    public static Function1<Iterable<Integer>, Integer> back() {
        return SelectorsKt.value(Camera.CameraInfo.CAMERA_FACING_BACK);
    }
}
