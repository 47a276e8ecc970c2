/*
 * Draws an animated scanning overlay on a transparent SurfaceView that sits above the window, and
 * turns taps on its controls into ScanCallback calls. When the surface is created, a DrawThread
 * starts and repeatedly calls drawFrame, which repaints the whole overlay from the view's current
 * width and height. Touch handling runs on the UI thread and changes the same fields the draw
 * thread reads: scanProgress, flashOn and the flash position. In manual mode, a tap on the scan
 * ring sets scanProgress to 1. Each frame then lowers it by 0.04, and once it drops below zero the
 * callback's onAutoScanClicked is called. With auto scanning on, drawScanFade sets the value back
 * to 1 whenever it reaches 0, so the fade repeats without end.
 */
package com.zenvorix.qrcodereader.ui.customViews.scanQrFromPhoto;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zenvorix.qrcodereader.App;
import com.zenvorix.qrcodereader.R;

import unnamed.Dimens;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import unnamed.ScanCallback;

/**
 * Registers itself as its own SurfaceHolder.Callback, so surface creation and destruction start
 * and stop the draw thread.
 */
public final class ScanQrFromPhotoFrame extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Diameters of the scan ring's outer circle, rotating arcs and short inner arcs; drawScanRing
     * halves them to get radii of toPx(50), toPx(40) and toPx(36.5).
     */
    public final float outerSize;
    public final float middleSize;
    public final float innerSize;
    /**
     * The scan ring's centre lies at (width - rightOffset, height - bottomOffset), measured from
     * the right and bottom edges, so it follows resizes without any surfaceChanged handling.
     */
    public final float rightOffset;
    public final float bottomOffset;
    /**
     * Each corner marker is a square of side 2 * cornerHalfThickness, centred cornerOffset from
     * the ring centre along both axes.
     */
    public final float cornerHalfThickness;
    public final float cornerOffset;
    /**
     * Read without a null check by handleTouch and fadeScanProgress, so setCallback must run
     * before the first tap and before any manual scan fade can finish.
     */
    public ScanCallback callback;
    /**
     * When true, the scan ring and the direction line are hidden, a third corner triangle is
     * drawn, the scan fade restarts itself, the flash button moves to the bottom centre, and scan
     * taps make no callback.
     */
    public boolean autoScanEnabled;
    /**
     * Switched by taps on the flash button; it chooses the flash icon and makes the flash tick
     * ring rotate with scanAngle.
     */
    public boolean flashOn;
    /**
     * Rotation in degrees, raised by 2 each frame; it turns the scan ring arcs and, while the
     * flash is on, the flash ticks.
     */
    public float scanAngle;
    /**
     * Only drawDirectionLine uses it, and it holds radians after that method's conversion.
     */
    public double lineAngle;
    /**
     * Runs from 1 down to about 0 during a scan fade; 0 means idle, and a brief negative value
     * marks the end of a fade.
     */
    public float scanProgress;
    /**
     * One reusable rectangle that toRect overwrites on each call; every caller uses it at once,
     * before the next call.
     */
    public RectF rect;
    public final Path framePath;
    /**
     * Shared by drawFramePath and drawHexagon, and each of them resets it first. This works
     * because both run one after the other on the draw thread.
     */
    public final Path guidePath;
    public Paint backgroundPaint;
    /**
     * Paints in CLEAR mode, so any shape drawn with it becomes fully transparent on the surface
     * and its colour has no effect.
     */
    public Paint clearPaint;
    public Paint framePaint;
    public Paint mainStrokePaint;
    public Paint fillPaint;
    public Paint tickPaint;
    public Paint glowPaint;
    public Paint ringPaint;
    /**
     * addRect appends to this path, so drawScanRing resets it after each use; otherwise the
     * squares would pile up frame after frame.
     */
    public Path markerPath;
    public Paint accentPaint;
    public Paint shadowPaint;
    /**
     * Corners of the frame polygon. X values are insets from the left or right edge, and Y values
     * are measured from the top or from the bottom, depending on which vertex uses them in
     * drawFramePath.
     */
    public final float polyPoint1X;
    public final float polyPoint1Offset;
    public final float polyPoint2X;
    public final float polyPoint2Y;
    public final float polyPoint3X;
    public final float polyPoint3Y;
    public final float polyPoint4X;
    public final float polyPoint4Y;
    public final float polyPoint5X;
    public final float polyPoint5Y;
    public final float polyPoint6X;
    public final float polyPoint6Y;
    public final float polyPoint7X;
    public final float polyPoint7Y;
    public final float polyPoint8X;
    public final float polyPoint8Y;
    public final float polyPoint9X;
    public final float polyPoint9Y;
    /**
     * Small right-triangle marks at the bottom corners, with 12-unit legs: toPx(124) - toPx(112)
     * vertically and toPx(28) - toPx(16) horizontally.
     */
    public final float bracketLeftX;
    public final float bracketLeftY;
    public final float bracketTopX;
    public final float bracketTopY;
    public final float bracketRightX;
    public final float bracketRightY;
    /**
     * The matching triangle at the top-right corner; its X values are subtracted from the width.
     */
    public final float arrowLeftX;
    public final float arrowTopY;
    public final float arrowMidX;
    public final float arrowMidY;
    public final float arrowRightX;
    public final float arrowBottomY;
    /**
     * Centre and radius of the back-button hexagon, measured from the top-left. handleTouch also
     * uses the radius as the back button's circular hit area.
     */
    public final float hexCenterX;
    public final float hexCenterY;
    public final float hexRadius;
    /**
     * Each icon is drawn centred at its own intrinsic size by drawIcon or drawIconAt.
     */
    public VectorDrawableCompat backIcon;
    public VectorDrawableCompat irisIcon;
    public VectorDrawableCompat lightOffIcon;
    public VectorDrawableCompat lightOnIcon;
    public Paint innerRingPaint;
    public Paint outerGlowPaint;
    public Paint segmentPaint;
    public Paint borderPaint;
    /**
     * Flash button rings, from the outside in: glow ring at toPx(24), rotating tick ring at
     * toPx(22), thin border at toPx(20). The outer radius is also the tap radius.
     */
    public final float flashOuterRadius;
    public final float flashMiddleRadius;
    public final float flashInnerRadius;
    /**
     * Distance of the flash button centre from the right and bottom edges. It is not final,
     * because drawFlashControl moves it in auto mode, and handleTouch reads it so the tap target
     * moves with the drawing.
     */
    public float flashOffsetX;
    public float flashOffsetY;

    /**
     * Created anew in each surfaceCreated and stopped and joined in surfaceDestroyed.
     */
    public DrawThread drawThread;

    /**
     * Runs the render loop: it locks the surface canvas, has the owning view draw one frame, and
     * posts the result. It keeps going until running is cleared.
     */
    public static final class DrawThread extends Thread {
        private final ScanQrFromPhotoFrame owner;
        public SurfaceHolder surfaceHolder;
        /**
         * Volatile, so a false written by surfaceDestroyed on the UI thread is seen by the loop at
         * its next check.
         */
        public volatile boolean running;

        public final void setRunning(boolean running) {
            this.running = running;
        }

        @Override
        public void run() {
            super.run();
            Canvas canvas;

            while (this.running) {
                canvas = null;

                try {
                    // Passing null locks the whole surface, which fits drawFrame repainting every
                    // pixel.
                    canvas = this.surfaceHolder.lockCanvas(null);
                    // The surface may not be ready for drawing yet. The thread waits 16 ms and
                    // tries again, and the finally block has nothing to post.
                    if (canvas == null) {
                        Thread.sleep(16L);
                        continue;
                    }

                    // The frame is drawn while holding the holder's monitor.
                    synchronized (this.surfaceHolder) {
                        owner.drawFrame(canvas);
                    }
                } catch (InterruptedException e) {
                    // Only Thread.sleep throws this here; it is rethrown unchecked, so it leaves
                    // run and ends the loop.
                    throw new RuntimeException(e);
                } finally {
                    // Only a canvas that was locked gets posted, which keeps each lockCanvas
                    // paired with exactly one unlockCanvasAndPost.
                    if (canvas != null) {
                        this.surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }

        /**
         * The thread does not start here; surfaceCreated sets running and then calls start.
         */
        public DrawThread(ScanQrFromPhotoFrame owner, SurfaceHolder surfaceHolder) {
            super();
            this.owner = owner;
            this.surfaceHolder = surfaceHolder;
        }
    }

    /**
     * Converts every fixed length once through Dimens.Companion.toPx, loads the four icons, and
     * sets up each Paint with a colour from the App instance's resources. Only the flash offsets
     * among these lengths change later.
     */
    public ScanQrFromPhotoFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.outerSize = Dimens.Companion.toPx(100.0F);
        this.middleSize = Dimens.Companion.toPx(80.0F);
        this.innerSize = Dimens.Companion.toPx(73.0F);

        this.rightOffset = Dimens.Companion.toPx(64.0F);
        this.bottomOffset = Dimens.Companion.toPx(90.0F);
        this.cornerHalfThickness = Dimens.Companion.toPx(4.0F);
        this.cornerOffset = Dimens.Companion.toPx(17.0F);
        this.rect = new RectF();
        this.framePath = new Path();
        this.guidePath = new Path();
        this.backgroundPaint = new Paint();
        this.clearPaint = new Paint();
        this.framePaint = new Paint();
        this.mainStrokePaint = new Paint();
        this.fillPaint = new Paint();
        this.tickPaint = new Paint();
        this.glowPaint = new Paint();
        this.ringPaint = new Paint();
        this.markerPath = new Path();
        this.accentPaint = new Paint();
        this.shadowPaint = new Paint();
        this.polyPoint1X = Dimens.Companion.toPx(16.0F);
        this.polyPoint1Offset = Dimens.Companion.toPx(128.0F);
        this.polyPoint2X = Dimens.Companion.toPx(16.0F);
        this.polyPoint2Y = Dimens.Companion.toPx(40.0F);
        this.polyPoint3X = Dimens.Companion.toPx(32.0F);
        this.polyPoint3Y = Dimens.Companion.toPx(24.0F);

        this.polyPoint4X = Dimens.Companion.toPx(32.0F);
        this.polyPoint4Y = Dimens.Companion.toPx(24.0F);
        this.polyPoint5X = Dimens.Companion.toPx(16.0F);
        this.polyPoint5Y = Dimens.Companion.toPx(40.0F);
        this.polyPoint6X = Dimens.Companion.toPx(16.0F);
        this.polyPoint6Y = Dimens.Companion.toPx(128.0F);
        this.polyPoint7X = Dimens.Companion.toPx(32.0F);
        this.polyPoint7Y = Dimens.Companion.toPx(112.0F);
        this.polyPoint8X = Dimens.Companion.toPx(32.0F);
        this.polyPoint8Y = Dimens.Companion.toPx(112.0F);
        this.polyPoint9X = Dimens.Companion.toPx(16.0F);
        this.polyPoint9Y = Dimens.Companion.toPx(128.0F);
        this.bracketLeftX = Dimens.Companion.toPx(16.0F);
        this.bracketLeftY = Dimens.Companion.toPx(112.0F);
        this.bracketTopX = Dimens.Companion.toPx(16.0F);
        this.bracketTopY = Dimens.Companion.toPx(124.0F);
        this.bracketRightX = Dimens.Companion.toPx(28.0F);
        this.bracketRightY = Dimens.Companion.toPx(112.0F);
        this.arrowLeftX = Dimens.Companion.toPx(16.0F);
        this.arrowTopY = Dimens.Companion.toPx(24.0F);
        this.arrowMidX = Dimens.Companion.toPx(16.0F);
        this.arrowMidY = Dimens.Companion.toPx(36.0F);
        this.arrowRightX = Dimens.Companion.toPx(28.0F);
        this.arrowBottomY = Dimens.Companion.toPx(24.0F);
        this.hexCenterX = Dimens.Companion.toPx(29.0F);
        this.hexCenterY = Dimens.Companion.toPx(26.0F);
        this.hexRadius = Dimens.Companion.toPx(24.0F);
        this.backIcon = VectorDrawableCompat.create(this.getContext().getResources(), R.drawable.ic_round_arrow_back, null);
        this.irisIcon = VectorDrawableCompat.create(this.getContext().getResources(), R.drawable.ic_camera_iris, null);
        this.lightOffIcon = VectorDrawableCompat.create(this.getContext().getResources(), R.drawable.ic_light_off, null);
        this.lightOnIcon = VectorDrawableCompat.create(this.getContext().getResources(), R.drawable.ic_light_on, null);
        this.innerRingPaint = new Paint();
        this.outerGlowPaint = new Paint();
        this.segmentPaint = new Paint();
        this.borderPaint = new Paint();
        this.flashOuterRadius = Dimens.Companion.toPx(24.0F);
        this.flashMiddleRadius = Dimens.Companion.toPx(22.0F);
        this.flashInnerRadius = Dimens.Companion.toPx(20.0F);
        this.flashOffsetX = Dimens.Companion.toPx(150.0F);
        this.flashOffsetY = Dimens.Companion.toPx(36.0F);
        // Without this registration surfaceCreated is never called, so no draw thread would start
        // and nothing would be drawn.
        this.getHolder().addCallback(this);
        // Placing the surface above the window and making its format translucent lets areas
        // cleared by clearPaint show whatever is underneath.
        this.setZOrderOnTop(true);
        this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        this.backgroundPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBackground));
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.clearPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBackground));
        this.clearPaint.setStyle(Paint.Style.FILL);
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.framePaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorMain));
        this.framePaint.setStyle(Paint.Style.STROKE);
        this.framePaint.setStrokeWidth(Dimens.Companion.toPx(1.0F));
        this.framePaint.setAntiAlias(true);
        this.mainStrokePaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorMain));
        this.mainStrokePaint.setStyle(Paint.Style.STROKE);
        this.mainStrokePaint.setStrokeWidth(Dimens.Companion.toPx(1.5F));
        this.mainStrokePaint.setAntiAlias(true);
        this.fillPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorMain));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.tickPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
        this.tickPaint.setStyle(Paint.Style.STROKE);
        this.tickPaint.setStrokeWidth(Dimens.Companion.toPx(0.5F));
        this.tickPaint.setAntiAlias(true);
        this.glowPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
        this.glowPaint.setStyle(Paint.Style.STROKE);
        this.glowPaint.setStrokeWidth(Dimens.Companion.toPx(1.5F));
        this.glowPaint.setAntiAlias(true);
        // An OUTER blur draws only the halo outside the stroke, so glow rings are drawn under a
        // crisp stroke of the same shape.
        this.glowPaint.setMaskFilter(new BlurMaskFilter(Dimens.Companion.toPx(3.0F), BlurMaskFilter.Blur.OUTER));
        this.ringPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(Dimens.Companion.toPx(3.0F));
        this.ringPaint.setAntiAlias(true);
        this.accentPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorAccented));
        this.accentPaint.setStyle(Paint.Style.STROKE);
        this.accentPaint.setStrokeWidth(Dimens.Companion.toPx(3.0F));
        this.accentPaint.setAntiAlias(true);
        this.shadowPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
        this.shadowPaint.setStyle(Paint.Style.STROKE);
        this.shadowPaint.setStrokeWidth(Dimens.Companion.toPx(1.0F));
        this.shadowPaint.setAntiAlias(true);
        this.shadowPaint.setMaskFilter(new BlurMaskFilter(Dimens.Companion.toPx(5.0F), BlurMaskFilter.Blur.OUTER));
        this.innerRingPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorMain));
        this.innerRingPaint.setStyle(Paint.Style.STROKE);
        this.innerRingPaint.setStrokeWidth(Dimens.Companion.toPx(1.0F));
        this.innerRingPaint.setAntiAlias(true);
        this.outerGlowPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
        this.outerGlowPaint.setStyle(Paint.Style.STROKE);
        this.outerGlowPaint.setStrokeWidth(Dimens.Companion.toPx(1.5F));
        this.outerGlowPaint.setAntiAlias(true);
        this.outerGlowPaint.setMaskFilter(new BlurMaskFilter(Dimens.Companion.toPx(3.0F), BlurMaskFilter.Blur.OUTER));
        this.segmentPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
        this.segmentPaint.setStyle(Paint.Style.STROKE);
        this.segmentPaint.setStrokeWidth(Dimens.Companion.toPx(4.0F));
        this.segmentPaint.setAntiAlias(true);
        this.borderPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(Dimens.Companion.toPx(0.7F));
        this.borderPaint.setAntiAlias(true);
    }

    /**
     * Needed before any tap or manual scan completes, because callback is dereferenced directly.
     */
    public final void setCallback(ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * Read at the next frame and the next tap, with no redraw forced here.
     */
    public final void setIsAutoScanningEnabled(boolean on) {
        this.autoScanEnabled = on;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A new thread is made for each surface, since a Java Thread cannot be started twice.
        this.drawThread = new DrawThread(this, surfaceHolder);
        this.drawThread.setRunning(true);
        this.drawThread.start();
    }

    /**
     * Nothing to do here: every draw method reads getWidth and getHeight afresh each frame.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clearing the flag lets the loop finish its current frame and exit.
        this.drawThread.setRunning(false);

        // The wait repeats until join succeeds, so this method returns only after drawing has
        // stopped and the surface is no longer used.
        boolean retry = true;
        while (retry) {
            try {
                this.drawThread.join();
                retry = false;
            } catch (InterruptedException e) {
                // keep waiting until the draw thread has finished
            }
        }

    }

    /**
     * Draws one frame in layers, and later calls paint over earlier ones. The frame path first
     * fills the whole canvas, so it must come first. The back button and flash control are drawn
     * last, on top.
     */
    public final void drawFrame(Canvas canvas) {
        // The angle is advanced before drawing, so the angle value 0 appears on screen only after
        // a wrap.
        this.updateScanAngle();
        this.drawFramePath(canvas);
        // This runs before fadeScanProgress, so a value clamped to 0 in one frame is seen as 0 by
        // drawScanFade in the next. In auto mode that restarts the fade at 1.
        this.drawScanFade(canvas);
        // The ring, and so the manual scan control, is drawn only when auto scanning is off.
        if (!this.autoScanEnabled) {
            this.drawScanRing(canvas);
        }

        this.drawHexagon(canvas);
        this.drawPlaceholder(canvas);
        // The value is lowered after the fade has been drawn with it.
        this.fadeScanProgress();
        this.drawFlashControl(canvas);
    }

    /**
     * Counts scanProgress down by 0.04 per frame. Starting from 1 it falls below zero after about
     * 25 frames; the next call then clamps it to 0 and, in manual mode, reports that the fade has
     * finished.
     */
    public final void fadeScanProgress() {
        // A negative value only appears after a decrement, so this branch fires once per fade. A
        // value of 0 takes neither branch and stays idle.
        if (this.scanProgress < 0.0F) {
            this.scanProgress = 0.0F;
            if (!this.autoScanEnabled) {
                // Called only in manual mode; in auto mode the fade just restarts through
                // drawScanFade.
                this.callback.onAutoScanClicked();
            }
        } else if (this.scanProgress > 0.0F) {
            this.scanProgress -= 0.04F;
        }

    }

    /**
     * Builds a chamfered octagon inset toPx(16) from the sides, from toPx(24) below the top to
     * toPx(112) above the bottom. It then draws the frame and the filled corner triangles.
     */
    public final void drawFramePath(Canvas canvas) {
        this.framePath.reset();
        // Starts at the left edge's lower end and goes clockwise. The last lineTo goes back to
        // this point, so the shape is closed without calling close.
        this.framePath.moveTo(this.polyPoint1X, (float)this.getHeight() - this.polyPoint1Offset);
        this.framePath.lineTo(this.polyPoint2X, this.polyPoint2Y);
        this.framePath.lineTo(this.polyPoint3X, this.polyPoint3Y);
        this.framePath.lineTo((float)this.getWidth() + (-this.polyPoint4X), this.polyPoint4Y);
        this.framePath.lineTo((float)this.getWidth() + (-this.polyPoint5X), this.polyPoint5Y);
        this.framePath.lineTo((float)this.getWidth() + (-this.polyPoint6X), (float)this.getHeight() - this.polyPoint6Y);
        this.framePath.lineTo((float)this.getWidth() + (-this.polyPoint7X), (float)this.getHeight() - this.polyPoint7Y);
        this.framePath.lineTo(this.polyPoint8X, (float)this.getHeight() - this.polyPoint8Y);
        this.framePath.lineTo(this.polyPoint9X, (float)this.getHeight() - this.polyPoint9Y);
        // The whole surface is filled with the background colour first. The frame is then cut out
        // of it with CLEAR, leaving a transparent window with a thin outline.
        canvas.drawPaint(this.backgroundPaint);
        canvas.drawPath(this.framePath, this.clearPaint);
        canvas.drawPath(this.framePath, this.framePaint);
        // The same path object is reused for the corner triangles, which are filled with
        // fillPaint.
        this.guidePath.reset();
        this.guidePath.moveTo(this.bracketLeftX, (float)this.getHeight() - this.bracketLeftY);
        this.guidePath.lineTo(this.bracketTopX, (float)this.getHeight() - this.bracketTopY);
        this.guidePath.lineTo(this.bracketRightX, (float)this.getHeight() - this.bracketRightY);
        this.guidePath.lineTo(this.bracketLeftX, (float)this.getHeight() - this.bracketLeftY);
        // Top-right triangle, mirrored by subtracting the X insets from the width.
        this.guidePath.moveTo((float)this.getWidth() + (-this.arrowLeftX), this.arrowTopY);
        this.guidePath.lineTo((float)this.getWidth() + (-this.arrowMidX), this.arrowMidY);
        this.guidePath.lineTo((float)this.getWidth() + (-this.arrowRightX), this.arrowBottomY);
        this.guidePath.lineTo((float)this.getWidth() + (-this.arrowLeftX), this.arrowTopY);
        // The bottom-right triangle is added only in auto mode, where the scan ring that would sit
        // over that corner is not drawn.
        if (this.autoScanEnabled) {
            this.guidePath.moveTo((float)this.getWidth() + (-this.bracketLeftX), (float)this.getHeight() - this.bracketLeftY);
            this.guidePath.lineTo((float)this.getWidth() + (-this.bracketTopX), (float)this.getHeight() - this.bracketTopY);
            this.guidePath.lineTo((float)this.getWidth() + (-this.bracketRightX), (float)this.getHeight() - this.bracketRightY);
            this.guidePath.lineTo((float)this.getWidth() + (-this.bracketLeftX), (float)this.getHeight() - this.bracketLeftY);
        }

        // Every triangle subpath is filled in one call.
        canvas.drawPath(this.guidePath, this.fillPaint);
    }

    /**
     * Draws the back button: a hexagon of radius toPx(24) around (toPx(29), toPx(26)), filled with
     * the background colour so it hides what is underneath, then outlined. The back icon is drawn
     * in its centre.
     */
    public final void drawHexagon(Canvas canvas) {
        this.guidePath.reset();
        // Vertex 0 lies at angle 0, directly right of the centre.
        this.guidePath.moveTo((float)(this.hexCenterX + this.hexRadius * Math.cos(0.0D)), (float)(this.hexCenterY + this.hexRadius * Math.sin(0.0D)));

        // six corners, PI / 3 apart
        for(int i = 1; i < 7; ++i) {
            // Step i = 6 lands on 2π, the start vertex, which closes the outline.
            this.guidePath.lineTo((float)(this.hexCenterX + this.hexRadius * Math.cos(i * 1.0471975511965976)), (float)(this.hexCenterY + this.hexRadius * Math.sin(i * 1.0471975511965976)));
        }

        canvas.drawPath(this.guidePath, this.backgroundPaint);
        canvas.drawPath(this.guidePath, this.mainStrokePaint);
        this.drawIcon(canvas, this.backIcon, (int)this.hexCenterX, (int)this.hexCenterY);
    }

    public final void drawPlaceholder(Canvas canvas) {
    }

    /**
     * Centres the icon on (x, y) at its intrinsic size. Integer halving drops one pixel from odd
     * sizes: a width of 25 gives a half-width of 12 and bounds 24 wide.
     */
    public final void drawIcon(Canvas canvas, VectorDrawableCompat icon, int x, int y) {
        int w2 = icon.getIntrinsicWidth() / 2;
        int h2 = icon.getIntrinsicHeight() / 2;
        icon.setBounds(x - w2, y - h2, x + w2, y + h2);
        icon.draw(canvas);

    }

    /**
     * Returns the shared rect, not a new one, so the result is only valid until the next toRect
     * call.
     */
    public final RectF toRect(float left, float top, float right, float bottom) {
        this.rect.left = left;
        this.rect.right = right;
        this.rect.top = top;
        this.rect.bottom = bottom;
        return this.rect;
    }

    /**
     * Draws the manual scan control, centred toPx(64) from the right and toPx(90) from the bottom.
     * It has an opaque disc, a glowing outer ring, 60 ticks, three rotating long arcs and three
     * short inner arcs, three square corner markers, and the iris icon.
     */
    public final void drawScanRing(Canvas canvas) {
        // The disc radius subtracts a plain 3 pixels, not toPx(3), which keeps the disc just
        // inside the outer ring.
        canvas.drawCircle((float)this.getWidth() - this.rightOffset, (float)this.getHeight() - this.bottomOffset, this.outerSize / 2.0F - 3.0F, this.backgroundPaint);
        // The blurred glow is drawn first and the 1.5-wide stroke second, on top of it, for a
        // crisp ring with a halo.
        canvas.drawArc(this.toRect(
                (float)this.getWidth() - this.rightOffset - this.outerSize / 2.0F,
                (float)this.getHeight() - this.bottomOffset - this.outerSize / 2.0F,
                (float)this.getWidth() - this.rightOffset + this.outerSize / 2.0F,
                (float)this.getHeight() - this.bottomOffset + this.outerSize / 2.0F),
                0.0F, 360.0F, false, this.glowPaint);
        canvas.drawArc(this.toRect(
                (float)this.getWidth() - this.rightOffset - this.outerSize / 2.0F,
                (float)this.getHeight() - this.bottomOffset - this.outerSize / 2.0F,
                (float)this.getWidth() - this.rightOffset + this.outerSize / 2.0F,
                (float)this.getHeight() - this.bottomOffset + this.outerSize / 2.0F),
                0.0F, 360.0F, false, this.mainStrokePaint);

        // 60 ticks, 6° apart, each running from toPx(45) out to the ring at toPx(50).
        for(int i = 0; i < 60; ++i) {
            float cx = ((float)this.getWidth() - this.rightOffset);
            float cy = ((float)this.getHeight() - this.bottomOffset);
            float tickInnerRadius = Dimens.Companion.toPx(45.0F);
            // The sine for x and the negated cosine for y put tick 0 straight up and step
            // clockwise on screen; tick 15 points right.
            float sX = (float)Math.sin((float)(i * Math.PI * 2.0D / 60));
            float sY = -((float)Math.cos((float)(i * Math.PI * 2.0D / 60)));
            canvas.drawLine(cx + tickInnerRadius * sX, cy + tickInnerRadius * sY, cx + this.outerSize / 2.0F * sX, cy + this.outerSize / 2.0F * sY, this.tickPaint);
        }

        // Three 96° arcs start 120° apart, leaving 24° gaps. Because canvas angles run clockwise
        // from 3 o'clock, adding scanAngle turns them clockwise.
        canvas.drawArc(
                this.toRect((float)this.getWidth() - this.rightOffset - this.middleSize / 2.0F,
                        (float)this.getHeight() - this.bottomOffset - this.middleSize / 2.0F,
                        (float)this.getWidth() - this.rightOffset + this.middleSize / 2.0F,
                        (float)this.getHeight() - this.bottomOffset + this.middleSize / 2.0F),
                this.scanAngle + 0.0F, 96.0F, false, this.ringPaint);
        canvas.drawArc(
                this.toRect((float)this.getWidth() - this.rightOffset - this.middleSize / 2.0F,
                        (float)this.getHeight() - this.bottomOffset - this.middleSize / 2.0F,
                        (float)this.getWidth() - this.rightOffset + this.middleSize / 2.0F,
                        (float)this.getHeight() - this.bottomOffset + this.middleSize / 2.0F),
                this.scanAngle + 120.0F, 96.0F, false, this.ringPaint);
        canvas.drawArc(
                this.toRect((float)this.getWidth() - this.rightOffset - this.middleSize / 2.0F,
                        (float)this.getHeight() - this.bottomOffset - this.middleSize / 2.0F,
                        (float)this.getWidth() - this.rightOffset + this.middleSize / 2.0F,
                        (float)this.getHeight() - this.bottomOffset + this.middleSize / 2.0F),
                this.scanAngle + 240.0F, 96.0F, false, this.ringPaint);
        // The 20° inner arcs start at 76°, 196° and 316°, so each one ends at 96°, 216° or 336°,
        // lined up with the end of an outer arc.
        canvas.drawArc(
                this.toRect((float)this.getWidth() - this.rightOffset - this.innerSize / 2.0F,
                        (float)this.getHeight() - this.bottomOffset - this.innerSize / 2.0F,
                        (float)this.getWidth() - this.rightOffset + this.innerSize / 2.0F,
                        (float)this.getHeight() - this.bottomOffset + this.innerSize / 2.0F),
                this.scanAngle + 76.0F, 20.0F, false, this.ringPaint);
        canvas.drawArc(
                this.toRect((float)this.getWidth() - this.rightOffset - this.innerSize / 2.0F,
                        (float)this.getHeight() - this.bottomOffset - this.innerSize / 2.0F,
                        (float)this.getWidth() - this.rightOffset + this.innerSize / 2.0F,
                        (float)this.getHeight() - this.bottomOffset + this.innerSize / 2.0F),
                this.scanAngle + 196.0F, 20.0F, false, this.ringPaint);
        canvas.drawArc(
                this.toRect((float)this.getWidth() - this.rightOffset - this.innerSize / 2.0F,
                        (float)this.getHeight() - this.bottomOffset - this.innerSize / 2.0F,
                        (float)this.getWidth() - this.rightOffset + this.innerSize / 2.0F,
                        (float)this.getHeight() - this.bottomOffset + this.innerSize / 2.0F),
                this.scanAngle + 316.0F, 20.0F, false, this.ringPaint);
        // Square centred up-left of the ring centre, at (-cornerOffset, -cornerOffset).
        this.markerPath.addRect(
                this.toRect((float)this.getWidth() - this.rightOffset - this.cornerOffset - this.cornerHalfThickness,
                        (float)this.getHeight() - this.bottomOffset - this.cornerOffset - this.cornerHalfThickness,
                        (float)this.getWidth() - this.rightOffset - this.cornerOffset + this.cornerHalfThickness,
                        (float)this.getHeight() - this.bottomOffset - this.cornerOffset + this.cornerHalfThickness),
                Path.Direction.CW);
        // The next two squares sit down-left and up-right of the centre.
        this.markerPath.addRect(
                this.toRect(
                        (float)this.getWidth() - this.rightOffset - this.cornerOffset - this.cornerHalfThickness,
                        (float)this.getHeight() - this.bottomOffset + this.cornerOffset - this.cornerHalfThickness,
                        (float)this.getWidth() - this.rightOffset - this.cornerOffset + this.cornerHalfThickness,
                        (float)this.getHeight() - this.bottomOffset + this.cornerOffset + this.cornerHalfThickness),
                Path.Direction.CW);
        this.markerPath.addRect(
                this.toRect(
                        (float)this.getWidth() - this.rightOffset + this.cornerOffset - this.cornerHalfThickness,
                        (float)this.getHeight() - this.bottomOffset - this.cornerOffset - this.cornerHalfThickness,
                        (float)this.getWidth() - this.rightOffset + this.cornerOffset + this.cornerHalfThickness,
                        (float)this.getHeight() - this.bottomOffset - this.cornerOffset + this.cornerHalfThickness),
                Path.Direction.CW);
        // All three squares are outlined together with the 3-wide accent stroke.
        canvas.drawPath(this.markerPath, this.accentPaint);
        this.markerPath.reset();
        // The iris icon is drawn last, over the ring centre.
        this.drawIcon(canvas, this.irisIcon, (int)((float)this.getWidth() - this.rightOffset), (int)((float)this.getHeight() - this.bottomOffset));
    }

    /**
     * Adds 2° per frame and wraps once the value reaches 360: 358 becomes 360, then 0. One full
     * turn therefore takes 181 frames.
     */
    public final void updateScanAngle() {
        if (this.scanAngle >= 360.0F) {
            this.scanAngle = 0.0F;
        } else {
            this.scanAngle += 2.0F;
        }

    }

    /**
     * While scanProgress is above zero, draws a stack of horizontal lines rising from the bottom
     * of the frame. The stack grows as the value falls. In auto mode, an idle value of 0 is turned
     * back into 1 to start another pass.
     */
    public final void drawScanFade(Canvas canvas) {
        float remaining;
        if (this.scanProgress > 0.0F) {
            // Height of the area covered by 100 steps: from toPx(112) above the bottom up to
            // toPx(16) from the top, i.e. height - toPx(128).
            float fadeHeight = (float)this.getHeight() - this.polyPoint8Y - this.polyPoint9X;
            float step = fadeHeight / 100.0F;
            // The starting alpha follows progress, so the lines fade as the value falls: 0.5 gives
            // 127.
            this.shadowPaint.setAlpha((int)(255.0F * this.scanProgress));

            for(int i = 0; i <= 100; ++i) {
                remaining = 1.0F - (float)i / 100.0F;
                if (!(remaining > this.scanProgress)) {
                    return;
                }

                // Each line above the previous one is 2 alpha steps more opaque.
                this.shadowPaint.setAlpha(this.shadowPaint.getAlpha() + 2);
                // Each line spans the frame's inner width, toPx(16) from each side, and moves up
                // by one step for each i.
                canvas.drawLine(this.polyPoint1X, (float)this.getHeight() - this.polyPoint8Y - (float)i * step, (float)this.getWidth() - this.polyPoint1X, (float)this.getHeight() - this.polyPoint8Y - (float)i * step, this.shadowPaint);
            }
        } else if (this.autoScanEnabled) {
            // Restarts the fade as soon as fadeScanProgress has clamped the value to 0.
            this.scanProgress = 1.0F;
        }

    }

    /**
     * Draws the flash button, made of three rings, a direction line and an icon. In auto mode it
     * is first moved to the bottom centre.
     */
    public final void drawFlashControl(Canvas canvas) {
        // Overwrites the stored offsets each frame while auto scanning is on, so the drawing and
        // handleTouch agree on the button's new place.
        if (this.autoScanEnabled) {
            this.flashOffsetX = (float)this.getWidth() / 2.0F;
            this.flashOffsetY = Dimens.Companion.toPx(48.0F);
        }

        // The flash centre is (width - flashOffsetX, height - flashOffsetY); each ring's bounds
        // are that point plus or minus the ring's radius.
        this.drawGlowCircle(canvas, (float)this.getWidth() - this.flashOffsetX - this.flashOuterRadius, (float)this.getHeight() - this.flashOffsetY - this.flashOuterRadius, (float)this.getWidth() - this.flashOffsetX + this.flashOuterRadius, (float)this.getHeight() - this.flashOffsetY + this.flashOuterRadius);
        // The ticks rotate only while the flash is on.
        this.drawTickRing(canvas, (float)this.getWidth() - this.flashOffsetX - this.flashMiddleRadius, (float)this.getHeight() - this.flashOffsetY - this.flashMiddleRadius, (float)this.getWidth() - this.flashOffsetX + this.flashMiddleRadius, (float)this.getHeight() - this.flashOffsetY + this.flashMiddleRadius, this.flashOn);
        this.drawBorderCircle(canvas, (float)this.getWidth() - this.flashOffsetX - this.flashInnerRadius, (float)this.getHeight() - this.flashOffsetY - this.flashInnerRadius, (float)this.getWidth() - this.flashOffsetX + this.flashInnerRadius, (float)this.getHeight() - this.flashOffsetY + this.flashInnerRadius);
        // The line connects the flash button to the scan ring, so it is drawn only when the ring
        // is.
        if (!this.autoScanEnabled) {
            this.drawDirectionLine(canvas, (float)this.getWidth() - this.flashOffsetX, (float)this.getHeight() - this.flashOffsetY, this.flashOuterRadius, (float)this.getWidth() - this.rightOffset, (float)this.getHeight() - this.bottomOffset, this.outerSize / 2.0F);
        }

        // The icon reflects the local flashOn state, which was flipped at the same tap that
        // notified the callback.
        VectorDrawableCompat flashIcon = this.flashOn ? this.lightOnIcon : this.lightOffIcon;
        this.drawIconAt(canvas, flashIcon, (int)((float)this.getWidth() - this.flashOffsetX), (int)((float)this.getHeight() - this.flashOffsetY));
    }

    /**
     * Draws a full circle twice: a blurred halo first, then a 1-wide ring on top.
     */
    public final void drawGlowCircle(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.drawArc(this.toRect(left, top, right, bottom), 0.0F, 360.0F, false, this.outerGlowPaint);
        canvas.drawArc(this.toRect(left, top, right, bottom), 0.0F, 360.0F, false, this.innerRingPaint);
    }

    /**
     * Same centring as drawIcon, including the pixel lost on odd intrinsic sizes.
     */
    public final void drawIconAt(Canvas canvas, VectorDrawableCompat icon, int x, int y) {
        int w2 = icon.getIntrinsicWidth() / 2;
        int h2 = icon.getIntrinsicHeight() / 2;
        icon.setBounds(x - w2, y - h2, x + w2, y + h2);
        icon.draw(canvas);
    }

    /**
     * Draws 10° arcs every 30° with a 4-wide stroke. With rotateTicks, the whole set is turned
     * back by scanAngle, so it spins counter-clockwise.
     */
    public final void drawTickRing(Canvas canvas, float left, float top, float right, float bottom, boolean rotateTicks) {
        int i = 0;

        while(true) {
            canvas.drawArc(this.toRect(left, top, right, bottom), 30.0F * (float)i - (rotateTicks ? this.scanAngle : 0.0F), 10.0F, false, this.segmentPaint);
            // The check comes after the draw, so i runs from 0 to 12 inclusive. That makes 13
            // arcs, and the last one at 360° lies on top of the first.
            if (i == 12) {
                return;
            }

            ++i;
        }
    }

    /**
     * A single thin full circle with borderPaint.
     */
    public final void drawBorderCircle(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.drawArc(this.toRect(left, top, right, bottom), 0.0F, 360.0F, false, this.borderPaint);
    }

    /**
     * Draws a line between two circles along the line joining their centres. It starts startOffset
     * out from the start centre and stops endOffset short of the end centre, so it touches both
     * rims.
     */
    public final void drawDirectionLine(Canvas canvas, float startX, float startY, float startOffset, float endX, float endY, float endOffset) {
        // atan2 gives the direction from start to end in screen coordinates, where y points down.
        this.lineAngle = Math.toDegrees(Math.atan2(endY - startY, endX - startX));
        // Brings the angle into 0 to 360. Example: dx = toPx(86), dy = -toPx(54) gives about
        // -32.1°, which becomes 327.9°.
        if (this.lineAngle < 0) {
            this.lineAngle += 360.0D;
        }

        // degrees back to radians
        this.lineAngle = this.lineAngle / 360.0D * 6.283185307179586;
        // Since cosine and sine repeat every 2π, the normalised radians give the same direction as
        // the raw atan2 result.
        canvas.drawLine(startX + (float)(Math.cos(this.lineAngle) * startOffset), startY + (float)(Math.sin(this.lineAngle) * startOffset), endX - (float)(Math.cos(this.lineAngle) * endOffset), endY - (float)(Math.sin(this.lineAngle) * endOffset), this.framePaint);
        // The same segment again with the blurred glow, for a halo around the thin line.
        canvas.drawLine(startX + (float)(Math.cos(this.lineAngle) * startOffset), startY + (float)(Math.sin(this.lineAngle) * startOffset), endX - (float)(Math.cos(this.lineAngle) * endOffset), endY - (float)(Math.sin(this.lineAngle) * endOffset), this.glowPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            // Returning true on DOWN is what keeps the later events of the gesture coming, and any
            // other action is declined.
            case MotionEvent.ACTION_DOWN:
                return this.handleTouch(event);
            default:
                // Returns true for UP and MOVE without acting, so a press keeps its gesture; other
                // actions are not handled.
                switch(event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                        return true;
                    default:
                        return false;
                }
        }
    }

    /**
     * Hit-tests a press against three circles, in order: scan ring, flash button, back button. The
     * first one hit handles the tap and returns true. A press outside all three returns false, so
     * the rest of the gesture is not delivered.
     */
    public final boolean handleTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Squared distances are compared, so no square root is needed. The test is strict, so a
        // point exactly on the rim at radius toPx(50) misses.
        if ((float)Math.pow(x - ((float)this.getWidth() - this.rightOffset), 2.0D) + (float)Math.pow(y - ((float)this.getHeight() - this.bottomOffset), 2.0D) < (float)Math.pow(this.outerSize / 2.0F, 2.0D)) {
            // Starts a fade only from idle, so tapping again during a fade does not restart it.
            if (this.scanProgress == 0.0F) {
                this.scanProgress = 1.0F;
            }

            // In auto mode, a tap on the hidden ring area only starts a fade when idle and makes
            // no callback.
            if (!this.autoScanEnabled) {
                this.callback.onScanClicked();
            }

            return true;
        } else if ((float)Math.pow(x - ((float)this.getWidth() - this.flashOffsetX), 2.0D) + (float)Math.pow(y - ((float)this.getHeight() - this.flashOffsetY), 2.0D) < (float)Math.pow(this.flashOuterRadius, 2.0D)) {
            // The local state is flipped before the callback is told, so the next frame already
            // shows the new icon and tick motion.
            this.flashOn = !this.flashOn;
            this.callback.onFlashClicked();
            return true;
        } else if ((float)Math.pow(x - this.hexCenterX, 2.0D) + (float)Math.pow(y - this.hexCenterY, 2.0D) < (float)Math.pow(this.hexRadius, 2.0D)) {
            // The test uses the hexagon's circumscribed circle, so taps just outside its flat
            // edges still count.
            this.callback.onBackClicked();
            return true;
        } else {
            // No control was hit, which declines the gesture.
            return false;
        }
    }
}
