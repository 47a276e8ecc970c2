/*
 * Renders an animated, translucent main menu on a SurfaceView and turns taps on it into menu
 * callbacks. When the surface is created, a DrawThread starts and repeatedly locks the canvas and
 * calls drawFrame. drawFrame clears the canvas, advances the shared rotationAngle by one step, and
 * draws four corner buttons around a central dial; surfaceDestroyed stops that thread and waits
 * for it. Each corner button is a set of rings with an icon and a hand line to the dial, while the
 * dial carries dashes, a spinner, squares, bars and a camera icon. onTouchEvent hit-tests on the
 * UI thread against the same radii and insets, then forwards the match to the callback given to
 * setCallback.
 */
package com.zenvorix.qrcodereader.ui.customViews.mainMenu;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff.Mode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zenvorix.qrcodereader.App;
import com.zenvorix.qrcodereader.R;

import unnamed.Dimens;
import unnamed.MainMenuCallback;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * Measurements below are converted from dp once in the constructor, but positions depend on
 * getWidth and getHeight read during every frame, so a new view size is picked up without
 * surfaceChanged doing anything.
 */
public final class MainMenu extends SurfaceView implements SurfaceHolder.Callback {
   /**
    * Radius of the central dial ring, 80dp; it also ends the dial dashes, sets where hand lines
    * meet the dial and is the hit radius for the camera action in handleTouch.
    */
   public final float      outerRadius;
   /**
    * Radius of each corner button's outer ring, 40dp, and the hit radius of each corner in
    * handleTouch; drawHand adds needleLength to it to find where a stem ends.
    */
   public final float      buttonRadius;
   public final float      spinnerRadius;
   public final float      spinnerOuterRadius;
   public final float      smallButtonRadius;
   public final float      tinyButtonRadius;
   /**
    * Half the side of each dial square, so each square is 12dp across; squareOffset places a
    * square's centre that far from the dial centre on both axes.
    */
   public final float      squareHalfSize;
   public final float      needleLength;
   public final float      squareOffset;
   /**
    * Corner button centres sit horizontalInset from the left or right edge and verticalInset from
    * the top or bottom edge; drawing and handleTouch both use these, which keeps buttons and tap
    * areas aligned.
    */
   public final float      horizontalInset;
   public final float      verticalInset;
   public Paint      mainStrokePaint;
   /**
    * Single scratch rectangle that toRect overwrites and returns; each caller must use it before
    * the next toRect call.
    */
   public RectF      rectF;
   /**
    * Scratch path reused by drawSquares, which resets it after each use.
    */
   public Path       path;
   public DrawThread  drawThread;
   /**
    * Last hand angle computed by drawHand, first in degrees and then in radians; each hand
    * overwrites it.
    */
   public double     needleAngle;
   /**
    * Rotation in degrees shared by the spinner arcs and the corner tick rings, stepped by
    * advanceRotation once per frame.
    */
   public float      rotationAngle;
   public Paint      blurStrokePaint;
   public Paint      blurThinPaint;
   public Paint      blurSpinnerPaint;
   public Paint      accentThickPaint;
   public Paint      accentPaint;
   public Paint      accentThinPaint;
   public Paint      mainThinPaint;
   public Paint      blurRingPaint;
   public Paint      blurTickPaint;
   public Paint      blurHairlinePaint;
   public VectorDrawableCompat cameraIcon;
   public VectorDrawableCompat shareIcon;
   public VectorDrawableCompat settingsIcon;
   public VectorDrawableCompat imageIcon;
   public VectorDrawableCompat moreAppsIcon;
   /**
    * Receiver of menu actions; handleTouch calls it directly, so setCallback must run before the
    * first release inside the dial or a button.
    */
   public MainMenuCallback callback;

