/*
 * Binding that returns whether PlaceCardLayout.hasAddress holds for an EventViewModel. apply casts
 * its argument to that type.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.EventViewModel;

public final class EventLabelGetter implements BoundValue {
    public static final EventLabelGetter INSTANCE = new EventLabelGetter();

    private EventLabelGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return PlaceCardLayout.hasAddress((EventViewModel) viewModel);
    }

    /**
     * Non-constant because the answer depends on the view model passed in.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }
}
