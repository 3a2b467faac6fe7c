/*
 * Shared bound value that turns a NavButtonModel into its image-layer size through
 * NavButtonTemplate.sizeFor.
 */
package com.google.android.libraries.navigation.internal.navbutton;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navbuttonmodel.NavButtonModel;

public final class SizeFromModel implements BoundValue {
    public static final SizeFromModel INSTANCE = new SizeFromModel(0);

    private SizeFromModel() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel2) {
        return NavButtonTemplate.sizeFor((NavButtonModel) viewModel2);
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public SizeFromModel(int i) {
    }
}