   public MainMenu(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.outerRadius = Dimens.Companion.dp(80.0F);
      this.buttonRadius = Dimens.Companion.dp(40.0F);
      this.spinnerRadius = Dimens.Companion.dp(64.0F);
      this.spinnerOuterRadius = Dimens.Companion.dp(60.0F);
      this.smallButtonRadius = Dimens.Companion.dp(35.0F);
      this.tinyButtonRadius = Dimens.Companion.dp(30.0F);
      this.squareHalfSize = Dimens.Companion.dp(6.0F);
      this.needleLength = Dimens.Companion.dp(16.0F);
      this.squareOffset = Dimens.Companion.dp(28.0F);
      this.horizontalInset = Dimens.Companion.dp(60.0F);
      this.verticalInset = Dimens.Companion.dp(100.0F);
      this.mainStrokePaint = new Paint();
      this.blurStrokePaint = new Paint();
      this.blurThinPaint = new Paint();
      this.blurSpinnerPaint = new Paint();
      this.accentThickPaint = new Paint();
      this.accentPaint = new Paint();
      this.accentThinPaint = new Paint();
      this.mainThinPaint = new Paint();
      this.blurRingPaint = new Paint();
      this.blurTickPaint = new Paint();
      this.blurHairlinePaint = new Paint();
      this.rectF = new RectF();
      this.path = new Path();
      // Vector icons are loaded once here and drawn at their intrinsic size, centred, by
      // drawCenterIcon and drawIconCentered.
      this.cameraIcon = VectorDrawableCompat.create(this.getContext().getResources(), R.drawable.ic_camera_iris, null);
      this.shareIcon = VectorDrawableCompat.create(this.getContext().getResources(), R.drawable.ic_share, null);
      this.settingsIcon = VectorDrawableCompat.create(this.getContext().getResources(), R.drawable.ic_settings, null);
      this.imageIcon = VectorDrawableCompat.create(this.getContext().getResources(), R.drawable.ic_image, null);
      this.moreAppsIcon = VectorDrawableCompat.create(this.getContext().getResources(), R.drawable.ic_more_apps, null);
      // Registers for surface lifecycle events, which start the draw thread in surfaceCreated and
      // stop it in surfaceDestroyed.
      this.getHolder().addCallback(this);
      this.setZOrderOnTop(true);
      // Together with setZOrderOnTop this places the surface above the window with per-pixel
      // alpha, so any pixel left undrawn shows the views behind it.
      this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
      // Glow paint: BlurMaskFilter with OUTER draws a 3dp blur only outside the 1.5dp stroke; used
      // for the dial ring and, after blurThinPaint, for every hand line and stem.
      this.blurStrokePaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
      this.blurStrokePaint.setStyle(Style.STROKE);
      this.blurStrokePaint.setStrokeWidth(Dimens.Companion.dp(1.5F));
      this.blurStrokePaint.setAntiAlias(true);
      this.blurStrokePaint.setMaskFilter(new BlurMaskFilter(Dimens.Companion.dp(3.0F), Blur.OUTER));
      this.mainStrokePaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorMain));
      this.mainStrokePaint.setStyle(Style.STROKE);
      this.mainStrokePaint.setStrokeWidth(Dimens.Companion.dp(1.5F));
      this.mainStrokePaint.setAntiAlias(true);
      // 0.5dp paint for the 120 dial dashes and the first pass of each hand line.
      this.blurThinPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
      this.blurThinPaint.setStyle(Style.STROKE);
      this.blurThinPaint.setStrokeWidth(Dimens.Companion.dp(0.5F));
      this.blurThinPaint.setAntiAlias(true);
      // 3dp stroke shared by all six spinner arcs.
      this.blurSpinnerPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
      this.blurSpinnerPaint.setStyle(Style.STROKE);
      this.blurSpinnerPaint.setStrokeWidth(Dimens.Companion.dp(3.0F));
      this.blurSpinnerPaint.setAntiAlias(true);
      // 5dp accent stroke that outlines the three dial squares.
      this.accentThickPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorAccented));
      this.accentThickPaint.setStyle(Style.STROKE);
      this.accentThickPaint.setStrokeWidth(Dimens.Companion.dp(5.0F));
      this.accentThickPaint.setAntiAlias(true);
      // accentPaint (1.5dp) draws the four bars and accentThinPaint (0.7dp) the eight ticks across
      // the dial centre.
      this.accentPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorAccented));
      this.accentPaint.setStyle(Style.STROKE);
      this.accentPaint.setStrokeWidth(Dimens.Companion.dp(1.5F));
      this.accentPaint.setAntiAlias(true);
      this.accentThinPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorAccented));
      this.accentThinPaint.setStyle(Style.STROKE);
      this.accentThinPaint.setStrokeWidth(Dimens.Companion.dp(0.7F));
      this.accentThinPaint.setAntiAlias(true);
      // 1dp main-colour stroke drawn over the glow of each corner button's outer ring.
      this.mainThinPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorMain));
      this.mainThinPaint.setStyle(Style.STROKE);
      this.mainThinPaint.setStrokeWidth(Dimens.Companion.dp(1.0F));
      this.mainThinPaint.setAntiAlias(true);
      // Same glow setup as blurStrokePaint, used under the corner outer rings.
      this.blurRingPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
      this.blurRingPaint.setStyle(Style.STROKE);
      this.blurRingPaint.setStrokeWidth(Dimens.Companion.dp(1.5F));
      this.blurRingPaint.setAntiAlias(true);
      this.blurRingPaint.setMaskFilter(new BlurMaskFilter(Dimens.Companion.dp(3.0F), Blur.OUTER));
      // The 10dp stroke turns each 10-degree tick-ring arc into a thick block rather than a line.
      this.blurTickPaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
      this.blurTickPaint.setStyle(Style.STROKE);
      this.blurTickPaint.setStrokeWidth(Dimens.Companion.dp(10.0F));
      this.blurTickPaint.setAntiAlias(true);
      // 0.7dp stroke for the innermost 30dp corner ring.
      this.blurHairlinePaint.setColor(App.Companion.getInstance().getResources().getColor(R.color.colorBlur));
      this.blurHairlinePaint.setStyle(Style.STROKE);
      this.blurHairlinePaint.setStrokeWidth(Dimens.Companion.dp(0.7F));
      this.blurHairlinePaint.setAntiAlias(true);
   }

   /**
    * Steps 2 degrees per frame. The reset happens only once the value has reached 360, so the
    * sequence is 0, 2, ..., 358, 360, 0: 181 frames per turn, with 360 drawing the same as 0.
    */
   public final void advanceRotation() {
      if (this.rotationAngle >= 360.0F) {
         this.rotationAngle = 0.0F;
      } else {
         this.rotationAngle += 2.0F;
      }

   }

   /**
    * Draws the dial layers in order, each painting over the previous: ring and dashes, spinner,
    * squares, camera icon, then bars and ticks on top.
    */
   public final void drawBackdrop(Canvas canvas) {
      this.drawDial(canvas);
      this.drawSpinner(canvas);
      this.drawSquares(canvas);
      this.drawCenterIcon(canvas);
      this.drawBars(canvas);
      this.drawTicks(canvas);
   }

   public final void drawDial(Canvas canvas) {
      // The ring is drawn twice on the same bounds, glow first and the solid stroke over it; a
      // 360-degree sweep gives the full circle.
      canvas.drawArc(this.toRect(this.getWidth() / 2.0F - this.outerRadius, this.getHeight() / 2.0F - this.outerRadius, this.getWidth() / 2.0F + this.outerRadius, this.getHeight() / 2.0F + this.outerRadius), 0.0F, 360.0F, false, this.blurStrokePaint);
      canvas.drawArc(this.toRect(this.getWidth() / 2.0F - this.outerRadius, this.getHeight() / 2.0F - this.outerRadius, this.getWidth() / 2.0F + this.outerRadius, this.getHeight() / 2.0F + this.outerRadius), 0.0F, 360.0F, false, this.mainStrokePaint);
      float centerX = (float)this.getWidth() / 2.0F;
      float centerY = (float)this.getHeight() / 2.0F;
      float dashInnerRadius = Dimens.Companion.dp(73.0F);

      // 120 evenly spaced dashes between the inner radius and the outer ring
      for(int i = 0; i < 120; ++i) {
         // Angle i*2π/120 steps 3 degrees. With x from sin and y from minus cos, i = 0 points
         // straight up (screen y grows downward) and rising i moves clockwise; i = 30 gives sin 1,
         // cos 0, a dash pointing right.
         double dialAngleRad = (float)(i * Math.PI * 2.0D / 120);
         float dialAngleX = (float)Math.sin(dialAngleRad);
         float dialAngleY = -((float)Math.cos(dialAngleRad));
         // Each dash runs from 73dp out to the 80dp ring, so it is 7dp long.
         float startX = centerX + dialAngleX * dashInnerRadius;
         float startY = centerY + dialAngleY * dashInnerRadius;
         float endX = centerX + dialAngleX * this.outerRadius;
         float endY = centerY + dialAngleY * this.outerRadius;
         canvas.drawLine(startX, startY, endX, endY, this.blurThinPaint);
      }

   }

   /**
    * A corner button is three concentric rings (40dp glow ring, 35dp rotating tick ring, 30dp
    * hairline ring), then its hand and icon; the other three corner methods repeat this with
    * mirrored centres.
    */
   public final void drawTopLeftButton(Canvas canvas) {
      // Draws the button at the top-left, with its stem end below the ring.
      this.drawButtonRing(canvas, this.horizontalInset - this.buttonRadius, this.verticalInset - this.buttonRadius, this.horizontalInset + this.buttonRadius, this.verticalInset + this.buttonRadius);
      this.drawTickRing(canvas, this.horizontalInset - this.smallButtonRadius, this.verticalInset - this.smallButtonRadius, this.horizontalInset + this.smallButtonRadius, this.verticalInset + this.smallButtonRadius);
      this.drawRing(canvas, this.horizontalInset - this.tinyButtonRadius, this.verticalInset - this.tinyButtonRadius, this.horizontalInset + this.tinyButtonRadius, this.verticalInset + this.tinyButtonRadius);
      // true puts the stem below the ring for both top buttons.
      this.drawHand(canvas, this.horizontalInset, this.verticalInset, this.buttonRadius, (float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, this.outerRadius, true);
      this.drawIconCentered(canvas, this.moreAppsIcon, (int)this.horizontalInset, (int)this.verticalInset);
   }

   public final void drawCenterIcon(Canvas canvas) {
      // Integer halving rounds down, so an odd intrinsic size loses a pixel: a 25-pixel-wide icon
      // gets bounds 24 wide, centerX - 12 to centerX + 12.
      int halfWidth = this.cameraIcon.getIntrinsicWidth() / 2;
      int halfHeight = this.cameraIcon.getIntrinsicHeight() / 2;
      int centerX = this.getWidth() / 2;
      int centerY = this.getHeight() / 2;
      this.cameraIcon.setBounds(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
      this.cameraIcon.draw(canvas);
   }

   public final void drawTopRightButton(Canvas canvas) {
      // Mirrored across the view: x is getWidth() minus horizontalInset, y stays verticalInset.
      this.drawButtonRing(canvas, (float)this.getWidth() - this.horizontalInset - this.buttonRadius, this.verticalInset - this.buttonRadius, (float)this.getWidth() - this.horizontalInset + this.buttonRadius, this.verticalInset + this.buttonRadius);
      this.drawTickRing(canvas, (float)this.getWidth() - this.horizontalInset - this.smallButtonRadius, this.verticalInset - this.smallButtonRadius, (float)this.getWidth() - this.horizontalInset + this.smallButtonRadius, this.verticalInset + this.smallButtonRadius);
      this.drawRing(canvas, (float)this.getWidth() - this.horizontalInset - this.tinyButtonRadius, this.verticalInset - this.tinyButtonRadius, (float)this.getWidth() - this.horizontalInset + this.tinyButtonRadius, this.verticalInset + this.tinyButtonRadius);
      this.drawHand(canvas, (float)this.getWidth() - this.horizontalInset, this.verticalInset, this.buttonRadius, (float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, this.outerRadius, true);
      this.drawIconCentered(canvas, this.imageIcon, (int)((float)this.getWidth() - this.horizontalInset), (int)this.verticalInset);
   }

   public final void drawBottomLeftButton(Canvas canvas) {
      this.drawButtonRing(canvas, this.horizontalInset - this.buttonRadius, (float)this.getHeight() - this.verticalInset - this.buttonRadius, this.horizontalInset + this.buttonRadius, (float)this.getHeight() - this.verticalInset + this.buttonRadius);
      this.drawTickRing(canvas, this.horizontalInset - this.smallButtonRadius, (float)this.getHeight() - this.verticalInset - this.smallButtonRadius, this.horizontalInset + this.smallButtonRadius, (float)this.getHeight() - this.verticalInset + this.smallButtonRadius);
      this.drawRing(canvas, this.horizontalInset - this.tinyButtonRadius, (float)this.getHeight() - this.verticalInset - this.tinyButtonRadius, this.horizontalInset + this.tinyButtonRadius, (float)this.getHeight() - this.verticalInset + this.tinyButtonRadius);
      // false puts the stem above the ring for both bottom buttons.
      this.drawHand(canvas, this.horizontalInset, (float)this.getHeight() - this.verticalInset, this.buttonRadius, (float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, this.outerRadius, false);
      this.drawIconCentered(canvas, this.settingsIcon, (int)this.horizontalInset, (int)((float)this.getHeight() - this.verticalInset));
   }

   public final void drawBottomRightButton(Canvas canvas) {
      this.drawButtonRing(canvas, (float)this.getWidth() - this.horizontalInset - this.buttonRadius, (float)this.getHeight() - this.verticalInset - this.buttonRadius, (float)this.getWidth() - this.horizontalInset + this.buttonRadius, (float)this.getHeight() - this.verticalInset + this.buttonRadius);
      this.drawTickRing(canvas, (float)this.getWidth() - this.horizontalInset - this.smallButtonRadius, (float)this.getHeight() - this.verticalInset - this.smallButtonRadius, (float)this.getWidth() - this.horizontalInset + this.smallButtonRadius, (float)this.getHeight() - this.verticalInset + this.smallButtonRadius);
      this.drawRing(canvas, (float)this.getWidth() - this.horizontalInset - this.tinyButtonRadius, (float)this.getHeight() - this.verticalInset - this.tinyButtonRadius, (float)this.getWidth() - this.horizontalInset + this.tinyButtonRadius, (float)this.getHeight() - this.verticalInset + this.tinyButtonRadius);
      this.drawHand(canvas, (float)this.getWidth() - this.horizontalInset, (float)this.getHeight() - this.verticalInset, this.buttonRadius, (float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, this.outerRadius, false);
      this.drawIconCentered(canvas, this.shareIcon, (int)((float)this.getWidth() - this.horizontalInset), (int)((float)this.getHeight() - this.verticalInset));
   }

   /**
    * Sets the bounds around the given centre at intrinsic size, with the same rounding as
    * drawCenterIcon, and draws; bounds are set again on every call.
    */
   public final void drawIconCentered(Canvas canvas, final VectorDrawableCompat icon, int centerX, int centerY) {
      int halfWidth = icon.getIntrinsicWidth() / 2;
      int halfHeight = icon.getIntrinsicHeight() / 2;
      icon.setBounds(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
      icon.draw(canvas);
   }

   public final void drawSquares(Canvas canvas) {
      // Squares centre at (-28dp, -28dp), (-28dp, +28dp) and (+28dp, -28dp) from the dial centre:
      // top-left, bottom-left and top-right, with none at bottom-right.
      RectF square = this.toRect(this.getWidth() / 2.0F - this.squareOffset - this.squareHalfSize, this.getHeight() / 2.0F - this.squareOffset - this.squareHalfSize, this.getWidth() / 2.0F - this.squareOffset + this.squareHalfSize, this.getHeight() / 2.0F - this.squareOffset + this.squareHalfSize);
      // addRect copies the rectangle's coordinates into the path, so the shared rectF can be
      // overwritten by the next toRect.
      this.path.addRect(square, Direction.CW);
      square = this.toRect(this.getWidth() / 2.0F - this.squareOffset - this.squareHalfSize, this.getHeight() / 2.0F + this.squareOffset - this.squareHalfSize, this.getWidth() / 2.0F - this.squareOffset + this.squareHalfSize, this.getHeight() / 2.0F + this.squareOffset + this.squareHalfSize);
      this.path.addRect(square, Direction.CW);
      square = this.toRect(this.getWidth() / 2.0F + this.squareOffset - this.squareHalfSize, this.getHeight() / 2.0F - this.squareOffset - this.squareHalfSize, this.getWidth() / 2.0F + this.squareOffset + this.squareHalfSize, this.getHeight() / 2.0F - this.squareOffset + this.squareHalfSize);
      this.path.addRect(square, Direction.CW);
      canvas.drawPath(this.path, this.accentThickPaint);
      // Without this reset the path would keep its squares and gain three more every frame.
      this.path.reset();
   }

   public final void drawSpinner(Canvas canvas) {
      // Three 96-degree arcs at 64dp start 120 degrees apart, leaving 24-degree gaps; adding
      // rotationAngle turns them clockwise, since drawArc angles grow clockwise from 3 o'clock.
      canvas.drawArc(this.toRect(this.getWidth() / 2.0F - this.spinnerRadius, this.getHeight() / 2.0F - this.spinnerRadius, this.getWidth() / 2.0F + this.spinnerRadius, this.getHeight() / 2.0F + this.spinnerRadius), this.rotationAngle + 0.0F, 96.0F, false, this.blurSpinnerPaint);
      canvas.drawArc(this.toRect(this.getWidth() / 2.0F - this.spinnerRadius, this.getHeight() / 2.0F - this.spinnerRadius, this.getWidth() / 2.0F + this.spinnerRadius, this.getHeight() / 2.0F + this.spinnerRadius), this.rotationAngle + 120.0F, 96.0F, false, this.blurSpinnerPaint);
      canvas.drawArc(this.toRect(this.getWidth() / 2.0F - this.spinnerRadius, this.getHeight() / 2.0F - this.spinnerRadius, this.getWidth() / 2.0F + this.spinnerRadius, this.getHeight() / 2.0F + this.spinnerRadius), this.rotationAngle + 240.0F, 96.0F, false, this.blurSpinnerPaint);
      // Three 20-degree arcs on the 60dp circle start at 76, 196 and 316 degrees, so they end at
      // 96, 216 and 336, lined up with the ends of the 64dp arcs.
      canvas.drawArc(this.toRect(this.getWidth() / 2.0F - this.spinnerOuterRadius, this.getHeight() / 2.0F - this.spinnerOuterRadius, this.getWidth() / 2.0F + this.spinnerOuterRadius, this.getHeight() / 2.0F + this.spinnerOuterRadius), this.rotationAngle + 76.0F, 20.0F, false, this.blurSpinnerPaint);
      canvas.drawArc(this.toRect(this.getWidth() / 2.0F - this.spinnerOuterRadius, this.getHeight() / 2.0F - this.spinnerOuterRadius, this.getWidth() / 2.0F + this.spinnerOuterRadius, this.getHeight() / 2.0F + this.spinnerOuterRadius), this.rotationAngle + 196.0F, 20.0F, false, this.blurSpinnerPaint);
      canvas.drawArc(this.toRect(this.getWidth() / 2.0F - this.spinnerOuterRadius, this.getHeight() / 2.0F - this.spinnerOuterRadius, this.getWidth() / 2.0F + this.spinnerOuterRadius, this.getHeight() / 2.0F + this.spinnerOuterRadius), this.rotationAngle + 316.0F, 20.0F, false, this.blurSpinnerPaint);
   }

   /**
    * Four vertical 24dp lines across the centre. base accumulates, giving x offsets -26, -16, 14
    * and 29dp from the centre; changing one step shifts every later line.
    */
   public final void drawBars(Canvas canvas) {
      float centerX = (float)this.getWidth() / 2.0F;
      float centerY = (float)this.getHeight() / 2.0F;
      float base = -Dimens.Companion.dp(26.0F);
      float halfH = Dimens.Companion.dp(12.0F);
      canvas.drawLine(centerX + base, centerY - halfH, centerX + base, centerY + halfH, this.accentPaint);
      base += Dimens.Companion.dp(10.0F);
      canvas.drawLine(centerX + base, centerY - halfH, centerX + base, centerY + halfH, this.accentPaint);
      base += Dimens.Companion.dp(30.0F);
      canvas.drawLine(centerX + base, centerY - halfH, centerX + base, centerY + halfH, this.accentPaint);
      base += Dimens.Companion.dp(15.0F);
      canvas.drawLine(centerX + base, centerY - halfH, centerX + base, centerY + halfH, this.accentPaint);
   }

   /**
    * Same accumulating scheme with thinner paint: offsets -22, -19, -14, 16, 18, 22, 24 and 27dp.
    */
   public final void drawTicks(Canvas canvas) {
      float centerX = (float)this.getWidth() / 2.0F;
      float centerY = (float)this.getHeight() / 2.0F;
      float base = -Dimens.Companion.dp(22.0F);
      float halfH = Dimens.Companion.dp(12.0F);
      canvas.drawLine(centerX + base, centerY - halfH, centerX + base, centerY + halfH, this.accentThinPaint);
      base += Dimens.Companion.dp(3.0F);
      canvas.drawLine(centerX + base, centerY - halfH, centerX + base, centerY + halfH, this.accentThinPaint);
      base += Dimens.Companion.dp(5.0F);
      canvas.drawLine(centerX + base, centerY - halfH, centerX + base, centerY + halfH, this.accentThinPaint);
      base += Dimens.Companion.dp(30.0F);
      canvas.drawLine(centerX + base, centerY - halfH, centerX + base, centerY + halfH, this.accentThinPaint);
      base += Dimens.Companion.dp(2.0F);
      canvas.drawLine(centerX + base, centerY - halfH, centerX + base, centerY + halfH, this.accentThinPaint);
      base += Dimens.Companion.dp(4.0F);
      canvas.drawLine(centerX + base, centerY - halfH, centerX + base, centerY + halfH, this.accentThinPaint);
      base += Dimens.Companion.dp(2.0F);
      canvas.drawLine(centerX + base, centerY - halfH, centerX + base, centerY + halfH, this.accentThinPaint);
      base += Dimens.Companion.dp(3.0F);
      canvas.drawLine(centerX + base, centerY - halfH, centerX + base, centerY + halfH, this.accentThinPaint);
   }

   /**
    * Full circle drawn as glow, then as a 1dp stroke on the same bounds; toRect is called again
    * for the second arc because both calls share rectF.
    */
   public final void drawButtonRing(Canvas canvas, float left, float top, float right, float bottom) {
      canvas.drawArc(this.toRect(left, top, right, bottom), 0.0F, 360.0F, false, this.blurRingPaint);
      canvas.drawArc(this.toRect(left, top, right, bottom), 0.0F, 360.0F, false, this.mainThinPaint);
   }

   public final void drawTickRing(Canvas canvas, float left, float top, float right, float bottom) {
      for(int i = 0; i < 12; ++i) {
         // Twelve 10-degree arcs start every 30 degrees, leaving 20-degree gaps. Subtracting
         // rotationAngle turns this ring counter-clockwise, against the spinner: at rotationAngle
         // 10 the first arc starts at -10 degrees.
         float startAngle = 360.0F / 12 * i - this.rotationAngle;
         canvas.drawArc(this.toRect(left, top, right, bottom), startAngle, 10.0F, false, this.blurTickPaint);
      }

   }

   public final void drawRing(Canvas canvas, float left, float top, float right, float bottom) {
      // Static hairline circle; it does not depend on rotationAngle.
      canvas.drawArc(this.toRect(left, top, right, bottom), 0.0F, 360.0F, false, this.blurHairlinePaint);
   }

   // Draws a short stem above or below the ring and a line from its end towards the dial of the given radius around the center
   public final void drawHand(Canvas canvas, float ringX, float ringY, float ringRadius, float centerX, float centerY, float length, boolean stemBelow) {
      // ringRadius is reused as the signed offset from the ring centre to the stem end: +56dp (40
      // + 16) below the ring or -56dp above it. stemLength points back toward the ring, so the
      // stem spans the 16dp between ring edge and stem end.
      ringRadius = stemBelow ? ringRadius + this.needleLength : -ringRadius - this.needleLength;
      float stemLength = stemBelow ? -this.needleLength : this.needleLength;
      float needleStartY = ringRadius + ringY;
      // atan2 gives the direction from the stem end to the dial centre; negatives are shifted into
      // 0..360 degrees, then the value is turned into radians. The shift adds a full turn, so
      // neither cos nor sin changes.
      this.needleAngle = Math.toDegrees(Math.atan2(centerY - needleStartY, centerX - ringX));
      if (this.needleAngle < 0.0D) {
         this.needleAngle += 360.0D;
      }

      this.needleAngle = this.needleAngle / 360.0D * 6.283185307179586D;
      double cos = Math.cos(this.needleAngle);
      double sin = Math.sin(this.needleAngle);
      // The line ends at the centre minus length along that direction, the point on the dial
      // circle facing the stem end. Example: with the stem end straight above the centre, atan2
      // gives 90 degrees, cos 0, sin 1, so the line ends at (centerX, centerY - length), the
      // dial's top.
      canvas.drawLine(ringX, needleStartY, centerX - (float)(cos * length), centerY - (float)(sin * length), this.blurThinPaint);
      // Each segment gets a hairline pass, then a glow pass.
      canvas.drawLine(ringX, needleStartY, centerX - (float)(cos * length), centerY - (float)(sin * length), this.blurStrokePaint);
      // Vertical stem from the ring edge at ringY ± 40dp to the stem end.
      canvas.drawLine(ringX, needleStartY + stemLength, ringX, needleStartY, this.blurThinPaint);
      canvas.drawLine(ringX, needleStartY + stemLength, ringX, needleStartY, this.blurStrokePaint);
   }

   /**
    * Overwrites and returns the shared rectF instead of allocating one per call, so drawing a
    * frame creates no RectF objects; the result is valid only until the next call.
    */
   public final RectF toRect(float left, float top, float right, float bottom) {
      this.rectF.left = left;
      this.rectF.right = right;
      this.rectF.top = top;
      this.rectF.bottom = bottom;
      return this.rectF;
   }

   public final void setCallback(MainMenuCallback callback) {
      this.callback = callback;
   }

   /**
    * Runs when the surface becomes available; a new DrawThread is made each time because a Thread
    * can be started only once.
    */
   @Override
   public void surfaceCreated(SurfaceHolder surfaceHolder) {
      this.drawThread = new DrawThread(this, surfaceHolder);
      this.drawThread.setRunning(true);
      this.drawThread.start();
   }

   /**
    * Nothing to do, since every frame reads getWidth and getHeight afresh.
    */
   @Override
   public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
   }

   @Override
   public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
      // Clearing running lets the loop finish its current frame and exit; join blocks until it
      // has, so no frame is drawn after this returns.
      this.drawThread.setRunning(false);
      boolean retry = true;

      while(retry) {
         try {
            this.drawThread.join();
            retry = false;
         } catch (InterruptedException e) {
            // keep waiting until the draw thread has finished
         }
      }

   }

   /**
    * One animation frame. CLEAR wipes the buffer to transparent first, because the surface is
    * translucent and lockCanvas does not guarantee the previous contents. Rotation steps before
    * any drawing, so every part uses one angle. Later draws sit on top: the top-left button lies
    * under the dial, the other three over it.
    */
   public final void drawFrame(Canvas canvas) {
      canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
      this.advanceRotation();
      this.drawTopLeftButton(canvas);
      this.drawBackdrop(canvas);
      this.drawBottomRightButton(canvas);
      this.drawBottomLeftButton(canvas);
      this.drawTopRightButton(canvas);
   }

   // Dispatches a tap inside the central dial or one of the four corner buttons to the callback
   public final boolean handleTouch(MotionEvent event) {
      int centerX = this.getWidth() / 2;
      int centerY = this.getHeight() / 2;
      float xDiff = event.getX() - (float)centerX;
      float yDiff = event.getY() - (float)centerY;
      // Compares squared distance with squared radius, avoiding a square root; the strict < makes
      // a touch exactly on the edge miss. Order is dial, top-right, top-left, bottom-left,
      // bottom-right, and the first hit wins.
      if ((float)Math.pow(xDiff, 2.0D) + (float)Math.pow(yDiff, 2.0D) < (float)Math.pow(this.outerRadius, 2.0D)) {
         this.callback.onScanCameraClicked();
         return true;
      }

      // Top-right button, drawn with the image icon.
      float ringMidX = (float)this.getWidth() - this.horizontalInset;
      float ringMidY = this.verticalInset;
      xDiff = event.getX() - ringMidX;
      yDiff = event.getY() - ringMidY;
      if ((float)Math.pow(xDiff, 2.0D) + (float)Math.pow(yDiff, 2.0D) < (float)Math.pow(this.buttonRadius, 2.0D)) {
         this.callback.onScanImageClicked();
         return true;
      }

      // Top-left button, drawn with the more-apps icon.
      ringMidX = this.horizontalInset;
      ringMidY = this.verticalInset;
      xDiff = event.getX() - ringMidX;
      yDiff = event.getY() - ringMidY;
      if ((float)Math.pow(xDiff, 2.0D) + (float)Math.pow(yDiff, 2.0D) < (float)Math.pow(this.buttonRadius, 2.0D)) {
         this.callback.onMoreAppsClicked();
         return true;
      }

      // Bottom-left button, drawn with the settings icon.
      ringMidX = this.horizontalInset;
      ringMidY = (float)this.getHeight() - this.verticalInset;
      xDiff = event.getX() - ringMidX;
      yDiff = event.getY() - ringMidY;
      if ((float)Math.pow(xDiff, 2.0D) + (float)Math.pow(yDiff, 2.0D) < (float)Math.pow(this.buttonRadius, 2.0D)) {
         this.callback.onSettingsClicked();
         return true;
      }

      // Bottom-right button, drawn with the share icon.
      ringMidX = (float)this.getWidth() - this.horizontalInset;
      ringMidY = (float)this.getHeight() - this.verticalInset;
      xDiff = event.getX() - ringMidX;
      yDiff = event.getY() - ringMidY;
      if ((float)Math.pow(xDiff, 2.0D) + (float)Math.pow(yDiff, 2.0D) < (float)Math.pow(this.buttonRadius, 2.0D)) {
         this.callback.onShareClicked();
         return true;
      }

      // The release fell outside every hit circle.
      return false;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Down and move return true so the view keeps receiving the gesture. The hit test runs only
      // on up, at the release position. Any other action, such as cancel, returns false and
      // triggers nothing.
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

   public static final class DrawThread extends Thread {
      /**
       * volatile so the false written by surfaceDestroyed on the UI thread is seen by the loop on
       * this thread.
       */
      public volatile boolean running;
      public SurfaceHolder surfaceHolder;
      public final MainMenu mainMenu;

      public final void setRunning(boolean isRunning) {
         this.running = isRunning;
      }

      @Override
      public void run() {
         try {
            // Thread.run does nothing here because this thread was built without a Runnable.
            super.run();
            Canvas canvas = null;

            while(this.running) {
               canvas = null;

               try {
                  // Locks the whole surface; a null result means no canvas is available, and the
                  // thread sleeps about one 60Hz frame instead of spinning.
                  canvas = this.surfaceHolder.lockCanvas(null);
                  if (canvas == null) {
                     sleep(16L);
                  } else {
                     synchronized(this.surfaceHolder) {
                        this.mainMenu.drawFrame(canvas);
                     }
                  }
               } finally {
                  // Only a canvas that was actually locked is posted, and the finally block posts
                  // it even when drawFrame throws.
                  if (canvas != null) {
                     this.surfaceHolder.unlockCanvasAndPost(canvas);
                  }

               }
            }
         } catch (InterruptedException e) {
            // An interrupt during sleep ends the loop; the InterruptedException leaves run
            // unchecked.
            throw rethrowUnchecked(e);
         }

      }

      // Rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
         // The cast to T is unchecked and erased, so the same exception object is thrown
         // unchanged; the RuntimeException return type only lets callers write throw.
         throw (T) thrown;
      }

      /**
       * Keeps the view to draw and the holder to lock; surfaceCreated starts the thread.
       */
      public DrawThread(MainMenu mainMenu, SurfaceHolder surfaceHolder) {
         super();
         this.mainMenu = mainMenu;
         this.surfaceHolder = surfaceHolder;
      }
   }
}
