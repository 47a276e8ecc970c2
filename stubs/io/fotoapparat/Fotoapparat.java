package io.fotoapparat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.view.CameraView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the camera library's camera (a device, not to be had here). The device has one
 * lens and a flash that also works as a torch. What the lens sees is the picture set by setLensPicture: while
 * the camera runs (start() until stop()), it shows the picture in its CameraView and hands it to the frame
 * processor as an NV21 frame every FRAME_INTERVAL_MS on the main looper (a test drives it by
 * idling the main looper). Without the camera permission it does not start and tells the error
 * callback.
 */
public class Fotoapparat {

    public static final long FRAME_INTERVAL_MS = 100;

    private static final List<String> FLASH_MODES = Arrays.asList(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_AUTO,
            Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_RED_EYE, Camera.Parameters.FLASH_MODE_TORCH);

    private static volatile Bitmap lensPicture;

    private static volatile boolean torchOn;

    private final Context context;
    private final CameraView view;
    private final Function1<? super Exception, Unit> errorCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frameLoop = this::deliverFrame;
    private Function1<? super Frame, Unit> frameProcessor;
    private String flashMode;
    private boolean started;

    /**
     * Focus view, lens position, executor and logger are ignored, and only the flash mode and
     * frame processor are read from the configuration; Fotoapparat uses all of them.
     */
    public Fotoapparat(Context context, CameraView view, Object focusView, Function1<Iterable<Integer>, Integer> lensPosition, ScaleType scaleType,
              CameraConfiguration configuration, Function1<? super Exception, Unit> errorCallback, Object executor, Object logger,
              int defaults, DefaultConstructorMarker marker) {
        this.context = context;
        this.view = view;
        this.errorCallback = errorCallback;
        this.frameProcessor = configuration.frameProcessor;
        this.flashMode = configuration.flashMode.invoke(FLASH_MODES);
        view.setScaleType(scaleType.scaleType);
    }

    /** Sets what the lens sees (null: nothing, no frames). */
    public static void setLensPicture(Bitmap picture) {
        lensPicture = picture;
    }

    /** Whether the torch is lit: a running camera with the torch flash mode. */
    public static boolean isTorchOn() {
        return torchOn;
    }

    /** Applies a configuration update. */
    public void updateConfiguration(UpdateConfiguration update) {
        if (update.flashMode != null) {
            flashMode = update.flashMode.invoke(FLASH_MODES);
        }
        if (update.frameProcessor != null) {
            frameProcessor = update.frameProcessor;
        }
        updateTorch();
    }

    /** Starts the camera; a running camera stays as it is. */
    public void start() {
        if (started) {
            return;
        }
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            errorCallback.invoke(new SecurityException("No camera permission"));
            return;
        }
        started = true;
        updateTorch();
        handler.post(frameLoop);
    }

    /** Stops the camera. */
    public void stop() {
        started = false;
        handler.removeCallbacks(frameLoop);
        updateTorch();
    }

    private void updateTorch() {
        torchOn = started && Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode);
    }

    private void deliverFrame() {
        Bitmap picture = lensPicture;
        if (picture != null) {
            view.setImageBitmap(picture);
            // The processor runs on the main thread here, while Fotoapparat calls it on a
            // background thread.
            frameProcessor.invoke(frameOf(picture));
        }
        // The processor may have stopped the camera.
        if (started) {
            handler.postDelayed(frameLoop, FRAME_INTERVAL_MS);
        }
    }

    /** NV21: the luminance plane, then neutral chroma (the frame is grey). */
    private static Frame frameOf(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] nv21 = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            nv21[i] = (byte) ((299 * Color.red(pixel) + 587 * Color.green(pixel) + 114 * Color.blue(pixel)) / 1000);
        }
        Arrays.fill(nv21, pixels.length, nv21.length, (byte) 128);
        // The rotation is always 0, while a real camera's frames carry the sensor's rotation.
        return new Frame(new Resolution(width, height), nv21, 0);
    }
}
