/*
 * A bound value that returns the model's isNightMode(). PlaceLayouts uses it as the condition that
 * picks the close-button icon and whether the overflow icon is tinted. It is marked non-constant
 * so each model is read.
 */
package com.google.android.libraries.navigation.internal.layouts;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ItemModel;

public final class ExtraGetter implements BoundValue {
    public static final ExtraGetter INSTANCE = new ExtraGetter(0);

    private ExtraGetter() {
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
    public final Object apply(ViewModel2 viewModel2) {
        // Unchecked cast, so the binding is usable only on ItemModel views.
        return ((ItemModel) viewModel2).isNightMode();
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
    public final boolean isConstant() {
        return false;
    }

    public ExtraGetter(int i) {
    }
}
