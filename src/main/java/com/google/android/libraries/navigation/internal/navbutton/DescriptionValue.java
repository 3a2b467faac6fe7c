/*
 * Shared bound value that reads getDescription from a NavButtonModel; NavButtonTemplate binds it
 * as the button's content description.
 */
package com.google.android.libraries.navigation.internal.navbutton;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navbuttonmodel.NavButtonModel;

public final class DescriptionValue implements BoundValue {
    public static final DescriptionValue INSTANCE = new DescriptionValue(0);

    private DescriptionValue() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel2) {
        // The cast throws ClassCastException for any view model that is not a NavButtonModel.
        return ((NavButtonModel) viewModel2).getDescription();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public DescriptionValue(int i) {
    }
}
