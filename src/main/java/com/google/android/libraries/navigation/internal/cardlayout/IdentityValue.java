/*
 * Singleton bound value that hands the CardModel itself, through CardLayout.passThrough, to the
 * trailing child container so its ContainerTemplate binds to the row's model.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.CardModel;

public final class IdentityValue implements BoundValue {
    public static final IdentityValue INSTANCE = new IdentityValue(0);

    private IdentityValue() {}

    /**
     * The cast throws ClassCastException for a view model that is not a CardModel.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        return CardLayout.passThrough((CardModel) viewModel);
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public IdentityValue(int i) {}
}
