package com.google.android.libraries.navigation.internal.ne;

import android.content.Context;

import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;

/**
 * Defines common sizes of buttons based on size buckets. Stick with these sizes so that buttons on
 * the same toolbar have consistent size.
 *
 * <p>The buckets are:
 *
 * <ul>
 *   <li>Small - 32dp
 *   <li>Mod-small - 38dp
 *   <li>Medium - 36dp, or 48dp on screens at least 360dp wide
 *   <li>Large - 36dp, or 56dp on screens at least 360dp wide
 *   <li>Extra large - 52dp, or 56dp on screens at least 361dp wide
 * </ul>
 */
public final class AdaptiveButtonSizes {

  /** 48dp, or 72dp on screens at least 360dp wide. */
  public static final Dimension defaultSize;

  /** 48dp size. */
  private static final Dimension compactButtonSize = ConstantDimension.of(48.0);

  /** 64dp size. */
  private static final Dimension largeButtonSize = ConstantDimension.of(64.0);

  /** 32dp size for small buttons. */
  private static final Dimension smallSize = ConstantDimension.of(32.0);

  /** 38dp size for modified small buttons. */
  private static final Dimension modSmallSize = ConstantDimension.of(38.0);

  /** 36dp, or 48dp on screens at least 360dp wide. */
  private static final Dimension mediumSize;

  /** 36dp, or 56dp on screens at least 360dp wide. */
  private static final Dimension largeSize;

  /** 52dp, or 56dp on screens at least 361dp wide. */
  private static final Dimension extraLargeSize;

  /** Minimum width to detect if we are on a large screen device. */
  private static final int SCREEN_MIN_LARGE_WIDTH_DP = 361;

  /** 56dp, or 64dp on screens at least 361dp wide. */
  public static final Dimension largeScreenSize;

  /** Returns the dimension that defined the size for each button size bucket. */
  public static Dimension getSizeFor(ButtonSize buttonSize) {
    // A null buttonSize throws NullPointerException from the switch itself. The default branch is
    // reached only by an enum constant that has no case here.
    switch (buttonSize) {
      case SMALL:
        return smallSize;
      case MOD_SMALL:
        return modSmallSize;
      case MEDIUM:
        return mediumSize;
      case LARGE:
        return largeSize;
      case EXTRA_LARGE:
        return extraLargeSize;
      default:
        throw new IllegalStateException("Unknown button size: " + buttonSize);
    }
  }

  /**
   * Returns whether the smallest screen width is at least the given breakpoint width (in DPs).
   */
  public static boolean isScreenWidthAtLeast(Context context, int widthDp) {
    int screenWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
    // The comparison is inclusive, so a smallest width of exactly 360dp passes a 360 breakpoint
    // but fails 361. smallestScreenWidthDp does not change on rotation.
    return screenWidthDp >= widthDp;
  }

  /** Returns whether the smallest screen width is at least 361dp. */
  public static boolean isLargeScreen(Context context) {
    return isScreenWidthAtLeast(context, SCREEN_MIN_LARGE_WIDTH_DP);
  }

  static {
    // Medium, large and default switch at 360dp, while extra large and largeScreenSize switch at
    // 361dp. On a 360dp device, medium gives 48dp and large gives 56dp, but extra large still
    // gives 52dp.
    mediumSize = new ScreenAdaptiveDimension(
        ConstantDimension.of(36.0), // small screen
        ConstantDimension.of(48.0), // large screen
        360);

    largeSize = new ScreenAdaptiveDimension(
        ConstantDimension.of(36.0), // small screen
        ConstantDimension.of(56.0), // large screen
        360);

    // At 361dp and up, extra large and large are both 56dp.
    extraLargeSize = new ScreenAdaptiveDimension(
        ConstantDimension.of(52.0), // small screen
        ConstantDimension.of(56.0), // large screen
        SCREEN_MIN_LARGE_WIDTH_DP);

    defaultSize = new ScreenAdaptiveDimension(
        ConstantDimension.of(48.0), // small screen
        ConstantDimension.of(72.0), // large screen
        360);

    largeScreenSize = new ScreenAdaptiveDimension(
        ConstantDimension.of(56.0), // small screen
        ConstantDimension.of(64.0), // large screen
        SCREEN_MIN_LARGE_WIDTH_DP);
  }
}
