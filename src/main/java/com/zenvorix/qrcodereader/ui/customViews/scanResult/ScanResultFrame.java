/*
 * A transparent SurfaceView overlay that a background thread redraws in a loop. It draws a hexagon
 * with a back icon near the top-left corner and, once a barcode is set, one or two circular action
 * buttons near the bottom center, each with a turning dashed ring. surfaceCreated starts a
 * DrawThread that repeatedly locks the canvas and calls drawFrame, then drawContents;
 * surfaceDestroyed stops that thread and waits for it to end. Touches act on release: handleTouch
 * hit-tests the same centers and radii the drawing uses and calls the BarcodeActionListener. The
 * barcode field is read both by the draw thread and by touch handling.
 */
package com.zenvorix.qrcodereader.ui.customViews.scanResult;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.zenvorix.qrcodereader.App;
import com.zenvorix.qrcodereader.R;
import com.zenvorix.qrcodereader.model.barcode.DetectedBarcode;

import unnamed.BarcodeActionListener;
import unnamed.Dimens;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class ScanResultFrame extends SurfaceView implements SurfaceHolder.Callback {
  /**
   * Replaced by a new thread each time the surface is created, because a finished Thread cannot be
   * started again.
   */
  public DrawThread drawThread;
  public Paint sweepPaint;
  public Paint hexPaint;
  /**
   * Reused for every frame; drawHexagon resets it before adding the outline.
   */
  public final Path path;
  /**
   * Center of the hexagon in pixels. hexRadius is both its drawn radius and, halved, the radius of
   * its touch target.
   */
  public final float centerX;
  public final float centerY;
  public final float hexRadius;
  /**
   * Single shared rectangle that updateRect overwrites and returns, so each draw call sees only
   * the bounds set just before it.
   */
  public RectF rect;
  /**
   * Outer ring radius of an action button and also its touch radius.
   */
  public final float buttonRadius;
  /**
   * Distance between the centers of two side-by-side buttons.
   */
  public final float buttonSpacing;
  /**
   * Distance from the bottom edge of the view up to the button centers.
   */
  public final float bottomOffset;
  public Paint ringPaint;
  public Paint glowPaint;
  /**
   * Rotation of the dashed sweep in degrees, from 0 to 360, advanced once per frame on the draw
   * thread.
   */
  public float angle;
  public final float smallRadius;
  public final float mediumRadius;
  public Paint thinPaint;
  /**
   * When null, no buttons are drawn and only the back target reacts to touches.
   */
  public DetectedBarcode barcode;
  public VectorDrawableCompat icon;
  public VectorDrawableCompat browser;
  public VectorDrawableCompat copy;

  /**
   * handleTouch calls this without a null check, so setCallback must run before a touch can reach
   * the back target or a button.
   */
  public BarcodeActionListener callback;

  @Override
  public void surfaceCreated(SurfaceHolder sHolder) {
    drawThread = new DrawThread(this, sHolder);
    // Set before start so the loop in run does not exit at once.
    drawThread.setRunning(true);
    drawThread.start();
  }

  @Override
  public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    boolean retry = true;
    // Clearing the flag lets the loop finish its current frame and leave. join then blocks until
    // that happens, so nothing draws to the surface after this callback returns.
    drawThread.setRunning(false);
    while (retry) {
      try {
        drawThread.join();
        retry = false;
      } catch (InterruptedException e) {
        // we will try it again and again...
      }
    }
  }

  public static final class DrawThread extends Thread {
    public SurfaceHolder surfaceHolder;
    /**
     * Volatile because it is written on the UI thread and read by the draw thread.
     */
    public volatile boolean running = false;
    public final ScanResultFrame owner;

    public DrawThread(ScanResultFrame owner, SurfaceHolder surfaceHolder) {
      super();
      this.owner = owner;
      this.surfaceHolder = surfaceHolder;
    }

    public final void setRunning(boolean run) {
      running = run;
    }

    @Override
    public void run() {
      super.run();
      Canvas canvas;
      while (running) {
        canvas = null;
        try {
          // Returns null while the surface cannot be drawn on. The loop then waits about one 60 Hz
          // frame (16 ms) and tries again.
          canvas = surfaceHolder.lockCanvas(null);
          if (canvas == null) {
            Thread.sleep(16);
            continue;
          }
          synchronized (surfaceHolder) {
            ScanResultFrame.drawFrame(owner, canvas);
          }
        } catch (InterruptedException e) {
          // An interrupt during the sleep leaves as an unchecked exception, which ends the draw
          // thread.
          throw rethrow(e);
        } finally {
          // The canvas is posted only when locking succeeded. The finally block ensures it is
          // posted even if drawing throws.
          if (canvas != null) {
            surfaceHolder.unlockCanvasAndPost(canvas);
          }
        }
      }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * One copy button, centered horizontally.
   */
  public final void drawSingleAction(Canvas canvas) {
    drawCopyAction(canvas, 0, 1);
  }

  public final void drawDoubleAction(Canvas canvas) {
    // Copy button on the left (position 0) and browser button on the right (position 1).
    drawCopyAction(canvas, 0, 2);
    drawBrowserAction(canvas, 1, 2);
  }

  public ScanResultFrame(Context context, AttributeSet attrs) {
    super(context, attrs);
    path = new Path();
    rect = new RectF();
    // Sizes are given in dp and converted to pixels through Dimens.
    centerX = Dimens.INSTANCE.dp(29);
    centerY = Dimens.INSTANCE.dp(26);
    hexRadius = Dimens.INSTANCE.dp(24);
    hexPaint = new Paint();
    icon = VectorDrawableCompat.create(getContext().getResources(),
        R.drawable.ic_round_arrow_back, null);
    buttonRadius = Dimens.INSTANCE.dp(24);
    buttonSpacing = Dimens.INSTANCE.dp(58);
    bottomOffset = Dimens.INSTANCE.dp(48);
    ringPaint = new Paint();
    glowPaint = new Paint();
    sweepPaint = new Paint();
    smallRadius = Dimens.INSTANCE.dp(22);
    mediumRadius = Dimens.INSTANCE.dp(20);
    thinPaint = new Paint();
    browser = VectorDrawableCompat.create(getContext().getResources(),
        R.drawable.ic_browser, null);
    copy = VectorDrawableCompat.create(getContext().getResources(),
        R.drawable.ic_copy_to_buffer, null);
    // Registers this view for its own surface events. Together with z-order on top and a
    // translucent format, transparent pixels let the content beneath the overlay show through.
    this.getHolder().addCallback(this);
    this.setZOrderOnTop(true);
    this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
    hexPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorMain));
    hexPaint.setStyle(Style.STROKE);
    hexPaint.setStrokeWidth(Dimens.INSTANCE.dp(1.5f));
    hexPaint.setAntiAlias(true);
    ringPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorMain));
    ringPaint.setStyle(Style.STROKE);
    ringPaint.setStrokeWidth(Dimens.INSTANCE.dp(1));
    ringPaint.setAntiAlias(true);
    glowPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
    glowPaint.setStyle(Style.STROKE);
    glowPaint.setStrokeWidth(Dimens.INSTANCE.dp(1.5f));
    glowPaint.setAntiAlias(true);
    // An outer blur draws a soft halo just outside the stroked circle.
    glowPaint.setMaskFilter(new BlurMaskFilter(Dimens.INSTANCE.dp(3), BlurMaskFilter.Blur.OUTER));
    sweepPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
    sweepPaint.setStyle(Style.STROKE);
    sweepPaint.setStrokeWidth(Dimens.INSTANCE.dp(4));
    sweepPaint.setAntiAlias(true);
    thinPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
    thinPaint.setStyle(Style.STROKE);
    thinPaint.setStrokeWidth(Dimens.INSTANCE.dp(0.7f));
    thinPaint.setAntiAlias(true);
  }

  public final void drawContents(Canvas canvas) {
    advanceAngle();
    // CLEAR mode resets every pixel to fully transparent, wiping the previous frame before the new
    // one is drawn.
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    drawHexagon(canvas);
    DetectedBarcode current = barcode;
    if (current != null) {
      drawForBarcode(current, canvas);
    }
  }

  // ISBN and URL values get a second (browser) button next to the copy button.
  public final void drawForBarcode(DetectedBarcode barcode, Canvas canvas) {
    int valueType = barcode.getValueType();
    if (valueType != Barcode.TYPE_ISBN && valueType != Barcode.TYPE_URL) {
      drawSingleAction(canvas);
    } else {
      drawDoubleAction(canvas);
    }
  }

  public final void advanceAngle() {
    // The angle steps by 2 per frame: 0, 2, ..., 358, 360, then back to 0. Because 360 and 0 look
    // the same, that frame repeats the pose.
    if (angle >= 360.0F) {
      angle = 0.0F;
    } else {
      angle += 2;
    }
  }

  public final void drawBrowserAction(Canvas canvas, int position, int count) {
    // Equals (position - count / 2 + 0.5) * buttonSpacing. With count 1 and position 0 the offset
    // is 0. With count 2, position 0 gives -buttonSpacing/2 and position 1 gives +buttonSpacing/2,
    // so two buttons sit symmetrically about the center, 58dp apart.
    float offset = -(float) count * buttonSpacing / 2.0F + (float) position * buttonSpacing + buttonSpacing / 2.0F;
    // Three concentric circles around (width / 2 + offset, height - bottomOffset): a glowing ring
    // at buttonRadius, dashes at smallRadius and a thin ring at mediumRadius. getWidth() / 2 is
    // integer division, so for odd widths the center lands half a pixel left.
    drawRingWithGlow(canvas, getWidth() / 2 - buttonRadius + offset, (float) getHeight() - bottomOffset - buttonRadius, getWidth() / 2 + buttonRadius + offset, (float) getHeight() - bottomOffset + buttonRadius);
    drawSweep(canvas, getWidth() / 2 - smallRadius + offset, (float) getHeight() - bottomOffset - smallRadius, getWidth() / 2 + smallRadius + offset, (float) getHeight() - bottomOffset + smallRadius);
    drawThinRing(canvas, getWidth() / 2 - mediumRadius + offset, (float) getHeight() - bottomOffset - mediumRadius, getWidth() / 2 + mediumRadius + offset, (float) getHeight() - bottomOffset + mediumRadius);
    drawIcon(canvas, browser, (int) (getWidth() / 2 + offset), (int) ((float) getHeight() - bottomOffset));
  }

  public final void drawCopyAction(Canvas canvas, int position, int count) {
    // Same geometry as drawBrowserAction; only the icon differs.
    float offset = -(float) count * buttonSpacing / 2.0F + (float) position * buttonSpacing + buttonSpacing / 2.0F;
    drawRingWithGlow(canvas, getWidth() / 2 - buttonRadius + offset, (float) getHeight() - bottomOffset - buttonRadius, getWidth() / 2 + buttonRadius + offset, (float) getHeight() - bottomOffset + buttonRadius);
    drawSweep(canvas, getWidth() / 2 - smallRadius + offset, (float) getHeight() - bottomOffset - smallRadius, getWidth() / 2 + smallRadius + offset, (float) getHeight() - bottomOffset + smallRadius);
    drawThinRing(canvas, getWidth() / 2 - mediumRadius + offset, (float) getHeight() - bottomOffset - mediumRadius, getWidth() / 2 + mediumRadius + offset, (float) getHeight() - bottomOffset + mediumRadius);
    drawIcon(canvas, copy, (int) (getWidth() / 2 + offset), (int) ((float) getHeight() - bottomOffset));
  }

  public final void drawIcon(Canvas canvas, VectorDrawableCompat dImage, int x, int y) {
    // The icon is centered at its intrinsic size. Integer halving makes an odd-sized icon one
    // pixel smaller in that direction.
    int halfWidth = dImage.getIntrinsicWidth() / 2;
    int halfHeight = dImage.getIntrinsicHeight() / 2;

    dImage.setBounds(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
    dImage.draw(canvas);
  }

  public final void drawRingWithGlow(Canvas canvas, float left, float top, float right, float bottom) {
    // The blurred glow is drawn first so the sharp ring lies on top of it.
    canvas.drawArc(updateRect(left, top, right, bottom),
        0.0F, 360.0F,
        false, glowPaint);
    canvas.drawArc(updateRect(left, top, right, bottom),
        0.0F, 360.0F,
        false, ringPaint);
  }

  /**
   * Mutates and returns the shared rect, so no rectangle is allocated per arc.
   */
  public final RectF updateRect(float left, float top, float right, float bottom) {
    this.rect.left = left;
    this.rect.right = right;
    this.rect.top = top;
    this.rect.bottom = bottom;
    return this.rect;
  }

  public final void drawSweep(Canvas canvas, float left, float top, float right, float bottom) {
    int index = 0;

    do {
      // Dashes are 10 degrees long with starts 30 degrees apart, shifted back by angle so the
      // pattern turns as angle grows. The loop body runs for index 0 through 11.
      canvas.drawArc(updateRect(left, top, right, bottom),
          (float) index * (360.0F / 12) - angle, 10.0F,
          false, sweepPaint);
    } while (++index != 12);
  }

  public final void drawThinRing(Canvas canvas, float left, float top, float right, float bottom) {
    canvas.drawArc(updateRect(left, top, right, bottom),
        0.0F, 360.0F,
        false, thinPaint);
  }

  public final boolean handleTouch(MotionEvent event) {
    // Compares squared distances to avoid a square root. The target is a circle of radius
    // hexRadius / 2 (12dp) at the hexagon center, so only the inner part of the hexagon responds.
    // It is tested before the buttons, so a tap here always means going back.
    if ((float) Math.pow(event.getX() - centerX, 2) + (float) Math.pow(event.getY() - centerY, 2) < (float) Math.pow(hexRadius / 2.0F, 2)) {
      callback.goBack();
      return true;
    } else if (barcode == null) {
      // No buttons are drawn until a barcode is set, so there is nothing else to hit.
      return false;
    } else {
      float offset;
      float offset1;
      switch (barcode.getValueType()) {
        case Barcode.TYPE_ISBN:
          // These offsets repeat drawCopyAction and drawBrowserAction with count 2, giving
          // -buttonSpacing/2 and +buttonSpacing/2. They must stay in step with drawing or taps
          // will miss the visible buttons.
          offset = -2 * buttonSpacing / 2.0F + 0 * buttonSpacing + buttonSpacing / 2.0F;
          offset1 = -2 * buttonSpacing / 2.0F + 1 * buttonSpacing + buttonSpacing / 2.0F;

          if ((float) Math.pow(event.getX()
              - (getWidth() / 2
              + offset), 2) + (float) Math.pow(event.getY()
              - ((float) getHeight() - bottomOffset), 2) < (float) Math.pow(buttonRadius, 2)) {
            callback.copyToClipboard(barcode.getDisplayValue());
            return true;
          } else if ((float) Math.pow(event.getX()
              - (getWidth() / 2
              + offset1), 2) + (float) Math.pow(event.getY()
              - ((float) getHeight() - bottomOffset), 2) < (float) Math.pow(buttonRadius, 2)) {
            // For ISBN values the second button passes the value to a web search; for URL values
            // below it opens the value directly.
            callback.searchWeb(barcode.getDisplayValue());
            return true;
          } else {
            return false;
          }
        case Barcode.TYPE_URL:
          offset = -2 * buttonSpacing / 2.0F + 0 * buttonSpacing + buttonSpacing / 2.0F;
          offset1 = -2 * buttonSpacing / 2.0F + 1 * buttonSpacing + buttonSpacing / 2.0F;
          if ((float) Math.pow(event.getX()
              - (getWidth() / 2
              + offset), 2) + (float) Math.pow(event.getY()
              - ((float) getHeight() - bottomOffset), 2) < (float) Math.pow(buttonRadius, 2)) {
            callback.copyToClipboard(barcode.getDisplayValue());
            return true;
          } else if ((float) Math.pow(event.getX()
              - (getWidth() / 2
              + offset1), 2) + (float) Math.pow(event.getY()
              - ((float) getHeight() - bottomOffset), 2) < (float) Math.pow(buttonRadius, 2)) {
            callback.openUrl(barcode.getDisplayValue());
            return true;
          } else {
            return false;
          }
        default:
          // Any other value type has a single copy button at the exact center, matching
          // drawSingleAction.
          if ((float) Math.pow(event.getX() - getWidth() / 2, 2) + (float) Math.pow(event.getY()
              - ((float) getHeight() - bottomOffset), 2) < (float) Math.pow(buttonRadius, 2)) {
            callback.copyToClipboard(barcode.getDisplayValue());
            return true;
          } else {
            return false;
          }
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Down and move return true so this view keeps the gesture and gets the up, and an action
    // fires only on up.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        return true;
      case MotionEvent.ACTION_UP:
        return this.handleTouch(event);
      case MotionEvent.ACTION_MOVE:
        return true;
      default:
        return false;
    }
  }

  /**
   * Static entry point that DrawThread calls once per frame.
   */
  public static final void drawFrame(ScanResultFrame frame, Canvas canvas) {
    frame.drawContents(canvas);
  }

  public final void drawHexagon(Canvas canvas) {
    path.reset();
    path.moveTo((float) (centerX + hexRadius * Math.cos(0.0)),
        (float) (centerY + hexRadius * Math.sin(0.0)));

    // Vertices lie at 60, 120, ..., 360 degrees. At i = 6 the line returns to the start point,
    // closing the outline. Because the first vertex is at 0 degrees, the top and bottom edges are
    // flat.
    for (int i = 1; i < 7; ++i) {
      double segmentAngle = Math.PI / 3 * i;
      path.lineTo((float) (centerX + hexRadius * Math.cos(segmentAngle)),
          (float) (centerY + hexRadius * Math.sin(segmentAngle)));
    }

    canvas.drawPath(this.path, hexPaint);
    // The back icon sits at the hexagon center, truncated to whole pixels.
    drawIconAt(canvas, icon, (int) centerX, (int) centerY);
  }

  /**
   * Identical to drawIcon: centers the drawable on (x, y) at its intrinsic size.
   */
  public final void drawIconAt(Canvas canvas, VectorDrawableCompat dImage, int x, int y) {
    int halfWidth = dImage.getIntrinsicWidth() / 2;
    int halfHeight = dImage.getIntrinsicHeight() / 2;

    dImage.setBounds(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
    dImage.draw(canvas);
  }

  /**
   * Takes effect on the next frame. Passing null removes the buttons and their touch targets.
   */
  public final void setBarcode(DetectedBarcode barcode) {
    this.barcode = barcode;
  }

  public final void setCallback(BarcodeActionListener callback) {
    this.callback = callback;
  }

}
