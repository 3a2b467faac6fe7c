/*
 * Bound value that yields a click listener per model: apply wraps the delegate and the given model
 * in a new listener through ViewBindings.clickListener, and isConstant reports false so the
 * listener is rebuilt on evaluation.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

public final class BoundClickValue<T extends ViewModel2> implements BoundValue<T, View.OnClickListener> {

  public BoundClickValue(BoundValue<T, ViewModel2.Defaults> delegate) {
    this.delegate = delegate;
  }

  private BoundValue<T, ViewModel2.Defaults> delegate;

  @Override
  public final View.OnClickListener apply(T arg) {
    return ViewBindings.clickListener(this.delegate, arg);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
