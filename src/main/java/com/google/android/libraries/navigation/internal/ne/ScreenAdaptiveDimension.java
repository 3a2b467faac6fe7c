package com.google.android.libraries.navigation.internal.ne;

import android.content.Context;

import com.google.android.libraries.navigation.internal.drawing.Dimension;

/**
 * A dimension that adapts to the screen size.
 *
 * <p>It resolves to the large dimension when the smallest screen width reaches the breakpoint,
 * and to the small dimension otherwise.
 */
final class ScreenAdaptiveDimension implements Dimension {

  private final Dimension smallDimension;
  private final Dimension largeDimension;
  private final int breakpointWidthDp;

  public ScreenAdaptiveDimension(Dimension smallDimension, Dimension largeDimension,
      int breakpointWidthDp) {
    this.smallDimension = smallDimension;
    this.largeDimension = largeDimension;
    this.breakpointWidthDp = breakpointWidthDp;
  }

  /**
   * The breakpoint is checked on every call and the result is never cached, so a changed
   * configuration takes effect on the next resolve.
   */
  private Dimension pick(Context applicationContext) {
    if (AdaptiveButtonSizes.isScreenWidthAtLeast(applicationContext, breakpointWidthDp)) {
      return largeDimension;
    }
    return smallDimension;
  }

  @Override
  public final float resolve(Context applicationContext) {
    // All three resolve methods go through pick, so for the same context they always use the same
    // underlying dimension.
    return pick(applicationContext).resolve(applicationContext);
  }

  @Override
  public final int resolvePixelOffset(Context applicationContext) {
    return pick(applicationContext).resolvePixelOffset(applicationContext);
  }

  @Override
  public final int resolvePixelSize(Context applicationContext) {
    return pick(applicationContext).resolvePixelSize(applicationContext);
  }
}
