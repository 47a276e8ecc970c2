package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Stand-in for ML Kit's InputImage (vision-common): the served class needs ML Kit's runtime
 * components, which do not start here. Holds a picture (a Bitmap) or a camera frame's bytes for the
 * scanner stand-in.
 */
public class InputImage {

    public static final int IMAGE_FORMAT_NV21 = 17;

    private final Bitmap bitmap;
    private final ByteBuffer byteBuffer;
    private final int width;
    private final int height;

    private InputImage(Bitmap bitmap, ByteBuffer byteBuffer, int width, int height) {
        this.bitmap = bitmap;
        this.byteBuffer = byteBuffer;
        this.width = width;
        this.height = height;
    }

    /** The rotation is not kept: the scanner stand-in reads codes in any orientation. */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * A camera frame in a YUV format whose first width * height bytes are the luminance plane
     * (NV21, YV12), the only part the scanner stand-in reads.
     */
    public static InputImage fromByteArray(byte[] byteArray, int width, int height, int rotationDegrees, int format) {
        // Format and rotation are dropped; ML Kit keeps both and rejects a format other than NV21
        // or YV12, which this stub accepts.
        return new InputImage(null, ByteBuffer.wrap(byteArray), width, height);
    }

    /** Reads the image behind a content:// or file:// Uri; fails when it is no image. */
    public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
        Bitmap bitmap;
        try (InputStream stream = context.getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(stream);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + imageUri);
        }
        return fromBitmap(bitmap, 0);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
