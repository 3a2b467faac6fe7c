/*
 * Wraps one drawable as a binding so static chip content fits where per-view-model content is
 * expected.
 */
package com.google.android.libraries.navigation.internal.chip2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;

/** Binding that always yields the same drawable. */
public final class ConstantContent implements ContextBinding {

    private DrawableProvider value;

    public ConstantContent(DrawableProvider value) {
        this.value = value;
    }

    @Override
    public final Object get(ViewModel2 viewModel, Context context) {
        // Both arguments are ignored, so every view model and context gets the same provider given
        // to the constructor.
        return value;
    }
}
