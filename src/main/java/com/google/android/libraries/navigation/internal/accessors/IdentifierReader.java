/*
 * Bound value returning the identifier string of the PageModel it is applied to.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;
import com.google.android.libraries.navigation.internal.model.PageModel;

public final class IdentifierReader implements BoundValue {
    public static final IdentifierReader INSTANCE = new IdentifierReader(0);

    private IdentifierReader() {
    }

    /**
     * Requires a PageModel; any other ViewModel makes the cast throw ClassCastException.
     */
    @Override
    public final Object apply(ViewModel viewModel) {
        return ((PageModel) viewModel).getIdentifier();
    }

    /**
     * False because the identifier comes from the model passed to apply on each call.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }

    public IdentifierReader(int i) {
    }
}
