/*
 * Binding that hands the primary slot its own view model: the ControlBarViewModel's primary
 * button, which ControlBarSpec passes to the included PrimaryButtonSpec.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ControlBarViewModel;

public final class EventDataGetter implements BoundValue {
    public static final EventDataGetter INSTANCE = new EventDataGetter();

    private EventDataGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((ControlBarViewModel) viewModel).getPrimaryButton();
    }

    /**
     * Non-constant because the button is read from the current model on each call.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }
}
