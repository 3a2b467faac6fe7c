/*
 * Visibility value from a boolean delegate: true gives View.VISIBLE and false gives
 * View.INVISIBLE, via ViewBindings.visibleOrInvisible; a null delegate result fails on unboxing.
 */
package com.google.android.libraries.navigation.internal.curvular;

public final class InvisibleIfFalseValue<T extends ViewModel2> implements BoundValue<T, Integer> {

  public InvisibleIfFalseValue(BoundValue<T, Boolean> delegate) {
    this.delegate = delegate;
  }

  private BoundValue<T, Boolean> delegate;

  @Override
  public final Integer apply(T arg) {
    return ViewBindings.visibleOrInvisible(this.delegate, arg);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
