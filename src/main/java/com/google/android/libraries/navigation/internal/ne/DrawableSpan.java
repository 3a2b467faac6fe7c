package com.google.android.libraries.navigation.internal.ne;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * A {@link ReplacementSpan} implementation that draws a fixed label with a colored roundrect
 * background.
 */
public final class DrawableSpan extends ReplacementSpan {
  private final String label;
  private final int backgroundColor;
  private final int textColor;
  private final float horizontalPaddingRatio;
  private final float paddingScale;

  // Shared scratch objects reused across calls
  private static final Rect sharedTextBounds = new Rect();
  /**
   * These scratch objects are static and shared by every instance. draw and getSize must therefore
   * not run at the same time on different threads.
   */
  private static final RectF sharedRectF = new RectF();

  // The last two parameters are ignored; fixed ratios are always used.
  public DrawableSpan(String label, int backgroundColor, int textColor,
      float horizontalPaddingRatio, float paddingScale) {
    this.label = label;
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
    this.horizontalPaddingRatio = 0.4f;
    this.paddingScale = 0.5f;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
      int bottom, Paint paint) {
    final int originalColor = paint.getColor();
    final Paint.Style originalStyle = paint.getStyle();
    final float textSize = paint.getTextSize();
    final int paddingPx = paddingFor(textSize);
    // With a 20px text size, the padding is round(20 * 0.5) = 10px and the corner radius is 20 *
    // 0.4 = 8px.
    final float roundRxRy = textSize * horizontalPaddingRatio;

    paint.setColor(backgroundColor);
    paint.setStyle(Paint.Style.FILL);
    // the returned text bounds are relative to (0, 0)
    paint.getTextBounds(label, 0, label.length(), sharedTextBounds);
    // The bounds are relative to the baseline origin. Growing them by the padding and then
    // shifting right by the padding puts the left edge at x. For a 40px-wide label with 10px
    // padding, the box runs from x to x + 60.
    sharedTextBounds.inset(-paddingPx, -paddingPx);
    sharedTextBounds.offset((int) x + paddingPx, y);
    sharedRectF.set(sharedTextBounds);
    canvas.drawRoundRect(sharedRectF, roundRxRy, roundRxRy, paint);

    paint.setColor(textColor);
    // Only color and style are restored on the caller's paint. The cleared shadow layer stays
    // cleared.
    paint.setStyle(originalStyle);
    paint.clearShadowLayer(); // Draw the label without a shadow
    canvas.drawText(label, x + paddingPx, y, paint);

    paint.setColor(originalColor);
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end,
      Paint.FontMetricsInt fontMetrics) {
    // the returned text bounds are relative to (0, 0)
    paint.getTextBounds(label, 0, label.length(), sharedTextBounds);
    final int paddingPx = paddingFor(paint.getTextSize());
    // fontMetrics is null when only the width is needed. Otherwise the line is grown by the
    // padding above and below, so the background fits vertically.
    if (fontMetrics != null) {
      // expand the fontMetrics by the padding
      Paint.FontMetricsInt updatedFontMetrics = paint.getFontMetricsInt();
      fontMetrics.top = updatedFontMetrics.top - paddingPx;
      fontMetrics.bottom = updatedFontMetrics.bottom + paddingPx;
      fontMetrics.ascent = updatedFontMetrics.ascent - paddingPx;
      fontMetrics.descent = updatedFontMetrics.descent + paddingPx;
      fontMetrics.leading = updatedFontMetrics.leading;
    }
    // This matches the box drawn in draw. A 40px label with 10px padding gives 60.
    return sharedTextBounds.width() + 2 * paddingPx;
  }

  private int paddingFor(float textSize) {
    return Math.round(textSize * paddingScale);
  }
}
