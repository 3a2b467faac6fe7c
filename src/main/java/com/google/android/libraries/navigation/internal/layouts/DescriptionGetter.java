/*
 * A bound value that reads menuAction() from the model. PlaceLayouts wraps it in the click
 * listener of its overflow button. It reports itself as not constant because the result depends on
 * the model passed in.
 */
package com.google.android.libraries.navigation.internal.layouts;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ItemModel;

public final class DescriptionGetter implements BoundValue {
    public static final DescriptionGetter INSTANCE = new DescriptionGetter(0);

    private DescriptionGetter() {
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
    public final Object apply(ViewModel2 viewModel2) {
        // The cast is unchecked, so this binding is only usable on views whose model is an
        // ItemModel.
        return ((ItemModel) viewModel2).menuAction();
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
    public final boolean isConstant() {
        return false;
    }

    public DescriptionGetter(int i) {
    }
}
