package com.google.android.libraries.navigation.internal.callout2;

import com.google.android.libraries.navigation.internal.screen.FloatRect;

import geometry.MutablePointF;

/** A score function that is 1 when a point lies inside the given bounds and 0 otherwise. */
public abstract class ContainmentPenalty extends PenaltyBase {
  /**
   * The score is exactly 1 or 0, with no falloff for points just outside the viewport.
   */
  @Override
  public final float scoreIfContained(FloatRect viewport, MutablePointF point) {
    if (viewport.contains(point)) {
      return 1.0f;
    } else {
      return 0.0f;
    }
  }

  public ContainmentPenalty(CalloutPlacer geometry) {
    super(geometry);
  }
}
