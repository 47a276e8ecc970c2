/*
 * Draws one settings category as a vertical column of round toggles, each with a label, under a
 * centered title, and hands taps on a toggle to a click listener. setSettingsCategory supplies the
 * data and setCallback the listener; until a category is set, only the redraw loop runs and taps
 * return false. Each onDraw advances a shared glow angle, then draws every item's rings, status
 * icon and label at positions computed from its index, and schedules another frame after 16 ms.
 * handleItemTap recomputes the same centers from the index to find the item under a released
 * touch.
 */
package com.zenvorix.qrcodereader.ui.customViews.settingsCategory;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvorix.qrcodereader.App;
import com.zenvorix.qrcodereader.R;
import com.zenvorix.qrcodereader.model.settings.SettingsCategory;
import com.zenvorix.qrcodereader.model.settings.SettingsItem;

import unnamed.Dimens;
import kotlin.Unit;
import unnamed.TextRenderer;
import kotlin.jvm.functions.Function1;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class SettingsCategoryView extends View {
    /**
     * centerX, firstItemY and itemSpacing put item i's center at centerX, firstItemY +
     * i·itemSpacing, both when drawing and when hit-testing.
     */
    public final float centerX = Dimens.INSTANCE.dp(30.0F);

    public final float firstItemY = Dimens.INSTANCE.dp(70.0F);

    public final float itemSpacing = Dimens.INSTANCE.dp(70.0F);

    /**
     * The three radii give each item's concentric circles: outer for the blurred ring and the tap
     * area, middle for the glow dashes, inner for the thin ring.
     */
    public final float outerRadius = Dimens.INSTANCE.dp(24.0F);

    public final float middleRadius = Dimens.INSTANCE.dp(22.0F);

    public final float innerRadius = Dimens.INSTANCE.dp(20.0F);

    /**
     * One RectF serves every arc through updateRect, so drawing allocates none; its contents hold
     * only until the next updateRect call.
     */
    public RectF rect = new RectF();

    /**
     * Rotation of the glow dashes in degrees, shared by all enabled items so they turn in step.
     */
    public float glowAngle;

    public Paint ringPaint = new Paint();

    public Paint blurPaint = new Paint();

    public Paint glowPaint = new Paint();

    public Paint thinRingPaint = new Paint();

    public Paint titlePaint = new Paint();

    public final float titleSize = Dimens.INSTANCE.dp(16.0F);

    public final float titleY = Dimens.INSTANCE.dp(24.0F);

    public TextPaint labelPaint = new TextPaint();

    public final float labelSize = Dimens.INSTANCE.dp(14.0F);

    public VectorDrawableCompat onIcon;

    public VectorDrawableCompat offIcon;

    /**
     * Stays null until setCallback runs; handleItemTap calls it without a check.
     */
    public Function1<? super SettingsItem, Unit> itemClickListener;

    public SettingsCategory category;

    public SettingsCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.onIcon = VectorDrawableCompat.create(this.getContext().getResources(), R.drawable.ic_settings_item_on, null);
        this.offIcon = VectorDrawableCompat.create(this.getContext().getResources(), R.drawable.ic_settings_item_off, null);
        this.blurPaint.setColor(
            App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
        this.blurPaint.setStyle(Paint.Style.STROKE);
        this.blurPaint.setStrokeWidth(Dimens.INSTANCE.dp(1.5F));
        this.blurPaint.setAntiAlias(true);
        this.blurPaint
        .setMaskFilter(new BlurMaskFilter(Dimens.INSTANCE.dp(3.0F), BlurMaskFilter.Blur.OUTER));
        this.titlePaint.setColor(
            App.Companion.getInstance().getResources().getColor(R.color.colorAccented));
        this.titlePaint.setStyle(Paint.Style.FILL);
        this.titlePaint.setTextSize(this.titleSize);
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
        this.titlePaint.setAntiAlias(true);
        this.labelPaint.setColor(
            App.Companion.getInstance().getResources().getColor(R.color.colorAccented));
        this.labelPaint.setStyle(Paint.Style.FILL);
        this.labelPaint.setTextSize(this.labelSize);
        this.labelPaint.setTextAlign(Paint.Align.LEFT);
        this.labelPaint.setAntiAlias(true);
        this.glowPaint
        .setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
        this.glowPaint.setStyle(Paint.Style.STROKE);
        this.glowPaint.setStrokeWidth(Dimens.INSTANCE.dp(4.0F));
        this.glowPaint.setAntiAlias(true);
        this.thinRingPaint
        .setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
        this.thinRingPaint.setStyle(Paint.Style.STROKE);
        this.thinRingPaint.setStrokeWidth(Dimens.INSTANCE.dp(0.7F));
        this.thinRingPaint.setAntiAlias(true);
        this.ringPaint.setColor(
            App.Companion.getInstance().getResources().getColor(R.color.colorMain));
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(Dimens.INSTANCE.dp(1.0F));
        this.ringPaint.setAntiAlias(true);
    }

    public SettingsCategoryView(Context context) {
        this(context, null);
    }

    public final int measureSize(int measureSpec, int defaultSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result;
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                // With AT_MOST the default wins unless the limit is smaller: a limit of 500 and a
                // default of 1 give 1.
                result = Math.min(defaultSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            default:
                result = defaultSize;
        }

        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default of 1, AT_MOST and UNSPECIFIED specs give a 1-pixel size; only EXACTLY
        // specs make room for the content.
        this.setMeasuredDimension(this.measureSize(widthMeasureSpec, 1),
                                  this.measureSize(heightMeasureSpec, 1));
    }

    /**
     * Overwrites the shared rect and returns it, so a caller must use the result before calling
     * again.
     */
    public final RectF updateRect(float left, float top, float right, float bottom) {
        this.rect.left = left;
        this.rect.right = right;
        this.rect.top = top;
        this.rect.bottom = bottom;
        return this.rect;
    }

    public final void advanceGlow() {
        // Steps 0, 2, …, 360, then back to 0; 360 and 0 look the same, so one turn takes 181
        // frames, about 2.9 s at the 16 ms pace.
        if (this.glowAngle >= 360.0F) {
            this.glowAngle = 0.0F;
        } else {
            this.glowAngle += 2.0F;
        }
    }

    public final void drawCategoryTitle(Canvas canvas, SettingsCategory settingsCategory) {
        canvas.drawText(settingsCategory.getName(),
                        (float)this.getWidth() / 2.0F, this.titleY,
                        this.titlePaint);
    }

    public final void drawThinRing(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.drawArc(this.updateRect(left, top, right,
                                       bottom), 0.0F, 360.0F, false,
                       this.thinRingPaint);
    }

    public final void drawRing(Canvas canvas, float left, float top, float right, float bottom) {
        // The blurred stroke goes first with an OUTER blur, which paints a halo only outside the
        // stroke; the solid ring is then drawn over it, so its edge stays sharp.
        canvas.drawArc(this.updateRect(left, top, right,
                                       bottom), 0.0F, 360.0F, false,
                       this.blurPaint);
        canvas.drawArc(this.updateRect(left, top, right,
                                       bottom), 0.0F, 360.0F, false,
                       this.ringPaint);
    }

    // Dashed ring that rotates while the item is enabled
    public final void drawGlow(Canvas canvas, float left, float top, float right, float bottom, SettingsItem settingsItem) {
        // Disabled items use angle 0, so their dashes stay still while enabled ones rotate.
        float angle = settingsItem.isEnabled() ? this.glowAngle : 0.0F;

        for(int i = 0; i < 12; ++i) {
            // Twelve 10-degree dashes start every 30 degrees. Subtracting the angle moves their
            // starts backward, and drawArc measures angles clockwise, so the dashes turn
            // counterclockwise on screen. With angle 40, dash 3 starts at 90 − 40 = 50 degrees.
            canvas.drawArc(this.updateRect(left, top, right,
                                           bottom), 360.0F / 12 * i - angle,
                           10.0F, false, this.glowPaint);
        }

    }

    public final void drawStatusIcon(Canvas canvas, SettingsItem settingsItem, int centerX, int centerY) {
        VectorDrawableCompat icon;
        if (settingsItem.isEnabled()) {
            icon = this.onIcon;
        } else {
            icon = this.offIcon;
        }

        if (icon != null) {
            int hW = icon.getIntrinsicWidth() / 2;
            int hH = icon.getIntrinsicHeight() / 2;
            icon.setBounds(centerX - hW, centerY - hH, centerX + hW, centerY + hH);
            icon.draw(canvas);
        } else {
            // Reached when the chosen vector icon failed to load, since
            // VectorDrawableCompat.create can return null.
            throw new NullPointerException();
        }
    }

    public final void drawItem(float x, float y, SettingsItem settingsItem, Canvas canvas) {
        float outer = this.outerRadius;
        // Drawn from the outermost circle inward, with the icon last so it sits on top; centers
        // are truncated to int for the icon bounds.
        this.drawRing(canvas, x - outer, y - outer, x + outer, y + outer);
        float middle = this.middleRadius;
        this.drawGlow(canvas, x - middle, y - middle, x + middle, y + middle, settingsItem);
        float inner = this.innerRadius;
        this.drawThinRing(canvas, x - inner, y - inner, x + inner, y + inner);
        this.drawStatusIcon(canvas, settingsItem, (int)x,
                            (int)y);
    }

    public final void drawItemLabel(float left, float centerY, SettingsItem item, Canvas canvas) {
        // Gives the renderer the room from left to the view's right edge as the width.
        TextRenderer.drawText(canvas, item.getName(), this.labelPaint,
                              this.getWidth() - (int)left, left, centerY,
                              this.labelSize, true, 0, 0, null,
                              0.0F, 0.0F, false, 0, null,
                              32640, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Runs before the null check, so the glow keeps turning even with no category.
        this.advanceGlow();
        if (this.category != null) {
            this.drawCategoryTitle(canvas, this.category);
            int settingsItemsCount = this.category.getSettingsItems().size();

            for(int i = 0; i < settingsItemsCount; ++i) {
                float itemX = this.centerX;
                // For dp arguments 70 and 70, item 0's center y is dp(70), item 1's is dp(70) +
                // dp(70), and so on; handleItemTap relies on the same formula.
                float itemY = this.firstItemY + (float)i * this.itemSpacing;
                SettingsItem item = this.category.getSettingsItems().get(i);
                this.drawItem(itemX, itemY, item, canvas);
                // The label starts at twice centerX plus titleSize. Its baseline sits half
                // labelSize below the item center, which roughly centers the text on the icon.
                float labelX = this.centerX * 2.0F + this.titleSize;
                float labelY = this.firstItemY + (float)i * this.itemSpacing + this.labelSize / 2.0F;
                this.drawItemLabel(labelX, labelY, item, canvas);
            }
        }

        // A redraw is requested on every pass, even without a category, so a newly set category
        // appears on the next frame with no explicit invalidate.
        this.postInvalidateDelayed(16L);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled;
        switch (event.getAction()) {
            // Claiming the down event is what lets the up event that triggers handleItemTap
            // arrive.
            case MotionEvent.ACTION_DOWN:
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
                handled = this.handleItemTap(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    // Passes the item whose outer circle contains the tap to the callback
    public final boolean handleItemTap(MotionEvent event) {
        if (this.category != null) {
            int settingsItemsCount = this.category.getSettingsItems().size();

            // Items are tested in list order and the first circle that contains the touch wins.
            // The strict comparison leaves touches exactly on a circle's edge out.
            for(int i = 0; i < settingsItemsCount; ++i) {
                double dx = event.getX() - this.centerX;
                double dy = event.getY() - (this.firstItemY + (float)i * this.itemSpacing);
                if ((float)Math.pow(dx, 2.0D) + (float)Math.pow(dy, 2.0D) < (float)Math.pow(this.outerRadius, 2.0D)) {
                    SettingsItem item = this.category.getSettingsItems().get(i);
                    // Throws NullPointerException if setCallback was never called; the returned
                    // Unit is ignored.
                    this.itemClickListener.invoke(item);
                    return true;
                }
            }
        }

        return false;
    }

    public final void setCallback(Function1<? super SettingsItem, Unit> itemClick) {
        this.itemClickListener = itemClick;
    }

    public final void setSettingsCategory(SettingsCategory settingsCategory) {
        // getSettingsItems() is read again by index on every draw and tap, so the view follows
        // whatever list the category returns.
        this.category = settingsCategory;
    }
}
