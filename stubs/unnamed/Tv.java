package unnamed;

import android.widget.ImageView;

/**
 * Stand-in for the camera library's preview scale type (part of the camera stand-in, see Fu).
 */
public enum Tv {
    CenterCrop(ImageView.ScaleType.CENTER_CROP);

    final ImageView.ScaleType scaleType;

    Tv(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
