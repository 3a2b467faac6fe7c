/*
 * Bound value that evaluates a context binding through ValueFactory.applyFunction on each apply,
 * so it needs a current context then, and it reports itself non-constant.
 */
package com.google.android.libraries.navigation.internal.curvular;

public final class ContextFunctionValue implements BoundValue {

  public ContextFunctionValue(ContextBinding function) {
    this.function = function;
  }

  private ContextBinding function;

  @Override
  public final Object apply(ViewModel2 arg) {
    return ValueFactory.applyFunction(this.function,  arg);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
