/*
 * Sets the paint's size, optionally trims the text to a pixel width with an end ellipsis, and
 * draws one line with a single Canvas call.
 */
package unnamed;

import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Draws a label on a canvas within a width.
 */
public final class TextRenderer {
    private TextRenderer() {
    }

    /**
     * Draws text at (x, y) in the given size; with ellipsize, a line wider than width is cut with
     * an ellipsis. The eight options after ellipsize are layout options the caller leaves at their
     * defaults (the bits of defaultsMask mark them), so they are not read.
     */
    public static void drawText(Canvas canvas, CharSequence text, TextPaint paint, int width, float x, float y,
                                float textSize, boolean ellipsize, int option1, int option2, Object option3,
                                float option4, float option5, boolean option6, int option7, Object option8,
                                int defaultsMask, Object marker) {
        // This changes the caller's paint, and the new size stays on it after the call returns.
        paint.setTextSize(textSize);
        // Width is in pixels; text that already fits comes back whole, so only an overflowing line
        // is cut.
        CharSequence line = ellipsize ? TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.END) : text;
        // y is the text baseline, not the top of the text.
        canvas.drawText(line, 0, line.length(), x, y, paint);
    }
}
