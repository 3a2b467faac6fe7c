/*
 * Condition that BindingFactory.filter builds around a predicate: it returns the predicate's
 * Boolean for a model and ignores the context.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;

public final class TestBinding implements ContextBinding {
  private BoundValue predicate;

  public TestBinding(BoundValue predicate) {
    this.predicate = predicate;
  }

  @Override
  public final Object apply(ViewModel2 model, Context context) {
    return BindingFactory.test(predicate, model);
  }
}
