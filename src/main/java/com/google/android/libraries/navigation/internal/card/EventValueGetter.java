/*
 * Binding that returns an EventViewModel's value; the cast in apply fails for any other model
 * type.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.EventViewModel;

public final class EventValueGetter implements BoundValue {
    public static final EventValueGetter INSTANCE = new EventValueGetter();

    private EventValueGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((EventViewModel) viewModel).getValue();
    }

    /**
     * Non-constant because the value is read from the view model passed to apply.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }
}
