package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the camera library's preview view (part of the camera stand-in, see io.fotoapparat.Fotoapparat):
 * shows what the lens sees while the camera runs.
 */
public class CameraView extends ImageView {

    /**
     * An empty ImageView here, unlike the library's view, a FrameLayout that draws the camera
     * preview.
     */
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
