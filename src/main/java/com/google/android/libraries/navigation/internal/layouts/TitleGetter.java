/*
 * A bound value that returns the model's title(). PlaceLayouts binds it as the content description
 * of its inner row. It is non-constant so the description follows each model.
 */
package com.google.android.libraries.navigation.internal.layouts;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ItemModel;

public final class TitleGetter implements BoundValue {
    public static final TitleGetter INSTANCE = new TitleGetter(0);

    private TitleGetter() {
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
    public final Object apply(ViewModel2 viewModel2) {
        // Unchecked cast to ItemModel, so other view models fail here.
        return ((ItemModel) viewModel2).title();
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
    public final boolean isConstant() {
        return false;
    }

    public TitleGetter(int i) {
    }
}
