/*
 * Singleton bound value for the row BACKGROUND: it forwards the CardModel to
 * CardLayout.selectValue, which picks the alternate or the default background color.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.CardModel;

public final class ObjectValue implements BoundValue {
    /**
     * One stateless instance shared by every row.
     */
    public static final ObjectValue INSTANCE = new ObjectValue(0);

    private ObjectValue() {}

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return CardLayout.selectValue((CardModel) viewModel);
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public ObjectValue(int i) {}
}
