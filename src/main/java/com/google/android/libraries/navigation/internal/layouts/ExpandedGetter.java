/*
 * A bound value that returns PlaceLayouts.isExpanded, which is the model state's isActive().
 * PlaceLayouts' title block uses it to choose a 72dp or 20dp start margin. It is not constant
 * because the value changes with the model.
 */
package com.google.android.libraries.navigation.internal.layouts;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ItemModel;

public final class ExpandedGetter implements BoundValue {
    public static final ExpandedGetter INSTANCE = new ExpandedGetter(0);

    private ExpandedGetter() {
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
    public final Object apply(ViewModel2 viewModel2) {
        // Casting to ItemModel means any other ViewModel2 fails here.
        return PlaceLayouts.isExpanded((ItemModel) viewModel2);
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
    public final boolean isConstant() {
        return false;
    }

    public ExpandedGetter(int i) {
    }
}
