/*
 * Finds the binding handle for a view through HandleLookup, returning null when no lookup is
 * found.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

public final class BindingFinder<V extends ViewModel2> {
    public static BindingHandle<?> getHandle(View view) {
        HandleLookup lookup = HandleLookup.find(view);
        if (lookup == null) {
            return null;
        }
        return lookup.getHandle();
    }
}
