/*
 * Context binding that applies the wrapped bound value to the model and casts the result to
 * ViewModel2 through ViewBindings.evaluateAsModel; the context is not used.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;

public final class CastViewFunction<P extends ViewModel2, C extends ViewModel2>
    implements ContextBinding {
  private BoundValue<P, C> delegate;

  @Override
  public final Object resolve(ViewModel2 model, Context context) {
    return ViewBindings.evaluateAsModel((BoundValue) this.delegate, model);
  }

  public CastViewFunction(BoundValue<P, C> delegate) {
    this.delegate = delegate;
  }
}
