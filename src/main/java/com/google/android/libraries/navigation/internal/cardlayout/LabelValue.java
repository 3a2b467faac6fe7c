/*
 * Singleton bound value returning CardModel.getTitle, bound as TEXT of the first text view in the
 * row's text column.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.CardModel;

public final class LabelValue implements BoundValue {
    /**
     * One stateless instance shared by every row.
     */
    public static final LabelValue INSTANCE = new LabelValue(0);

    private LabelValue() {}

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((CardModel) viewModel).getTitle();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public LabelValue(int i) {}
}
