/*
 * Adapts a fixed flag to the binding interface so it can stand where a view-model-driven enabled
 * state is expected.
 */
package com.google.android.libraries.navigation.internal.chip2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

/** Binding that always yields the same boolean. */
public final class ConstantBoolean implements ContextBinding {

    private boolean value;

    @Override
    public final Object get(ViewModel2 viewModel, Context context) {
        // Ignores both arguments; the primitive is boxed to a Boolean on return.
        return value;
    }

    public ConstantBoolean(boolean value) {
        this.value = value;
    }
}
