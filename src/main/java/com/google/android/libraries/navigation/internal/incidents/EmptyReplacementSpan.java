/*
 * Hides the text it covers: as a ReplacementSpan it reports zero width and draws nothing, so the
 * covered characters take up no space on the line.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/** A replacement span that has zero width and draws nothing. */
final class EmptyReplacementSpan extends ReplacementSpan {
  public EmptyReplacementSpan() {}

  @Override
  public int getSize(
      Paint paint,
      CharSequence text,
      int start,
      int end,
      Paint.FontMetricsInt fm) {
    // Leaves fm untouched, so the span does not change the line's font metrics.
    return 0;
  }

  @Override
  public void draw(
      Canvas canvas,
      CharSequence text,
      int start,
      int end,
      float x,
      int top,
      int y,
      int bottom,
      Paint paint) {}
}
