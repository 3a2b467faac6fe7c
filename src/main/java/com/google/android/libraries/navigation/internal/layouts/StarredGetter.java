/*
 * A bound value that returns PlaceLayouts.isStarred, which is the model state's isActive().
 * PlaceLayouts uses it as the visibility condition of the close button. It is non-constant because
 * each model is read again.
 */
package com.google.android.libraries.navigation.internal.layouts;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ItemModel;

public final class StarredGetter implements BoundValue {
    public static final StarredGetter INSTANCE = new StarredGetter(0);

    private StarredGetter() {
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
    public final Object apply(ViewModel2 viewModel2) {
        // Unchecked cast, so the binding is usable only on ItemModel views.
        return PlaceLayouts.isStarred((ItemModel) viewModel2);
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
    public final boolean isConstant() {
        return false;
    }

    public StarredGetter(int i) {
    }
}
