/*
 * Singleton bound value that returns CardModel.isClickable per view model; buildLayout binds it to
 * the row's CLICKABLE property, next to the ClickAction click handler.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.CardModel;

public final class ClickableValue implements BoundValue {
    /**
     * One stateless instance shared by every row that buildLayout builds.
     */
    public static final ClickableValue INSTANCE = new ClickableValue(0);

    private ClickableValue() {}

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((CardModel) viewModel).isClickable();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public ClickableValue(int i) {}
}
