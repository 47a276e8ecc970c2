/*
 * Draws a settings header: a hexagon outline around a back-arrow icon on the left and a centered
 * title, and reports taps on that hexagon. onDraw builds and strokes the hexagon, centers the icon
 * in it with drawIcon, draws the title, and asks for the next frame 16 ms later. onTouchEvent
 * claims each gesture and passes the up event to handleTap, which tests it against the circle
 * through the hexagon's corners and calls the FrameCallback given to setCallback.
 */
package com.zenvorix.qrcodereader.ui.customViews.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvorix.qrcodereader.App;
import com.zenvorix.qrcodereader.R;

import unnamed.Dimens;
import unnamed.FrameCallback;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class SettingsFrame extends View {

    /**
     * Reused on every frame; drawHexagon resets it first, so old segments never pile up across
     * redraws.
     */
    public final Path path = new Path();

    public FrameCallback callback;

    public final float centerX = Dimens.INSTANCE.dp(29.f);

    public final float centerY = Dimens.INSTANCE.dp(26.f);

    /**
     * Serves both as the distance from the center to each hexagon corner and as the tap radius, so
     * the hit area is the circle through the corners.
     */
    public final float radius = Dimens.INSTANCE.dp(24.f);

    public Paint outlinePaint;

    public VectorDrawableCompat backIcon;

    public Paint titlePaint;

    public final float titleSize = Dimens.INSTANCE.dp(20.f);

    public final float titleY = Dimens.INSTANCE.dp(36.f);

    public SettingsFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.outlinePaint = new Paint();
        this.backIcon = VectorDrawableCompat.create(this.getContext().getResources(), R.drawable.ic_round_arrow_back, null);
        this.titlePaint = new Paint();
        this.outlinePaint.setColor(
            App.Companion.getInstance().getResources().getColor(R.color.colorMain));
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeWidth(Dimens.INSTANCE.dp(1.5F));
        this.outlinePaint.setAntiAlias(true);
        this.titlePaint.setColor(
            App.Companion.getInstance().getResources().getColor(R.color.colorAccented));
        this.titlePaint.setStyle(Paint.Style.FILL);
        this.titlePaint.setTextSize(this.titleSize);
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
        this.titlePaint.setAntiAlias(true);
    }

    // Hexagon outline around the back icon, one corner every 60 degrees
    public final void drawHexagon(Canvas canvas) {
        this.path.reset();
        // Starts at angle 0, radius to the right of the center; the loop adds corners in 60-degree
        // steps, and i = 6 lands back on this start point, which closes the outline. Canvas y
        // grows downward, so the corners run clockwise on screen; for i = 1 the corner is at
        // centerX + radius·0.5, centerY + radius·0.866.
        this.path.moveTo((float) (this.centerX + this.radius * Math.cos(0.0D)),
                         (float) (this.centerY + this.radius * Math.sin(0.0D)));
        for (int i = 1; i <= 6; ++i) {
            double angle = Math.PI / 3 * i;
            this.path.lineTo((float) (this.centerX + this.radius * Math.cos(angle)),
                             (float) (this.centerY + this.radius * Math.sin(angle)));
        }

        canvas.drawPath(this.path, this.outlinePaint);
        this.drawIcon(canvas, backIcon, (int)this.centerX,
                      (int)this.centerY);
    }

    public final void drawTitle(Canvas canvas) {
        canvas.drawText(App.Companion.getInstance().getString(R.string.settings),
                        (float)this.getWidth() / 2.f, this.titleY,
                        this.titlePaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.drawHexagon(canvas);
        this.drawTitle(canvas);
        // Every draw requests another about 16 ms later, so the view keeps redrawing while the
        // system keeps calling onDraw.
        this.postInvalidateDelayed(16L);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled;
        switch (event.getAction()) {
            // Returning true on down lets the later move and up events of the gesture reach this
            // view; other actions return false.
            case MotionEvent.ACTION_DOWN:
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
                handled = this.handleTap(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public final void setCallback(FrameCallback callback) {
        this.callback = callback;
    }

    public final void drawIcon(Canvas canvas, VectorDrawableCompat icon, int posX, int posY) {
        if (icon != null) {
            // Integer division drops a pixel for odd sizes; a 24-wide icon at posX 29 gets left 17
            // and right 41.
            int hW = icon.getIntrinsicWidth() / 2;
            int hH = icon.getIntrinsicHeight() / 2;
            icon.setBounds(posX - hW, posY - hH, posX + hW, posY + hH);
            icon.draw(canvas);
        } else {
            throw new NullPointerException();
        }
    }

    // Reports a tap that lands inside the circle around the back icon
    public final boolean handleTap(MotionEvent event) {
        double dx = event.getX() - this.centerX;
        double dy = event.getY() - this.centerY;
        boolean handled;
        // Squared distances avoid a square root; the strict less-than leaves points exactly on the
        // circle out. dx 3, dy 4 gives 25, inside whenever radius exceeds 5.
        if ((float)Math.pow(dx, 2.0D) + (float)Math.pow(dy, 2.0D) < (float)Math.pow(this.radius, 2.0D)) {
            FrameCallback callback = this.callback;
            if (callback != null) {
                callback.onBackClicked();
            } else {
                // A tap inside the circle with no callback set throws, so setCallback must run
                // before the view takes touches.
                throw new NullPointerException();
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
