/*
 * Visibility value from a boolean delegate: true gives View.VISIBLE and false gives View.GONE, via
 * ViewBindings.visibleOrGone; a null delegate result fails on unboxing.
 */
package com.google.android.libraries.navigation.internal.curvular;

public final class GoneIfFalseValue<T extends ViewModel2> implements BoundValue<T, Integer> {

  public GoneIfFalseValue(BoundValue<T, Boolean> delegate) {
    this.delegate = delegate;
  }

  private BoundValue<T, Boolean> delegate;

  @Override
  public final Integer apply(T arg) {
    return ViewBindings.visibleOrGone(this.delegate, arg);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
