/*
 * Bound value that returns the object given at construction for every model and reports itself
 * constant, so it never needs re-evaluation.
 */
package com.google.android.libraries.navigation.internal.curvular;

final class ConstantValue implements BoundValue {

  public ConstantValue(Object visibility) {
    this.value = visibility;
  }

  private final Object value;

  @Override
  public final Object apply(ViewModel2 arg) {
    return this.value;
  }

  @Override
  public final boolean isConstant() {
    return true;
  }
}
