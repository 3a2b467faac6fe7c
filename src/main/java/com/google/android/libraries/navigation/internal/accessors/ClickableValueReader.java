/*
 * Yields PageModel.isClickable() for a bound view model; callers share INSTANCE rather than
 * creating readers.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;
import com.google.android.libraries.navigation.internal.model.PageModel;

public final class ClickableValueReader implements BoundValue {
    public static final ClickableValueReader INSTANCE = new ClickableValueReader(0);

    private ClickableValueReader() {
    }

    /**
     * The caller must pass a PageModel; any other ViewModel fails at the cast with
     * ClassCastException.
     */
    @Override
    public final Object apply(ViewModel viewModel) {
        return ((PageModel) viewModel).isClickable();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public ClickableValueReader(int i) {
    }
}
