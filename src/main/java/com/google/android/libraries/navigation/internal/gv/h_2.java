/*
 * Listener attached to e's cards. When invoked, it posts a uy.f_2 event through the presenter's
 * d_3, carrying its fixed flag, the confirmed value and the prompt's reroute type.
 */
package com.google.android.libraries.navigation.internal.gv;

final class h_2 implements b_2.b_3 {
    private final boolean forceRefresh;
    private final e presenter;

    public h_2(e presenter, boolean forceRefresh) {
        this.presenter = presenter;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void a(boolean confirmed) {
        // A reroute type code that a cannot map falls back to REROUTE_TYPE_BETTER_ETA, the same
        // default resolveDisplayMode uses.
        com.google.android.libraries.navigation.internal.aey.l_2 parsedType = com.google.android.libraries.navigation.internal.aey.l_2.a(((com.google.android.libraries.navigation.internal.vp.c_2) this.presenter.b).a.c);
        com.google.android.libraries.navigation.internal.aey.l_2 rerouteType;
        if (parsedType != null) {
            rerouteType = parsedType;
        } else {
            rerouteType = com.google.android.libraries.navigation.internal.aey.l_2.REROUTE_TYPE_BETTER_ETA;
        }
        this.presenter.d_3.a(new com.google.android.libraries.navigation.internal.uy.f_2(this.forceRefresh, confirmed, rerouteType));
    }
}
