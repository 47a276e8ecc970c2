/*
 * Custom TextView that draws its text normally and then, on top, a rectangle inset from the view
 * edges plus four thicker L-shaped corner marks. The rectangle is stroked twice: once as a thin
 * solid line and once as a blurred outer glow. The constructor converts all dp sizes to pixels
 * once and configures three paints. onDraw then calls drawHighlight on every frame, and
 * drawHighlight reuses a single Path, resetting it before each shape.
 */
package com.zenvorix.qrcodereader.ui.customViews;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenvorix.qrcodereader.App;
import com.zenvorix.qrcodereader.R;

import unnamed.Dimens;

/**
 * Text view that draws a glowing frame with emphasised corners around its text.
 */
public final class HiglightedTextView extends TextView {
    /**
     * Scratch path shared by all five shapes; without each reset, earlier segments would be
     * redrawn with the next paint.
     */
    public final Path path = new Path();
    public Paint borderPaint = new Paint();
    public Paint blurPaint = new Paint();
    public Paint cornerPaint = new Paint();
    /**
     * With a 3 dp inset, the 3 dp corner stroke, which is centred on the path, reaches 1.5 dp from
     * the view edge, so it stays inside the view bounds.
     */
    public final float inset;
    public final float cornerLength;
    
    public HiglightedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inset = Dimens.INSTANCE.dpToPx(3.0F);
        // Each arm of a corner mark is this long. At density 1 the top-left mark runs from (3,13)
        // to (3,3) to (13,3).
        this.cornerLength = Dimens.INSTANCE.dpToPx(10.0F);
        this.borderPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorMain));
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(Dimens.INSTANCE.dpToPx(1.0F));
        this.borderPaint.setAntiAlias(true);

        this.blurPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
        this.blurPaint.setStyle(Paint.Style.STROKE);
        this.blurPaint.setStrokeWidth(Dimens.INSTANCE.dpToPx(1.0F));
        this.blurPaint.setAntiAlias(true);
        // OUTER blurs only outside the stroked shape, so the glow surrounds the solid border line
        // without covering it.
        this.blurPaint.setMaskFilter(new BlurMaskFilter(Dimens.INSTANCE.dpToPx(3.0F), BlurMaskFilter.Blur.OUTER));

        this.cornerPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
        this.cornerPaint.setStyle(Paint.Style.STROKE);
        this.cornerPaint.setStrokeWidth(Dimens.INSTANCE.dpToPx(3.0F));
        this.cornerPaint.setAntiAlias(true);
    }

    // Draws the blurred frame, then the four thicker corner marks.
    public final void drawHighlight(Canvas canvas) {
        this.path.reset();
        this.path.moveTo(this.inset, this.inset);
        this.path.lineTo(this.getWidth() - this.inset, this.inset);
        this.path.lineTo(this.getWidth() - this.inset, this.getHeight() - this.inset);
        this.path.lineTo(this.inset, this.getHeight() - this.inset);
        this.path.lineTo(this.inset, this.inset);
        canvas.drawPath(this.path, this.borderPaint);
        canvas.drawPath(this.path, this.blurPaint);
        this.path.reset();
        this.path.moveTo(this.inset, this.inset + this.cornerLength);
        this.path.lineTo(this.inset, this.inset);
        this.path.lineTo(this.inset + this.cornerLength, this.inset);
        canvas.drawPath(this.path, this.cornerPaint);
        this.path.reset();
        // On a 200 px wide view at density 1, the top-right mark runs from (187,3) to (197,3) to
        // (197,13).
        this.path.moveTo(this.getWidth() - this.inset - this.cornerLength, this.inset);
        this.path.lineTo(this.getWidth() - this.inset, this.inset);
        this.path.lineTo(this.getWidth() - this.inset, this.inset + this.cornerLength);
        canvas.drawPath(this.path, this.cornerPaint);
        this.path.reset();
        this.path.moveTo(this.getWidth() - this.inset - this.cornerLength, this.getHeight() - this.inset);
        this.path.lineTo(this.getWidth() - this.inset, this.getHeight() - this.inset);
        this.path.lineTo(this.getWidth() - this.inset, this.getHeight() - this.inset - this.cornerLength);
        canvas.drawPath(this.path, this.cornerPaint);
        this.path.reset();
        this.path.moveTo(this.inset, this.getHeight() - this.inset - this.cornerLength);
        this.path.lineTo(this.inset, this.getHeight() - this.inset);
        this.path.lineTo(this.inset + this.cornerLength, this.getHeight() - this.inset);
        canvas.drawPath(this.path, this.cornerPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Text is drawn first so the highlight lands on top of it.
        super.onDraw(canvas);
        this.drawHighlight(canvas);
    }
}
