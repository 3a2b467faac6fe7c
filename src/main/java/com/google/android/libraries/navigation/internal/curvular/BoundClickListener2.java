/*
 * Click listener that keeps a bound value and the model it was built for, and on each click hands
 * both to ViewBindings.performClick, which applies the value to that model.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

public final class BoundClickListener2 implements View.OnClickListener {
  private BoundValue<? extends ViewModel2, ?> binding;
  private ViewModel2 model;

  public BoundClickListener2(BoundValue<? extends ViewModel2, ?> binding, ViewModel2 model) {
    this.binding = binding;
    this.model = model;
  }

  @Override
  public final void onClick(View view) {
    ViewBindings.performClick(this.binding,  this.model);
  }
}
