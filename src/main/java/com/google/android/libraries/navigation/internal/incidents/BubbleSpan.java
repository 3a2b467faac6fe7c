package com.google.android.libraries.navigation.internal.incidents;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.routing2.LineStyle;
import com.google.android.libraries.navigation.internal.routing2.TransitLine;
import com.google.android.libraries.navigation.internal.resources2.ColorRes2;
import com.google.android.libraries.navigation.internal.resources3.TransitColors;
import com.google.android.libraries.navigation.internal.resources3.TransitDimens;
import com.google.android.libraries.navigation.internal.util.ColorUtil;
import com.google.android.libraries.navigation.internal.util.LayoutUtils;

/**
 * A {@link ReplacementSpan} which draws text with a bubble-style outline.
 */
public class BubbleSpan extends ReplacementSpan {

  /** The paint for the interior of the bubble. */
  private final Paint fillPaint = new Paint();

  /** The paint for the outline of the bubble. */
  private final Paint strokePaint = new Paint();

  /** Re-usable Path object for drawing the bubble. */
  private final Path path = new Path();

  /** Re-usable FontMetrics object. */
  private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

  /** Re-usable RectF object for calculating arcs. */
  private final RectF bounds = new RectF();

  /** True if the layout direction is right-to-left. */
  private final boolean isRtl;

  /** Color to use for text in the bubble. */
  @ColorInt private final int textColor;

  /** Color to use for the bubble's outline if the span's fill color has low contrast. */
  @ColorInt private final int outlineColor;

  /**
   * Inner corner radius for mod box style bubbles in px. Used for corners on a side without an
   * arrow.
   */
  private final float innerRadius;

  /** Corner radius in px. Used for the rounded corners of an arrow. */
  private final float cornerRadius;

  /** Width of the arrow base in px. */
  private final float tailWidth;

  /** Overlap in px subtracted from the width of an arrow. */
  private final float tailInset;

  /** Horizontal inset in px on a side without an arrow. */
  private final float arrowInset;

  /** Width of the stroke in px. */
  private final float strokeWidth;

  /** Flag to compare the fill color against the surface color by contrast ratio. */
  private final boolean strictContrast;

  /** Flag to enable or disable the bubble's left arrow. */
  private boolean hasLeftArrow;

  /** Flag to enable or disable the bubble's right arrow. */
  private boolean hasRightArrow;

  /** Flag to enable or disable the bubble's left tail. */
  private final boolean hasLeftTail;

  /** Flag to enable or disable the bubble's right tail. */
  private boolean hasRightTail;

  /**
   * The minimum amount of horizontal padding needed for this span to be at least as wide as the
   * span's target width. Calculated by updatePadding.
   */
  private int padding;

  /** A cached truncated version of the text to draw. */
  private CharSequence ellipsizedText;

  /** The width of the laid out text to draw within the bubble. */
  private int textWidth;

  /** The width of the ellipsis character. */
  private int ellipsisWidth = 0;

  /** Flag to indicate the span should truncate the text and add an ellipsis if needed. */
  private boolean ellipsized = false;

  /** Flag to indicate that the span has been measured. */
  private boolean measured = false;

  /** Flag to indicate that the contents of the span should be drawn. */
  private boolean visible = true;

  /** An optional minimum width in pixels. */
  public Integer targetWidth;

  /** An optional target height in pixels. */
  public Integer maxHeight;

  /** An optional maximum width in pixels. */
  public Integer maxWidth;

  /**
   * Tag for this class's log output; the string is passed through as given.
   */
  private static final Logger2 logger = Logger2.create(
      "com/google/android/libraries/navigation/internal/df/p");


  /**
   * Uses the resource span background as the fill whenever the line style defines no usable
   * background color.
   */
  public BubbleSpan(TransitLine busInfo, boolean hasLeftTail, boolean hasRightTail, Resources res) {
    this(busInfo, hasLeftTail, hasRightTail, res,
        res.getColor(TransitColors.TRANSIT_LINE_SPAN_BACKGROUND));
  }

