/*
 * Supplies a PageModel's label text to bindings; apply does the read and isConstant always reports
 * false.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;
import com.google.android.libraries.navigation.internal.model.PageModel;

public final class LabelReader implements BoundValue {
    public static final LabelReader INSTANCE = new LabelReader(0);

    private LabelReader() {
    }

    /**
     * The cast to PageModel throws ClassCastException when a different view model is passed in.
     */
    @Override
    public final Object apply(ViewModel viewModel) {
        return ((PageModel) viewModel).getLabel();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public LabelReader(int i) {
    }
}
