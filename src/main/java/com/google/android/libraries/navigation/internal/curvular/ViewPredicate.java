/*
 * Filter accepting a ViewBinding whose key is the exact ActionBinding given at construction,
 * compared by identity; used by ViewBinding.findBindingByKey.
 */
package com.google.android.libraries.navigation.internal.curvular;

import com.google.android.libraries.navigation.internal.base.TileFilter;

final class ViewPredicate implements TileFilter {
    private final ActionBinding source;

    @Override
    public final boolean accept(Object obj) {
        // Any argument that is not a ViewBinding throws ClassCastException.
        return matches((ViewBinding<?>) obj);
    }

    public ViewPredicate(ActionBinding actionBinding) {
        this.source = actionBinding;
    }

    private final boolean matches(ViewBinding<?> viewBinding) {
        return viewBinding.hasKey(this.source);
    }
}
