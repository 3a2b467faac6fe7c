/*
 * Binding that returns an EventViewModel's icon; the cast in apply fails for any other model type.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.EventViewModel;

public final class EventIconGetter implements BoundValue {
    public static final EventIconGetter INSTANCE = new EventIconGetter();

    private EventIconGetter() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((EventViewModel) viewModel).getIcon();
    }

    /**
     * Non-constant because the icon is read from the view model passed to apply.
     */
    @Override
    public final boolean isConstant() {
        return false;
    }
}
