/*
 * Wraps another bound value so that, when it is applied to a view model, the result comes from
 * LayoutBindings.getLayoutWidthValue with the wrapped value and that view model.
 */
package com.google.android.libraries.navigation.internal.animation;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

/** Non-constant value resolved at run-time through {@link LayoutBindings}. */
public final class DelegatingResolver implements BoundValue {

  private BoundValue delegate;

  public DelegatingResolver(BoundValue boundValue) {
      this.delegate = boundValue;
  }

  @Override
  public final Object apply(ViewModel2 viewModel) {
    return resolve(viewModel);
  }

  public final Object resolve(ViewModel2 viewModel) {
    return LayoutBindings.getLayoutWidthValue(this.delegate, viewModel);
  }

  /**
   * Reports non-constant whatever the delegate is, because the result depends on the view model
   * passed in each time.
   */
  @Override
  public final boolean isConstant() {
    return false;
  }
}
