/*
 * View handler that accepts any view: handle ignores its argument and returns true without
 * changing the view.
 */
package com.google.android.libraries.navigation.internal.card;

import android.view.View;

import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;

final class AlwaysVisibleCheck implements LayoutProperty.ViewHandler {
    public AlwaysVisibleCheck() {
    }

    @Override
    public final boolean handle(View view) {
        return true;
    }
}
