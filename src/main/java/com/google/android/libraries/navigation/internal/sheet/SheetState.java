/*
 * Four sheet positions, each paired with a fraction from 0 to 100. The lower and higher links let
 * a caller step between positions.
 */
package com.google.android.libraries.navigation.internal.sheet;

public enum SheetState {
  HIDDEN(0f),
  COLLAPSED(25f),
  EXPANDED(75f),
  FULLY_EXPANDED(100f);

  public SheetState lower;
  public SheetState higher;

  static {
    // The links are set here rather than in the constructor, because a constructor cannot point to
    // constants created after it. HIDDEN links only to itself, and COLLAPSED's lower link is
    // itself, so stepping down never leaves COLLAPSED.
    HIDDEN.lower = HIDDEN;
    HIDDEN.higher = HIDDEN;
    COLLAPSED.lower = COLLAPSED;
    COLLAPSED.higher = EXPANDED;
    EXPANDED.lower = COLLAPSED;
    EXPANDED.higher = FULLY_EXPANDED;
    FULLY_EXPANDED.lower = EXPANDED;
    FULLY_EXPANDED.higher = FULLY_EXPANDED;
  }

  public final float fraction;

  SheetState(float fraction) {
    this.fraction = fraction;
  }
}
