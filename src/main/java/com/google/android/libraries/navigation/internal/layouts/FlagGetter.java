/*
 * A bound value that returns the model's closeAction(). PlaceLayouts turns it into the click
 * listener of the close button at the row's start edge. It is non-constant because each model
 * supplies its own action.
 */
package com.google.android.libraries.navigation.internal.layouts;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ItemModel;

public final class FlagGetter implements BoundValue {
    public static final FlagGetter INSTANCE = new FlagGetter(0);

    private FlagGetter() {
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
    public final Object apply(ViewModel2 viewModel2) {
        // Unchecked cast to ItemModel.
        return ((ItemModel) viewModel2).closeAction();
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
    public final boolean isConstant() {
        return false;
    }

    public FlagGetter(int i) {
    }
}
