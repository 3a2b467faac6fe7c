/*
 * Custom View that also acts as a TimeAnimator.TimeListener, with overrides for window attach and
 * detach, drawing, size and visibility changes, and time updates. It declares one width and one
 * height FloatProperty, each given a display name.
 */
package com.google.android.libraries.navigation.internal.logoanim;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.libraries.navigation.internal.logoanimator.LogoAnimator;

/** View logo animation. */
public class LogoView extends View implements TimeAnimator.TimeListener {
  /**
   * Static, so every LogoView shares one property object per dimension; the properties hold no
   * per-view state and receive the target view on each get or set call.
   */
  private static final LogoWidthProperty WIDTH_PROPERTY = new LogoWidthProperty("Logo Width");
  private static final LogoHeightProperty HEIGHT_PROPERTY = new LogoHeightProperty("Logo Height");

  /**
   * Only the single-argument Context constructor is declared, so the view can be built in code.
   */
  public LogoView(Context context) { super(context); }

  // Stub bodies: only getAnimator returns, every other method throws.
  public static LogoAnimator getAnimator(LogoView view) { return null; }
  public static void startAnimation() { throw new NoSuchMethodError(); }
  public static void stopAnimation() { throw new NoSuchMethodError(); }
  public void onAttachedToWindow() { throw new NoSuchMethodError(); }
  public void onDetachedFromWindow() { throw new NoSuchMethodError(); }
  public void onDraw(Canvas canvas) { throw new NoSuchMethodError(); }
  public void onSizeChanged(int w, int h, int oldw, int oldh) { throw new NoSuchMethodError(); }
  public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) { throw new NoSuchMethodError(); }
  public void onVisibilityChanged(View changedView, int visibility) { throw new NoSuchMethodError(); }
}
