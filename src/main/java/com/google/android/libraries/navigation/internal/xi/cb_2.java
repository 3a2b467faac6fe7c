/*
 * Holds one boolean and, in a(Object), casts the argument to OnNavigationUiChangedListener and
 * calls onNavigationUiChanged with it; other argument types throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.OnNavigationUiChangedListener;

public final class cb_2 implements com.google.android.libraries.navigation.internal.aae.bi_2 {
    private boolean a;

    public cb_2(boolean isShowing) {
        this.a = isShowing;
    }

    @Override
    public final void a(Object obj) {
        ((OnNavigationUiChangedListener) obj).onNavigationUiChanged(this.a);
    }
}
