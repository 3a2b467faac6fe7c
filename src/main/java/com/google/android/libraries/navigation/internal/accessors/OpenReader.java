/*
 * Reads a PageModel's open flag for bindings and marks itself non-constant.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;
import com.google.android.libraries.navigation.internal.model.PageModel;

public final class OpenReader implements BoundValue {
    public static final OpenReader INSTANCE = new OpenReader(0);

    private OpenReader() {
    }

    /**
     * The view model must be a PageModel, or the cast throws ClassCastException.
     */
    @Override
    public final Object apply(ViewModel viewModel) {
        return ((PageModel) viewModel).isOpen();
    }

    @Override
    public final boolean isConstant() {
        // False because the flag comes from whichever model apply receives.
        return false;
    }

    public OpenReader(int i) {
    }
}
