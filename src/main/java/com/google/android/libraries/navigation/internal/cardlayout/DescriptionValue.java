/*
 * Singleton bound value supplying the CardModel's content description to the title text view's
 * CONTENT_DESCRIPTION; it is kept apart from the visible title that LabelValue binds.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.CardModel;

public final class DescriptionValue implements BoundValue {
    /**
     * One stateless instance shared by every row.
     */
    public static final DescriptionValue INSTANCE = new DescriptionValue(0);

    private DescriptionValue() {}

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((CardModel) viewModel).getContentDescription();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public DescriptionValue(int i) {}
}
