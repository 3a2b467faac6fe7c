/*
 * Bound value that hands back the title section's ViewModel.Defaults from a PageModel.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;
import com.google.android.libraries.navigation.internal.model.PageModel;

public final class TitleDefaultsReader implements BoundValue {
    public static final TitleDefaultsReader INSTANCE = new TitleDefaultsReader(0);

    private TitleDefaultsReader() {
    }

    /**
     * The cast to PageModel throws ClassCastException if another view model type arrives.
     */
    @Override
    public final Object apply(ViewModel viewModel) {
        return ((PageModel) viewModel).getTitleDefaults();
    }

    @Override
    public final boolean isConstant() {
        // False because the defaults come from the model passed to apply.
        return false;
    }

    public TitleDefaultsReader(int i) {
    }
}