  public BubbleSpan(TransitLine busInfo, boolean hasLeftTail, boolean hasRightTail, Resources resources,
                    @ColorInt int fillColor) {
    this.hasLeftTail = hasLeftTail;
    this.hasRightTail = hasRightTail;
    // Stroke width comes first because the two corner radii below are shrunk by half of it.
    this.strokeWidth = resources.getDimension(TransitDimens.STROKE_WIDTH);
    float strokeRadius = strokeWidth / 2.0f;
    float modBoxCornerRadius = resources.getDimension(
        TransitDimens.MOD_BOX_BORDER_CORNER_RADIUS);
    float cornerRadius = resources.getDimension(TransitDimens.SLASH_BORDER_CORNER_RADIUS);
    arrowInset = modBoxCornerRadius + resources.getDimension(
        TransitDimens.MOD_BOX_PADDING);
    float arrowLength = resources.getDimension(TransitDimens.ALTERNATE_TRIANGLE_WIDTH);
    // Arrow base spans one rounded corner plus the triangle length, so the arrow tip keeps its
    // rounded corner.
    tailWidth = cornerRadius + arrowLength;
    // The stroke is centered on the path, so subtracting half the stroke keeps the outer edge of
    // the stroked corner at the resource radius.
    innerRadius =  modBoxCornerRadius - strokeRadius;
    this.cornerRadius = cornerRadius - strokeRadius;
    tailInset = resources.getDimension(TransitDimens.MOD_ALTERNATE_TRIANGLE_OVERLAP);
    strictContrast = false;
    // Despite the method name, this value is used only as the text color in draw.
    textColor = resolveStrokeColor(busInfo,
        resources.getColor(TransitColors.TRANSIT_LINE_SPAN_FOREGROUND));
    outlineColor = resources.getColor(TransitColors.TRANSIT_LINE_SPAN_STROKE);

    isRtl = LayoutUtils.isRightToLeft(resources.getConfiguration());
    // The tail flags describe logical sides, while the arrow flags describe physical sides. In RTL
    // the right tail controls the left arrow, so a side gets an arrow exactly when the matching
    // logical side has no tail.
    hasLeftArrow = (!isRtl && !hasLeftTail) || (isRtl && !hasRightTail);
    hasRightArrow = (!isRtl && !hasRightTail) || (isRtl && !hasLeftTail);

    // Colors with a transparent alpha will produce a combined color that is composited with white.
    int surfaceColor = resources.getColor(ColorRes2.DAYNIGHT_WHITE);
    // Translucent line colors are flattened over white by resolveFillColor before the contrast
    // check runs.
    configurePaints(surfaceColor, resolveFillColor(busInfo, fillColor));
  }

