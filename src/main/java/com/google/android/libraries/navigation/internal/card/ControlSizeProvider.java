/*
 * Supplies the control bar container height: apply ignores the view model's contents and returns
 * ControlBarSpec.getButtonSize for the context, which is 64 dp on large screens or 56 dp
 * otherwise, in pixels.
 */
package com.google.android.libraries.navigation.internal.card;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ControlBarViewModel;

public final class ControlSizeProvider implements ContextBinding {
    public static final ControlSizeProvider INSTANCE = new ControlSizeProvider();

    private ControlSizeProvider() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel, Context context) {
        ControlBarViewModel controlBarViewModel = (ControlBarViewModel) viewModel;
        return ControlBarSpec.getButtonSize(context);
    }
}
