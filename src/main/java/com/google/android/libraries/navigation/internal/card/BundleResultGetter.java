/*
 * Binding that passes a LayerViewModel through PlaceCardLayout.LayerCardLayout.identity and
 * returns the result. apply casts its argument, so this binding must only see layer view models.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.layers.LayerViewModel;

public final class BundleResultGetter implements BoundValue {
    public static final BundleResultGetter INSTANCE = new BundleResultGetter();

    private BundleResultGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return PlaceCardLayout.LayerCardLayout.identity((LayerViewModel) viewModel);
    }

    /**
     * Non-constant because the result is read from whatever view model is passed to apply.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }
}
