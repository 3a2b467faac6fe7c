/*
 * Binding that returns a ControlBarViewModel's floating controls, which become the view model of
 * the included FloatingControlsSpec. When they are null, ControlBarSpec hides that slot.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ControlBarViewModel;

public final class EventItemGetter implements BoundValue {
    public static final EventItemGetter INSTANCE = new EventItemGetter();

    private EventItemGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((ControlBarViewModel) viewModel).getFloatingControls();
    }

    /**
     * Non-constant because the controls are read from the current model.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }
}
