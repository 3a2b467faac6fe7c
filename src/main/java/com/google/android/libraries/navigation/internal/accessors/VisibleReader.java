/*
 * Bound value giving PageModel.isVisible() for the view model it is applied to.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;
import com.google.android.libraries.navigation.internal.model.PageModel;

public final class VisibleReader implements BoundValue {
    /**
     * Built through the int constructor, whose argument is not read.
     */
    public static final VisibleReader INSTANCE = new VisibleReader(0);

    private VisibleReader() {
    }

    /**
     * Requires a PageModel; anything else throws ClassCastException at the cast.
     */
    @Override
    public final Object apply(ViewModel viewModel) {
        return ((PageModel) viewModel).isVisible();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public VisibleReader(int i) {
    }
}