  /** Re-configures the paints to use a new fill color. */
  private void configurePaints(@ColorInt int surfaceColor, @ColorInt int fillColor) {
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(fillColor);

    // Minimum contrast ratio of the fill color against the surface color.
    double minContrast = 3;
    double contrast = ColorUtils.calculateContrast(surfaceColor, fillColor);
    // Use a custom stroke color if the fill contrast is not strong enough.
    // Directly compare to the brightness of the fill color if a lower-contrast fill color is
    // required.
    boolean isBubbleInvisible = strictContrast ? contrast < minContrast :
            !ColorUtil.isDarkColor(fillColor);

    if (isBubbleInvisible) {
      // Blend the outline color with the fill color.
      int blendedOutlineColor = ColorUtils.compositeColors(outlineColor, fillColor);

      // Fall back to the plain outline color if blending does not raise the contrast.
      if (!(ColorUtils.calculateContrast(surfaceColor, blendedOutlineColor) > contrast)) {
        blendedOutlineColor = outlineColor;
      }

      strokePaint.setColor(blendedOutlineColor);
    } else {
      strokePaint.setColor(fillColor);
    }
    strokePaint.setAntiAlias(true);

    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeWidth);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
  }

  /** Caches the width of the ellipsis character in the current text typeface. */
  private void measureEllipsisWidth(Paint paint) {
    // Measures the ellipsis glyph at index 0 to 1 only. The result is cached in ellipsisWidth and
    // is not read by the drawing code.
    String ellipsis = "…";
    ellipsisWidth = (int) paint.measureText(ellipsis, 0, 1);
  }

  /**
   * Updates the span's internal padding with the desired padding for the span's
   * total width, if a target width has been set.
   */
  private void updatePadding() {
    // Uses textWidth from the latest getSize, so this must run after the text is measured.
    int totalWidth = textWidth + getTailWidth();
    padding = 0;

    if (targetWidth != null && totalWidth < targetWidth) {
      int delta = targetWidth - totalWidth;
      // Without a maxWidth the padding equals delta. With a maxWidth the padding is capped so the
      // span never grows past it. For example, text 40 plus tails 20 with targetWidth 100 and
      // maxWidth 80 gives padding 20. If the content already exceeds maxWidth, maxDelta is
      // negative and padding shrinks the span.
      int maxDelta = maxWidth != null ? maxWidth - totalWidth : delta;

      // The span may need padding to be as wide as the target width.
      padding = (maxDelta < delta ? maxDelta : delta);
    }
  }

  /** Helper to calculate the combined width that will be needed for the bubble's tails. */
  private int getTailWidth() {
    float tailWidth = 0f;

    // A side with a tail only gets the flat inset, while a side without a tail reserves room for a
    // full arrow. The right arrow overlaps by tailInset, so less width is reserved on that side.
    tailWidth += hasLeftTail ? this.arrowInset : this.tailWidth;
    tailWidth += hasRightTail ? this.arrowInset : this.tailWidth - tailInset;

    // Truncates toward zero, so sub-pixel tail widths are dropped from the reported span size.
    return (int) tailWidth;
  }

  /** Helper to add an arc to the current path. */
  private final void addArc(float cx, float cy, float r, float start, float sweep) {
    bounds.set(cx - r, cy - r, cx + r, cy + r);
    path.arcTo(bounds, start, sweep);
  }

  /** Draws the bubble for left-to-right layouts. */
  private final void drawLtrBubble(float left, float top, float baseline, Canvas canvas) {
    // Removes one and a half stroke widths from the right edge. Half of that offsets the shift
    // already applied to left in draw, and the rest keeps the stroke inside the measured width.
    float right = left + textWidth + padding - strokeWidth * 1.5f;

    float dx = tailWidth - cornerRadius;
    float dy = baseline - top;
    // theta is half the angle of the arrow slope. An arc of radius cornerRadius tangent to both
    // the slope and a horizontal edge has its center dxTail along the edge from the tip. For
    // example, dy 20 and dx 20 give theta 22.5 degrees, so dxTail is about 2.41 times
    // cornerRadius.
    float theta = (float) Math.atan(dy / dx) / 2.0f;
    float dxTail = (float) (cornerRadius / Math.tan(theta));
    float dyTail = (float) (cornerRadius * Math.tan(theta));
    float thetaDeg = (float) Math.toDegrees(theta);

    path.reset();
    // Draw the bottom-left corner going clockwise.
    if (hasLeftArrow) {
      float cx = left - tailWidth + dxTail;
      float cy = baseline - cornerRadius;
      // Sweeps from the bottom edge around the tip. The second arc then turns onto the top edge,
      // so the arcs join into one outline.
      addArc(cx, cy, cornerRadius, 90.0f, 180.0f - 2.0f * thetaDeg);

      cx = left - cornerRadius + dyTail;
      cy = top + cornerRadius;
      addArc(cx, cy, cornerRadius, 270.0f - 2.0f * thetaDeg, 2.0f * thetaDeg);
    } else {
      float cx = left - arrowInset + innerRadius;
      float cy = baseline - innerRadius;
      addArc(cx, cy, innerRadius, 90.0f, 90.0f);

      cx = left - arrowInset + innerRadius;
      cy = top + innerRadius;
      addArc(cx, cy, innerRadius, 180.0f, 90.0f);
    }

    // Draw the top-right corner going clockwise.
    if (hasRightArrow) {
      float cx = right + tailWidth - dxTail;
      float cy = top + cornerRadius;
      addArc(cx, cy, cornerRadius, 270.0f, 180.0f - 2.0f * thetaDeg);

      cx = right + cornerRadius - dyTail;
      cy = baseline - cornerRadius;
      addArc(cx, cy, cornerRadius, 90.0f - 2.0f * thetaDeg, 2.0f * thetaDeg);
    } else {
      float cx = right + arrowInset - innerRadius;
      float cy = top + innerRadius;
      addArc(cx, cy, innerRadius, 270.0f, 90.0f);

      cx = right + arrowInset - innerRadius;
      cy = baseline - innerRadius;
      addArc(cx, cy, innerRadius, 0.0f, 90.0f);
    }
    // Closing the path draws the top and bottom straight edges between the corner arcs implicitly,
    // because arcTo connects each arc to the previous point.
    path.close();
    canvas.drawPath(path, fillPaint);
    canvas.drawPath(path, strokePaint);
  }

  /** Draws the bubble for right-to-left layouts. */
  private final void drawRtlBubble(float left, float top, float baseline, Canvas canvas) {
    float right = left + textWidth + padding - strokeWidth * 1.5f;

    float dx = tailWidth - cornerRadius;
    float dy = baseline - top;
    float theta = (float) Math.atan(dy / dx) / 2.0f;
    float dxTail = (float) (cornerRadius / Math.tan(theta));
    float dyTail = (float) (cornerRadius * Math.tan(theta));
    float thetaDeg = (float) Math.toDegrees(theta);

    path.reset();
    // Draw the top-right corner going clockwise.
    if (hasRightArrow) {
      float cx = right + cornerRadius - dyTail;
      float cy = top + cornerRadius;
      addArc(cx, cy, cornerRadius, 270.0f, 2.0f * thetaDeg);

      cx = right + tailWidth - dxTail;
      cy = baseline - cornerRadius;
      addArc(cx, cy, cornerRadius, 2.0f * thetaDeg + 270.0f, 180.0f - 2.0f * thetaDeg);
    } else {
      float cx = right + arrowInset - innerRadius;
      float cy = top + innerRadius;
      addArc(cx, cy, innerRadius, 270.0f, 90.0f);

      cx = right + arrowInset - innerRadius;
      cy = baseline - innerRadius;
      addArc(cx, cy, innerRadius, 0.0f, 90.0f);
    }

    // Draw the bottom-left corner going clockwise.
    if (hasLeftArrow) {
      float cx = left - cornerRadius + dyTail;
      float cy = baseline - cornerRadius;
      addArc(cx, cy, cornerRadius, 90.0f, 2.0f * thetaDeg);

      cx = left - tailWidth + dxTail;
      cy = top + cornerRadius;
      addArc(cx, cy, cornerRadius, 2.0f * thetaDeg + 90.0f, 180.0f - 2.0f * thetaDeg);
    } else {
      float cx = left - arrowInset + innerRadius;
      float cy = baseline - innerRadius;
      addArc(cx, cy, innerRadius, 90.0f, 90.0f);

      cx = left - arrowInset + innerRadius;
      cy = top + innerRadius;
      addArc(cx, cy, innerRadius, 180.0f, 90.0f);
    }
    path.close();
    canvas.drawPath(path, fillPaint);
    canvas.drawPath(path, strokePaint);
  }

  // ReplacementSpan implementation

  /**
   * Draws the bubble and the span's text subject to the requested vertical bounds.
   *
   * @param canvas The canvas on which to draw.
   * @param text The text being laid out.
   * @param start The index of the first character to draw.
   * @param end The index of the last character to draw.
   * @param x The x coordinate to draw the text from, in pixels.
   * @param top The top side of the text's line, in pixels.
   * @param baseline The y coordinate of the text's baseline, in pixels.
   * @param bottom The bottom side of the text's line, in pixels.
   * @param paint The paint used when drawing the text.
   */
  @Override
  public void draw(
      Canvas canvas, CharSequence text, int start, int end, float x, int top, int baseline,
      int bottom, Paint paint) {

    if (!visible) {
      return;
    }
    // Get font metrics.
    paint.getFontMetrics(fontMetrics);

    // Shifts the bubble body right past the left arrow or inset. In RTL a left arrow loses
    // tailInset, matching the right-side overlap reserved by getTailWidth.
    float left = x + (isRtl && hasLeftArrow ? tailWidth - tailInset :
        (hasLeftArrow ? tailWidth : arrowInset));
    float baseline_ = baseline;
    float top_ = baseline_ + fontMetrics.ascent;
    float bottom_ = baseline_ + fontMetrics.descent;

    // If this span needs to be as tall as maxHeight, adjust vertical padding/offsets to make it
    // just that tall.
    if (maxHeight != null && maxHeight > bottom_ - top_) {
      // Pad the top and bottom a bit (actually by (maxHeight - height) / 2).
      top_ -= (maxHeight - (bottom_ - top_)) / 2f;
      // The top was already raised, so this recomputes height with the new top_. The net result is
      // the full maxHeight, with the extra split evenly between top and bottom.
      bottom_ += maxHeight - (bottom_ - top_);

      // But no matter what, always keep the bottom <= the bottom of the line (or this span may be
      // occluded by surrounding lines).
      bottom_ = Math.min(bottom_, canvas.getClipBounds().bottom);
    }

    if (isRtl) {
      // Insets by half the stroke so the centered stroke stays within the computed bounds.
      drawRtlBubble(left + strokeWidth / 2f, top_ + strokeWidth / 2f,
          bottom_ - strokeWidth / 2f, canvas);
    } else {
      drawLtrBubble(left + strokeWidth / 2f, top_ + strokeWidth / 2f,
          bottom_ - strokeWidth / 2f, canvas);
    }

    // Save the previous color while we have a chance.
    int previousColor = paint.getColor();
    paint.setColor(textColor);
    // Centers the text horizontally inside any extra width from padding. Integer division drops
    // one pixel when padding is odd.
    x = left + strokeWidth / 2f + padding / 2;

    // Avoid painting past the bubble's right tail.
    if (ellipsizedText != null) {
      // The draw call uses the cached ellipsized copy from getSize when one exists. It therefore
      // depends on getSize having run for the same text.
      canvas.drawText(ellipsizedText, 0, ellipsizedText.length(), x, baseline_, paint);
    } else {
      canvas.drawText(text, start, end, x, baseline_, paint);
    }
    paint.setColor(previousColor);
  }

  /**
   * Computes and returns the minimum width of the bubble needed to hold the given text.
   *
   * @param paint The paint used when drawing the text.
   * @param text The text being laid out.
   * @param start The index of the first character of the text.
   * @param end The index of the last character of the text.
   * @param fm A set of font metrics to be reused during layout, which can be updated with new
   *     values during this call.
   * @return The width of the span in pixels.
   */
  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    // An invisible span takes no width, and draw also returns early for it.
    if (!visible) {
      return 0;
    }

    int tailWidth = getTailWidth();

    // getSize also caches textWidth, ellipsizedText and padding, which draw reads afterwards.
    // These fields are overwritten on every measurement.
    measureEllipsisWidth(paint);
    textWidth = (int) paint.measureText(text, start, end);
    boolean shouldMeasure = maxWidth != null && textWidth + tailWidth > maxWidth;

    // Ellipsizing only happens with a TextPaint. Any other paint keeps the full, overflowing
    // width.
    if (shouldMeasure && paint instanceof TextPaint) {
      CharSequence ellipsizeText = TextUtils.substring(text, start, end);
      CharSequence ellipsized = TextUtils.ellipsize(
          ellipsizeText, (TextPaint) paint, maxWidth - tailWidth, TextUtils.TruncateAt.END);
      ellipsizedText = ellipsized;
      textWidth = (int) paint.measureText(ellipsized, 0, ellipsized.length());
    } else {
      ellipsizedText = null;
    }

    updatePadding();
    return textWidth + padding + tailWidth;
  }

  // ReplacementSpan helpers

  /** Resolves the text color from the line's style, falling back to the given color if undefined. */
  @ColorInt
  private static int resolveStrokeColor(TransitLine busInfo, @ColorInt int fallbackStrokeColor) {
    LineStyle lineStyle =
        busInfo.lineStyle == null ? LineStyle.DEFAULT_INSTANCE : busInfo.lineStyle;
    // Bit 8 presumably marks textColor as set. An unset or invalid string falls back without
    // parsing.
    if ((lineStyle.bitField0 & 8) == 8 && ColorUtil.isValidColor(lineStyle.textColor)) {
      return Color.parseColor(lineStyle.textColor);
    } else {
      return fallbackStrokeColor;
    }
  }

  /** Resolves the fill color from the line's style, falling back to fillColor if undefined. */
  @ColorInt
  private static int resolveFillColor(TransitLine busInfo, @ColorInt int fallbackFillColor) {
    LineStyle lineStyle =
        busInfo.lineStyle == null ? LineStyle.DEFAULT_INSTANCE : busInfo.lineStyle;
    // Bit 4 marks backgroundColor as set. The color is parsed only after the validity check.
    if ((lineStyle.bitField0 & 4) == 4 && ColorUtil.isValidColor(lineStyle.backgroundColor)) {
      int fillColor = Color.parseColor(lineStyle.backgroundColor);
      int alpha = Color.alpha(fillColor);
      // A translucent color is blended over white by its own alpha, then forced opaque. For
      // example, 50% alpha pure red becomes an opaque pink of about 255,127,127.
      if (alpha != 255) {
        // If the color is translucent, blend it over white so the result is opaque.
        return ColorUtils.setAlphaComponent(
            ColorUtils.blendARGB(Color.WHITE, fillColor, alpha / 255f), 255);
      } else {
        return fillColor;
      }
    } else {
      return fallbackFillColor;
    }
  }
}
