/*
 * Supplies a trip progress view model's getState result as a bound value; the track layout hands
 * its shared instance to the click listener binding. It casts the model, so the model must be a
 * TripProgressViewModel.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

public final class ArrivedStateGetter implements BoundValue {
    public static final ArrivedStateGetter instance = new ArrivedStateGetter(0);

    private ArrivedStateGetter() {}

    @Override
    public final Object apply(ViewModel2 viewModel) {
        TripProgressViewModel tripProgressBarViewModel = (TripProgressViewModel) viewModel;
        return tripProgressBarViewModel.getState();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public ArrivedStateGetter(int i) {}
}
