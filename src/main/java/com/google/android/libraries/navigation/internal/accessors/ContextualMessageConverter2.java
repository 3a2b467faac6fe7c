/*
 * Wraps ProtoValueConverters.convertPrimary as a ContextBinding with one shared INSTANCE. apply
 * casts the view model to PageModel, passes it on and returns the result. The Context argument is
 * accepted but never read.
 */
package com.google.android.libraries.navigation.internal.accessors;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.model.PageModel;

/**
 * ContextBinding whose value is computed by {@link ProtoValueConverters}.
 */
public final class ContextualMessageConverter2 implements ContextBinding {
    // Instance
    public static final ContextualMessageConverter2 INSTANCE = new ContextualMessageConverter2(0);

    private ContextualMessageConverter2() {
    }

    /**
     * The int argument is ignored; INSTANCE is built with 0.
     */
    public ContextualMessageConverter2(int i) {
    }

    @Override
    public final Object apply(ViewModel2 input, Context context) {
        // The cast throws ClassCastException if the input is not a PageModel.
        return ProtoValueConverters.convertPrimary((PageModel) input);
    }
}
