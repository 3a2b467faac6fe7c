/*
 * Context binding behind ControlBarSpec's slot visibility: apply casts to ControlBarViewModel and
 * returns isEmptyState, which is true only with a secondary slot and no secondary controls. The
 * context is not used.
 */
package com.google.android.libraries.navigation.internal.card;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.ControlBarViewModel;

public final class ControlVisibilityPredicate implements ContextBinding {
    public static final ControlVisibilityPredicate INSTANCE = new ControlVisibilityPredicate();

    private ControlVisibilityPredicate() {
    }

    @Override
    public final Object apply(ViewModel2 viewModel, Context context) {
        return ControlBarSpec.isEmptyState((ControlBarViewModel) viewModel);
    }
}
