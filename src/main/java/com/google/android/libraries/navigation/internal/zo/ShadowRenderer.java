/*
 * Paints soft shadow edges onto a Canvas: drawRadialShadow fills a pie-shaped corner with a radial
 * gradient, and drawLinearShadow fills a rectangle with a vertical one. setShadowColor sets three
 * alpha levels of one color that both draw methods read, and fillPaint gets the strongest of them.
 * Each draw call saves the canvas, applies the optional matrix, draws and restores. Each draw call
 * also changes the RectF it is given.
 */
package com.google.android.libraries.navigation.internal.zo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

/** Renders shapes with shadows onto a {@link Canvas}. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ShadowRenderer {

  @NonNull public final Paint fillPaint = new Paint();
  private final Path path = new Path();
  private final Paint pathPaint = new Paint();
  @NonNull private final Paint radialPaint;
  @NonNull private final Paint linearPaint;

  private int startColor;
  private int middleColor;
  private int endColor;

  // Reused color array for the radial gradient.
  private static final int[] radialColors = new int[4];

  // Reused color array for the linear gradient.
  private static final int[] linearColors = new int[3];

  /**
   * Shared by all instances; drawRadialShadow overwrites entries 1 and 2 on every call that
   * reaches the gradient.
   */
  private static final float[] radialPositions = new float[] {0f, 0f, .5f, 1f};
  private static final float[] linearPositions = new float[] {0f, .5f, 1f};

  public ShadowRenderer() {
    this(Color.BLACK);
  }

  private ShadowRenderer(int color) {
    setShadowColor(color);
    pathPaint.setColor(Color.TRANSPARENT);
    radialPaint = new Paint(Paint.DITHER_FLAG);
    radialPaint.setStyle(Paint.Style.FILL);
    linearPaint = new Paint(radialPaint);
  }

  /** Render radial shadow on a canvas. */
  public final void drawRadialShadow(
      @NonNull Canvas canvas,
      @Nullable Matrix matrix,
      @NonNull RectF rectF,
      int rotateDirection,
      float startAngle,
      float rotateAngle) {
    // A negative sweep reverses the colors and draws without the wedge clip.
    boolean rotateEnabled = rotateAngle < 0;
    if (rotateEnabled) {
      radialColors[0] = Color.TRANSPARENT;
      radialColors[1] = endColor;
      radialColors[2] = middleColor;
      radialColors[3] = startColor;
    } else {
      // Builds the wedge from the center along the arc of the box before it is grown; the wedge is
      // clipped out below.
      path.rewind();
      path.moveTo(rectF.centerX(), rectF.centerY());
      path.arcTo(rectF, startAngle, rotateAngle);
      path.close();

      // Grows the caller's box by rotateDirection on every side, so 10 turns an 80-wide box into
      // one 100 wide.
      rectF.inset(-rotateDirection, -rotateDirection);

      radialColors[0] = Color.TRANSPARENT;
      radialColors[1] = startColor;
      radialColors[2] = middleColor;
      radialColors[3] = endColor;
    }
    float radius = rectF.width() / 2f;
    // An empty or inverted box draws nothing, though the box may already have been grown.
    if (radius <= 0) {
      return;
    }
    // With radius 50 and rotateDirection 10, the shadow band starts at 0.8 of the radius and the
    // middle color sits at 0.9, halfway to the edge.
    float innerProportion = 1f - (float) rotateDirection / radius;
    radialPositions[1] = innerProportion;
    radialPositions[2] = innerProportion + ((1f - innerProportion) / 2f);
    RadialGradient radialGradient =
        new RadialGradient(
            rectF.centerX(),
            rectF.centerY(),
            radius,
            radialColors,
            radialPositions,
            Shader.TileMode.CLAMP);

    radialPaint.setShader(radialGradient);
    canvas.save();
    canvas.concat(matrix);
    // Stretches the circular gradient vertically by height/width so it fits a non-square box.
    canvas.scale(1f, rectF.height() / rectF.width());
    if (!rotateEnabled) {
      canvas.clipPath(path, Region.Op.DIFFERENCE);
      canvas.drawPath(path, pathPaint);
    }
    canvas.drawArc(rectF, startAngle, rotateAngle, true, radialPaint);
    canvas.restore();
  }

  /** Renders a linear shadow onto the canvas. */
  public final void drawLinearShadow(
      @NonNull Canvas canvas, @Nullable Matrix matrix, @NonNull RectF rect, int pinDrop) {
    // Together these two steps move only the top edge up by pinDrop: top 10, bottom 20 and pinDrop
    // 5 give top 5, bottom 20.
    rect.bottom += pinDrop;
    rect.offset(0, -pinDrop);

    // From top to bottom the alpha goes 0, 20, 68, so the shadow is darkest at the bottom edge.
    linearColors[0] = endColor;
    linearColors[1] = middleColor;
    linearColors[2] = startColor;
    Shader linearGradient =
        new LinearGradient(
            rect.left,
            rect.top,
            rect.left,
            rect.bottom,
            linearColors,
            linearPositions,
            Shader.TileMode.CLAMP);
    linearPaint.setShader(linearGradient);
    canvas.save();
    canvas.concat(matrix);
    canvas.drawRect(rect, linearPaint);
    canvas.restore();
  }

  /** Sets the shadow color. */
  public final void setShadowColor(int shadowColor) {
    // Overrides any alpha already in shadowColor with 68, 20 and 0 out of 255.
    startColor = ColorUtils.setAlphaComponent(shadowColor, 68);
    middleColor = ColorUtils.setAlphaComponent(shadowColor, 20);
    endColor = ColorUtils.setAlphaComponent(shadowColor, 0);
    fillPaint.setColor(startColor);
  }
}
