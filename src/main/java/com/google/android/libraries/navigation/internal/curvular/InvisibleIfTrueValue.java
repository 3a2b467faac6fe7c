/*
 * Visibility value from a boolean delegate: true gives View.INVISIBLE and false gives
 * View.VISIBLE, via ViewBindings.invisibleOrVisible; a null delegate result fails on unboxing.
 */
package com.google.android.libraries.navigation.internal.curvular;

public final class InvisibleIfTrueValue<T extends ViewModel2> implements BoundValue<T, Integer> {

  public InvisibleIfTrueValue(BoundValue<T, Boolean> delegate) {
    this.delegate = delegate;
  }

  private BoundValue<T, Boolean> delegate;

  @Override
  public final Integer apply(T arg) {
    return ViewBindings.invisibleOrVisible(this.delegate, arg);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
