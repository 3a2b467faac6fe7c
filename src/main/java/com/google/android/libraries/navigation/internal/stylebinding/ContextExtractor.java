/*
 * A view-model binding function that ignores the view model's contents and returns
 * TextRowFactory.fromContext for the given Context. It is shared through INSTANCE.
 */
package com.google.android.libraries.navigation.internal.stylebinding;

import android.content.Context;

public final class ContextExtractor implements com.google.android.libraries.navigation.internal.curvular.ContextualViewModelFunction {

    /**
     * Built through the int constructor, which ignores its argument.
     */
    public static final ContextExtractor INSTANCE = new ContextExtractor(0);

    private ContextExtractor() {
    }

    public ContextExtractor(int i) {
    }

    /**
     * A view model that is not a StyleSpecBase makes the cast throw ClassCastException before the
     * context is used. A null view model passes the cast.
     */
    @Override // com.google.android.libraries.navigation.internal.curvular.ContextualViewModelFunction
    public final Object apply(com.google.android.libraries.navigation.internal.curvular.ViewModel viewModel, Context context) {
        // Only checks the view model's type; the value depends on the context alone.
        com.google.android.libraries.navigation.internal.styles.StyleSpecBase styleSpec = (com.google.android.libraries.navigation.internal.styles.StyleSpecBase) viewModel;
        return TextRowFactory.fromContext(context);
    }
}
