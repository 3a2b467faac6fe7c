/*
 * Singleton bound value that reads CardModel.isButtonVisible for each view model; buildLayout
 * feeds it to visibleIfTrue on the trailing child container.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.CardModel;

public final class ButtonValue implements BoundValue {
    /**
     * One stateless instance serves every card row that buildLayout produces.
     */
    public static final ButtonValue INSTANCE = new ButtonValue(0);

    private ButtonValue() {}

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((CardModel) viewModel).isButtonVisible();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public ButtonValue(int i) {}
}
