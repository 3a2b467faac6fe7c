/*
 * Binding that returns an EventViewModel's state; the cast in apply fails for any other model
 * type.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.EventViewModel;

public final class EventStateGetter implements BoundValue {
    public static final EventStateGetter INSTANCE = new EventStateGetter();

    private EventStateGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((EventViewModel) viewModel).getState();
    }

    /**
     * Non-constant because the state is read from the view model passed to apply.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }
}
