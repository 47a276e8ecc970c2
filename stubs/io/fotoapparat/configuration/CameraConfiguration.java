package io.fotoapparat.configuration;

import io.fotoapparat.parameter.FpsRange;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.preview.Frame;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;

/**
 * Stand-in for the camera library's camera configuration (part of the camera stand-in, see Fotoapparat).
 * The stand-in uses the flash mode and the frame processor; its picture has no focus, exposure,
 * frame rate, banding, sensitivity or resolution to choose.
 */
public final class CameraConfiguration {

    public final Function1<Iterable<String>, String> flashMode;
    public final Function1<? super Frame, Unit> frameProcessor;

    /**
     * Unlike the library's class, this one has no builder() and keeps only flashMode and
     * frameProcessor, dropping the other arguments.
     */
    public CameraConfiguration(Function1<Iterable<String>, String> flashMode, Function1<Iterable<String>, String> focusMode,
              Function1<IntRange, Integer> jpegQuality, Function1<IntRange, Integer> exposureCompensation,
              Function1<? super Frame, Unit> frameProcessor, Function1<Iterable<FpsRange>, FpsRange> previewFpsRange,
              Function1<Iterable<String>, String> antiBandingMode, Function1<Iterable<Integer>, Integer> sensorSensitivity,
              Function1<Iterable<Resolution>, Resolution> pictureResolution, Function1<Iterable<Resolution>, Resolution> previewResolution,
              int defaults, DefaultConstructorMarker marker) {
        this.flashMode = flashMode;
        this.frameProcessor = frameProcessor;
    }
}
