/*
 * Binding that turns a ControlBarViewModel into the primary button's click action by calling
 * ControlBarSpec.buildFlags. The bar wraps the result as the primary slot's click listener.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ControlBarViewModel;

public final class ControlSpecGetter implements BoundValue {
    public static final ControlSpecGetter INSTANCE = new ControlSpecGetter();

    private ControlSpecGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ControlBarSpec.buildFlags((ControlBarViewModel) viewModel);
    }

    /**
     * Non-constant because the action depends on the model's current primary button.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }
}
