/*
 * Bound value that returns the footer text of a PageModel; isConstant is false because each model
 * supplies its own footer.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;
import com.google.android.libraries.navigation.internal.model.PageModel;

public final class FooterReader implements BoundValue {
    public static final FooterReader INSTANCE = new FooterReader(0);

    private FooterReader() {
    }

    /**
     * Casts the view model to PageModel; a different type throws ClassCastException.
     */
    @Override
    public final Object apply(ViewModel viewModel) {
        return ((PageModel) viewModel).getFooter();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public FooterReader(int i) {
    }
}
