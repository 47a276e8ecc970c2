/*
 * Returns at most one code per image, where ML Kit returns every code it finds.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ML Kit's BarcodeScanner (barcode-scanning, whose decoder is a native library that
 * cannot load here): ZXing decodes the image, and the code it finds comes back as ML Kit's Barcode
 * (see ZxingBarcodeSource). The task is complete when returned.
 */
public class BarcodeScanner {

    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /** The found code, or an empty list when the image holds none. */
    public Task<List<Barcode>> process(InputImage image) {
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(luminance(image)));
            // A reader per call: MultiFormatReader keeps state between calls.
            Barcode barcode = new Barcode(new ZxingBarcodeSource(new MultiFormatReader().decode(bitmap, HINTS)));
            return Tasks.forResult(Collections.singletonList(barcode));
        } catch (NotFoundException e) {
            return Tasks.forResult(Collections.emptyList());
        }
    }

    private static LuminanceSource luminance(InputImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new RGBLuminanceSource(width, height, pixels);
        }
        return new PlanarYUVLuminanceSource(image.getByteBuffer().array(), width, height, 0, 0, width, height, false);
    }
}
