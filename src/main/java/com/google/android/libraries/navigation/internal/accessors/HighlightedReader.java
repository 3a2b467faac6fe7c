/*
 * Reads the highlighted flag from a PageModel through apply and reports itself non-constant.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;
import com.google.android.libraries.navigation.internal.model.PageModel;

public final class HighlightedReader implements BoundValue {
    /**
     * The int constructor creates this shared instance; its argument is never read.
     */
    public static final HighlightedReader INSTANCE = new HighlightedReader(0);

    private HighlightedReader() {
    }

    /**
     * A view model of any other type fails the cast with ClassCastException.
     */
    @Override
    public final Object apply(ViewModel viewModel) {
        return ((PageModel) viewModel).isHighlighted();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public HighlightedReader(int i) {
    }
}
