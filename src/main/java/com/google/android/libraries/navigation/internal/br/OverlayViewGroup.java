/*
 * ViewGroup that supplies its own layout params, measurement, layout and child drawing, and pairs
 * them with a small Options holder that carries an enabled flag.
 */
package com.google.android.libraries.navigation.internal.br;

import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.aai.Logger;

public class OverlayViewGroup extends ViewGroup {
  private static final Logger logger =
      Logger.getLogger("com/google/android/libraries/navigation/internal/br/d");

  /** Options for an OverlayViewGroup. */
  public static final class Options {
    /**
     * Public and mutable, so whoever holds an Options object can switch the flag directly.
     */
    public boolean enabled;

    /**
     * Private, so new Options objects can only be created inside OverlayViewGroup, which can reach
     * a private constructor of its nested class.
     */
    private Options() {}
  }

  @Override
  public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    throw new NoSuchMethodError();
  }

  @Override
  public ViewGroup.LayoutParams generateDefaultLayoutParams() {
    throw new NoSuchMethodError();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    throw new NoSuchMethodError();
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    throw new NoSuchMethodError();
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    throw new NoSuchMethodError();
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    throw new NoSuchMethodError();
  }

  @Override
  public boolean drawChild(Canvas canvas, View child, long drawingTime) {
    getChildCount();
    throw null;
  }

  protected OverlayViewGroup() {
    super(null);
  }
}
