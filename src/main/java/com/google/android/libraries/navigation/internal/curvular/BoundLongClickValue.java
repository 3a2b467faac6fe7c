/*
 * Bound value that yields a long-click listener per model: apply wraps the delegate and the given
 * model through ViewBindings.longClickListener, and isConstant reports false so a new listener is
 * built on evaluation.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

public final class BoundLongClickValue<T extends ViewModel2> implements BoundValue<T, View.OnLongClickListener> {

  public BoundLongClickValue(BoundValue<T, ViewModel2.Defaults> delegate) {
    this.delegate = delegate;
  }

  private BoundValue<T, ViewModel2.Defaults> delegate;

  @Override
  public final View.OnLongClickListener apply(T arg) {
    return ViewBindings.longClickListener(this.delegate, arg);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
