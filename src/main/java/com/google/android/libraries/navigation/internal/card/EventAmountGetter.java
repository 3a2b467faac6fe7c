/*
 * Binding that returns whether PlaceCardLayout.hasCoverPhoto holds for an EventViewModel. apply
 * casts its argument, so any other model type fails.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.EventViewModel;

public final class EventAmountGetter implements BoundValue {
    public static final EventAmountGetter INSTANCE = new EventAmountGetter();

    private EventAmountGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return PlaceCardLayout.hasCoverPhoto((EventViewModel) viewModel);
    }

    /**
     * Non-constant because the answer is computed from each view model passed in.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }
}
