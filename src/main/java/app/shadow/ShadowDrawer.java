/*
 * Holds the shared gradient tables and the per-instance paints and colors for drawing a shadow.
 * setColorAlphas derives three shades of one color and sets the fill paint to the strongest.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

/** Holds the colors and paints used to draw a shadow. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ShadowDrawer {

  /**
   * Each colors array has as many slots as its stops array: three for ambient and four for spot.
   */
  public static final int[] ambientShadowColors = new int[3];
  public static final float[] ambientShadowStops = {0.0f, 0.5f, 1.0f};
  public static final int[] spotShadowColors = new int[4];
  public static final float[] spotShadowStops = {0.0f, 0.0f, 0.5f, 1.0f};

  public int startAlpha;
  public int midAlpha;
  public int endAlpha;
  public final Path path;
  public Paint clearPaint;
  @NonNull public final Paint fillPaint = new Paint();
  @NonNull public final Paint edgePaint;
  @NonNull public final Paint cornerPaint;

  public ShadowDrawer() {
    path = new Path();
    clearPaint = new Paint();

    // Runs after fillPaint exists, since fillPaint is set at its declaration and is the only paint
    // setColorAlphas touches.
    setColorAlphas(Color.BLACK);

    clearPaint.setColor(Color.TRANSPARENT);

    edgePaint = new Paint(Paint.DITHER_FLAG);
    edgePaint.setStyle(Paint.Style.FILL);
    // Copies edgePaint after its style is set, so the corner paint also starts dithered and
    // filled.
    cornerPaint = new Paint(edgePaint);
  }

  public final void setColorAlphas(int shadowColor) {
    // Each value is the full color with a new alpha, not an alpha alone; for black, 0x44 gives
    // 0x44000000.
    startAlpha = ColorUtils.setAlphaComponent(shadowColor, 0x44 /* 27% */);
    midAlpha = ColorUtils.setAlphaComponent(shadowColor, 0x14 /* 8% */);
    endAlpha = ColorUtils.setAlphaComponent(shadowColor, 0 /* 0% */);
    fillPaint.setColor(startAlpha);
  }
}
