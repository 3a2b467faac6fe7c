/*
 * A bound value that returns PlaceLayouts.isOffline for the model, which is state().isOffline().
 * PlaceLayouts uses it as the visibility condition of the overflow button. It is non-constant
 * because it is re-read per model.
 */
package com.google.android.libraries.navigation.internal.layouts;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ItemModel;

public final class OfflineGetter implements BoundValue {
    public static final OfflineGetter INSTANCE = new OfflineGetter(0);

    private OfflineGetter() {
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
    public final Object apply(ViewModel2 viewModel2) {
        // The helper runs state() through Checks.checkNotNull before reading it.
        return PlaceLayouts.isOffline((ItemModel) viewModel2);
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
    public final boolean isConstant() {
        return false;
    }

    public OfflineGetter(int i) {
    }
}
