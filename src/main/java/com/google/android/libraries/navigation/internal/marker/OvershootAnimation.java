package com.google.android.libraries.navigation.internal.marker;

import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.graphics.drawable.a_2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.styledline.br;
import com.google.android.libraries.navigation.internal.styledline.v_2;
import com.google.android.libraries.navigation.internal.styledline.y_2;

/** An animation that overshoots, then settles to completion. */
final class OvershootAnimation implements y_2 {
  /** Time (in ms) for the animation to last before completing. */
  private final long durationMillis;

  /** The starting scale factor of the animation. */
  private final float startScale;

  /** The ending scale factor of the animation. */
  private final float endScale;

  /** Interpolator used to compute the overshoot effect. */
  private final OvershootInterpolator interpolator;

  /** Start time (in ms) of the animation */
  private long startTime = -1;

  /**
   * Creates a new overshoot animation. The arguments are not used: the animation always lasts 300
   * ms and scales from 0 to 1.
   *
   * <p>Values may go beyond the end scale during the animation since the OvershootInterpolator can
   * boost values greater than 1.
   */
  public OvershootAnimation(int durationMs, float start, float end) {
    // The constructor arguments are ignored; the animation always lasts 300 ms and scales from 0
    // to 1.
    durationMillis = 300L;
    startScale = 0.0f;
    endScale = 1.0f;
    interpolator = new OvershootInterpolator();
  }

  @Override
  public final br.a_2 a(v_2 feature) {
    // The clock starts on the first frame, not at construction, so time before the first draw does
    // not count toward the animation.
    if (startTime == -1) {
      startTime = AnimationUtils.currentAnimationTimeMillis();
    }
    float currentTimeRatio =
        (AnimationUtils.currentAnimationTimeMillis() - startTime)
            * 1f
            / durationMillis;
    ap_2.b_2 builder = (br.a_2.b_2) br.a_2.a.q();
    // Once the animation has finished, the final scale is sent to the feature and feature.a() is
    // called on it.
    if (currentTimeRatio > 1) {
      float f = endScale;
      if (!builder.b.B()) {
        builder.r();
      }
      br.a_2 message = (br.a_2) builder.b;
      message.b |= 2;
      message.d = f;
      feature.a((br.a_2) builder.p());
      feature.a();
    } else {
      float start = startScale;
      float interpolation = interpolator.getInterpolation(currentTimeRatio);

      // This interpolates from start to end by the overshoot fraction, which can exceed 1, so the
      // scale briefly goes past endScale.
      float f = a_2.b(endScale, start, interpolation, start);
      if (!builder.b.B()) {
        builder.r();
      }
      br.a_2 message2 = (br.a_2) builder.b;
      message2.b |= 2;
      message2.d = f;
    }
    return (br.a_2) builder.p();
  }
}
