/*
 * Visibility value from a boolean delegate: true gives View.GONE and false gives View.VISIBLE, via
 * ViewBindings.goneOrVisible; a null delegate result fails on unboxing.
 */
package com.google.android.libraries.navigation.internal.curvular;

public final class GoneIfTrueValue<T extends ViewModel2> implements BoundValue<T, Integer> {

  public GoneIfTrueValue(BoundValue<T, Boolean> delegate) {
    this.delegate = delegate;
  }

  private BoundValue<T, Boolean> delegate;

  @Override
  public final Integer apply(T arg) {
    return ViewBindings.goneOrVisible(this.delegate, arg);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
