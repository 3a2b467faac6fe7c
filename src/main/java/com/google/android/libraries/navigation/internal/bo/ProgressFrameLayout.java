/*
 * FrameLayout whose progress is pushed in by reflection; each call to setProgress only asks the
 * view to redraw, and drawing, attach, detach and click handling go through the overrides below.
 */
package com.google.android.libraries.navigation.internal.bo;

import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.libraries.navigation.UsedByReflection;

/** A {@link android.widget.FrameLayout} whose progress is set through reflection. */
public final class ProgressFrameLayout extends FrameLayout {

  public interface ProgressCallback {
  }

  /**
   * Looked up by name through reflection, so renaming this method or changing its float parameter
   * breaks those callers without a compile error.
   */
  @UsedByReflection
  public void setProgress(float progress) {
    // Marks the view dirty so the framework schedules a fresh onDraw on the UI thread.
    invalidate();
  }

  @Override
  public void onAttachedToWindow() {
    throw new NoSuchMethodError();
  }

  @Override
  public void onDetachedFromWindow() {
    throw new NoSuchMethodError();
  }

  @Override
  public void onDraw(Canvas canvas) {
    throw new NoSuchMethodError();
  }

  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    throw new NoSuchMethodError();
  }

  protected ProgressFrameLayout() {
    super(null);
  }
}
