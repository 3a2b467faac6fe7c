/*
 * Shared bound value that reads getDefaults from a NavButtonModel; NavButtonTemplate feeds it to
 * the button's click listener.
 */
package com.google.android.libraries.navigation.internal.navbutton;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navbuttonmodel.NavButtonModel;

public final class DefaultsValue implements BoundValue {
    public static final DefaultsValue INSTANCE = new DefaultsValue(0);

    private DefaultsValue() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel2) {
        return ((NavButtonModel) viewModel2).getDefaults();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public DefaultsValue(int i) {
    }
}
