package com.google.android.libraries.navigation.internal.viewbinding;

import android.view.View;

import com.google.android.libraries.navigation.internal.curvular.ViewBinding;

/**
 * A layout change listener which sets the Y translation as a multiple of the measured height of
 * the view. The multiplier is the extra {@link ViewPropertyBinder#translationYProperty} on the
 * view's binding.
 */
final class TranslationYLayoutListener implements View.OnLayoutChangeListener
{
  public TranslationYLayoutListener() {}

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                    int oldLeft, int oldTop, int oldRight, int oldBottom)
  {
    // This runs on every layout change, so the translation keeps up with the measured height.
    ViewBinding binding = ViewBinding.getBinding(v);
    Number multiplier = binding.getExtra(ViewPropertyBinder.translationYProperty);
    // A missing extra gives 0. For example, a multiplier of -0.5 with a measured height of 200
    // gives a translationY of -100.
    float value = multiplier == null ? 0.0f : multiplier.floatValue();
    v.setTranslationY(value * v.getMeasuredHeight());
  }
}
