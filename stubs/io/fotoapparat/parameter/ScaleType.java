package io.fotoapparat.parameter;

import android.widget.ImageView;

/**
 * Stand-in for the camera library's preview scale type (part of the camera stand-in, see Fotoapparat).
 */
public enum ScaleType {
    /**
     * Only CenterCrop exists here; the library's scale type also offers CenterInside.
     */
    CenterCrop(ImageView.ScaleType.CENTER_CROP);

    public final ImageView.ScaleType scaleType;

    ScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
