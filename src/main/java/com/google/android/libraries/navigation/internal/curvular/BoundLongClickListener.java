/*
 * Long-click listener that keeps a bound value and its model; each long click applies the value
 * through ViewBindings.invokeBoolean, which drops the result and returns true, so the event always
 * counts as handled.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

public final class BoundLongClickListener implements View.OnLongClickListener {
  private BoundValue<? extends ViewModel2, ?> binding;
  private ViewModel2 model;

  public BoundLongClickListener(
      BoundValue<? extends ViewModel2, ?> binding, ViewModel2 model) {
    this.binding = binding;
    this.model = model;
  }

  @Override
  public final boolean onLongClick(View view) {
    return ViewBindings.invokeBoolean(this.binding, this.model);
  }
}
