/*
 * Measures a FrameLayout by deriving one side from the other through a ratio when the incoming
 * specs leave room for it, then measures the children with the rewritten specs. When both specs
 * are EXACTLY, or no rule applies, the given sizes are kept unchanged.
 */
package com.google.android.libraries.navigation.internal.bq;

import android.widget.FrameLayout;

import com.google.android.libraries.navigation.internal.aai.Logger;

/**
 * FrameLayout that derives one dimension from the other through a fixed ratio when the measure
 * specs allow it.
 */
public class ConstrainedFrameLayout extends FrameLayout {
  private static final Logger logger =
      Logger.getLogger("com/google/android/libraries/navigation/internal/bq/b");

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    final float ratio = 0.0f;
    // computeWidth is the height that matches the given width, and computeHeight is the width that
    // matches the given height.
    int computeWidth = (int) (width / ratio);
    int computeHeight = (int) (height * ratio);

    // One side is fixed and the other is free, so the fixed side alone decides the free one.
    boolean atLeastOneExactAndOtherUnspecified =
        (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.UNSPECIFIED)
            || (heightMode == MeasureSpec.EXACTLY && widthMode == MeasureSpec.UNSPECIFIED);
    // Height is fixed and width is capped; this case applies only when the derived width fits
    // under the cap.
    boolean exactWithinAtMost =
        heightMode == MeasureSpec.EXACTLY
            && widthMode == MeasureSpec.AT_MOST
            && computeHeight <= width;
    // Width is fixed and height is capped; this case applies only when the derived height fits
    // under the cap.
    boolean atMostWithinExactly =
        widthMode == MeasureSpec.EXACTLY
            && heightMode == MeasureSpec.AT_MOST
            && computeWidth <= height;
    if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
      // Both sides are capped: if the width derived from the height would pass the width cap, the
      // height is derived from the width instead; otherwise the width is derived. Both sides then
      // become EXACTLY.
      if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) { // Bounded on both sides by a cap
        if (computeHeight > width) {
          height = computeWidth;
        } else {
          width = computeHeight;
        }
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
      } else if (atLeastOneExactAndOtherUnspecified || exactWithinAtMost || atMostWithinExactly) {
        // In each of the three cases the EXACTLY side drives the other one, and only the other
        // side's spec is rewritten.
        if (widthMode == MeasureSpec.EXACTLY) {
          heightMeasureSpec = MeasureSpec.makeMeasureSpec(computeWidth, MeasureSpec.EXACTLY);
          height = computeWidth;
        } else {
          widthMeasureSpec = MeasureSpec.makeMeasureSpec(computeHeight, MeasureSpec.EXACTLY);
          width = computeHeight;
        }
      }
    }

    // Children are measured with the rewritten EXACTLY specs, so they fill the derived box rather
    // than the incoming bounds.
    setMeasuredDimension(width, height);
    measureChildren(widthMeasureSpec, heightMeasureSpec);
  }

  protected ConstrainedFrameLayout() {
    super(null);
  }
}
