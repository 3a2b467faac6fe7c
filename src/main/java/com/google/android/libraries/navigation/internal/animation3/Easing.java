/*
 * Four shared cubic-Bezier easing curves, built once when the class initializes. Each uses the
 * platform PathInterpolator when it can be loaded, otherwise the BezierInterpolator fallback.
 */
package com.google.android.libraries.navigation.internal.animation3;

import android.view.animation.Interpolator;

/** Common easing curves. */
public final class Easing {
  private static final Interpolator standard = BezierInterpolator.create(0.25F, 0F, 0F, 1F);
  public static final Interpolator decelerate = BezierInterpolator.create(0F, 0F, 0.2F, 1F);
  public static final Interpolator accelerate = BezierInterpolator.create(0.4F, 0F, 1F, 1F);
  public static final Interpolator standardAccelerate = BezierInterpolator.create(0.4F, 0F, 0.2F, 1F);
}
