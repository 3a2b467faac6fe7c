/*
 * Context binding that resolves a model by applying the wrapped bound value and casting the result
 * to ViewModel2 through ViewBindings.evaluateAsView; the context argument is not used.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;

public final class BoundViewFunction<P extends ViewModel2, C extends ViewModel2>
    implements ContextBinding {
  private BoundValue<P, C> delegate;

  @Override
  public final Object resolve(ViewModel2 model, Context context) {
    return ViewBindings.evaluateAsView((BoundValue) this.delegate, model);
  }

  public BoundViewFunction(BoundValue<P, C> delegate) {
    this.delegate = delegate;
  }
}
