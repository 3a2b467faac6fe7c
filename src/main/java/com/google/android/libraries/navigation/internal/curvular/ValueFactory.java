/*
 * Creates bound values: constant wraps a fixed object in a ConstantValue, function wraps a context
 * binding in a ContextFunctionValue, and applyFunction is the step every such function value runs
 * on apply, taking the context from CurrentContext.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;

public final class ValueFactory<V extends ViewModel2, X> {

  public static <V extends ViewModel2, X> BoundValue<V, X> constant(X value) {
    return new ConstantValue(value);
  }

  public static <V extends ViewModel2, X> BoundValue<V, X> function(ContextBinding<V, X> function) {
    return new ContextFunctionValue(function);
  }

  public static Object applyFunction(ContextBinding function, ViewModel2 arg) {
    final Context context = CurrentContext.get();
    // With no current context the binding is never resolved; the call fails instead of passing a
    // null context to resolve.
    if (context == null) {
      throw new IllegalStateException(
          "VmFunction.apply() may not be called from here. VmFunctions must only be invoked by"
              + " Curvular internals or from within other VmFunctions, because correct execution"
              + " depends on private state managed by Curvular.");
    }
    return function.resolve(arg, context);
  }
}
