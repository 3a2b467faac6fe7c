/*
 * Bound value giving the pressed flag of the PageModel it is applied to.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;
import com.google.android.libraries.navigation.internal.model.PageModel;

public final class PressedReader implements BoundValue {
    /**
     * The int constructor builds this single shared instance; its argument goes unused.
     */
    public static final PressedReader INSTANCE = new PressedReader(0);

    private PressedReader() {
    }

    /**
     * A non-PageModel view model makes the cast throw ClassCastException.
     */
    @Override
    public final Object apply(ViewModel viewModel) {
        return ((PageModel) viewModel).isPressed();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public PressedReader(int i) {
    }
}
