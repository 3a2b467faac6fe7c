/*
 * A context binding that ignores the view model and returns the height that PlaceLayouts.layoutFor
 * picks from the Context. PlaceLayouts binds its row height to the shared INSTANCE.
 */
package com.google.android.libraries.navigation.internal.layouts;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

public final class ContextLayoutGetter implements ContextBinding {
    public static final ContextLayoutGetter INSTANCE = new ContextLayoutGetter(0);

    private ContextLayoutGetter() {
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.ContextBinding
    public final Object apply(ViewModel2 viewModel2, Context context) {
        return PlaceLayouts.layoutFor(context);
    }

    public ContextLayoutGetter(int i) {
    }
}
