/*
 * All three names end in TypedValue.applyDimension, which multiplies dp by the system display
 * density from Resources.getSystem(), not by any activity's configuration. At density 2.75,
 * dp(16f) gives 44.0f, and the result is not rounded.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts dp to pixels with the display's density. The views call one conversion under three
 * names (dp, dpToPx, toPx) through INSTANCE or Companion; dp does the work.
 */
public final class Dimens {
    public static final Dimens INSTANCE = new Dimens();
    public static final Dimens Companion = INSTANCE;

    private Dimens() {
    }

    public float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public float dpToPx(float dp) {
        return dp(dp);
    }

    public float toPx(float dp) {
        return dp(dp);
    }
}
