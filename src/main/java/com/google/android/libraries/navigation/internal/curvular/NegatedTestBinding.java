/*
 * Condition that BindingFactory.filterNot builds around a predicate: it returns the negated
 * Boolean for a model and ignores the context.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;

public final class NegatedTestBinding implements ContextBinding {
  private BoundValue predicate;

  public NegatedTestBinding(BoundValue predicate) {
    this.predicate = predicate;
  }

  @Override
  public final Object apply(ViewModel2 model, Context context) {
    return BindingFactory.testNot(predicate, model);
  }
}
