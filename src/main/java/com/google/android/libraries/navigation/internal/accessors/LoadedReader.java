/*
 * Bound value returning PageModel.isLoaded() for the model it is applied to.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;
import com.google.android.libraries.navigation.internal.model.PageModel;

public final class LoadedReader implements BoundValue {
    /**
     * Shared instance built through the int constructor, which ignores its argument.
     */
    public static final LoadedReader INSTANCE = new LoadedReader(0);

    private LoadedReader() {
    }

    /**
     * Only a PageModel passes the cast; any other view model throws ClassCastException.
     */
    @Override
    public final Object apply(ViewModel viewModel) {
        return ((PageModel) viewModel).isLoaded();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public LoadedReader(int i) {
    }
}
