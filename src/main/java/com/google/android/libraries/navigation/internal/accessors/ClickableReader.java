/*
 * Bound value returning isClickable() from the given PageModel, the same read the other Clickable
 * readers make.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;
import com.google.android.libraries.navigation.internal.model.PageModel;

public final class ClickableReader implements BoundValue {
    /**
     * The shared instance is built through the int constructor, whose argument is ignored.
     */
    public static final ClickableReader INSTANCE = new ClickableReader(0);

    private ClickableReader() {
    }

    @Override
    public final Object apply(ViewModel viewModel) {
        return ((PageModel) viewModel).isClickable();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public ClickableReader(int i) {
    }
}
