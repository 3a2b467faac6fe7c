/*
 * Singleton bound value that returns CardModel.getSubtitle; buildLayout uses it both as the second
 * text view's TEXT and, through goneIfTrue, for that view's visibility.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.CardModel;

public final class IconValue implements BoundValue {
    /**
     * One stateless instance reused for both bindings.
     */
    public static final IconValue INSTANCE = new IconValue(0);

    private IconValue() {}

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((CardModel) viewModel).getSubtitle();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public IconValue(int i) {}
}
