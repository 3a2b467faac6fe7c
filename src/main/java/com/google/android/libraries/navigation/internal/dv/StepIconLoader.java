/*
 * Picks the w_2 icon for a route element. i_2.a turns the element's n_2 set into a pair of
 * strings, each string is looked up through the db a_2 provider with v_2.a, and the given default
 * is used when nothing resolves.
 */
package com.google.android.libraries.navigation.internal.dv;

import com.google.android.libraries.navigation.internal.routing2.aw;
import com.google.android.libraries.navigation.internal.routing2.n_2;
import com.google.android.libraries.navigation.internal.nightmode.h_2;
import com.google.android.libraries.navigation.internal.incidents.i_2;
import com.google.android.libraries.navigation.internal.incidents.j_2;
import com.google.android.libraries.navigation.internal.lc.v_2;
import com.google.android.libraries.navigation.internal.util.o_2;
import com.google.android.libraries.navigation.internal.drawing.w_2;

public final class StepIconLoader {
    private static w_2 resolveStepIcon(n_2 iconSet, com.google.android.libraries.navigation.internal.db.a_2 styleProvider, w_2 drawableProvider1) {
        w_2 drawableProvider2 = null;
        w_2 drawableProvider3 = null;
        // 1. Handle if icon provider is absent
        if (styleProvider == null) {
            // Without a provider no lookup is possible, so the call logs and hands back the
            // caller's default unchanged.
            o_2.b("iconManager is null");
            return drawableProvider1;
        }

        j_2 iconPair = i_2.a(iconSet);
        String str1 = iconPair.a();
        String str2 = iconPair.b();

        if (str1 != null) {
            drawableProvider2 = styleProvider.b(str1, v_2.a);
        }
        if (str2 != null) {
            drawableProvider3 = styleProvider.b(str2, v_2.a);
        }

        // If the first lookup is null, the default wins even when the second lookup succeeded.
        // First only gives the first. When both resolve, h_2.a builds the result from the pair.
        return drawableProvider2 == null ?
                drawableProvider1 :
                drawableProvider3 == null ?
                        drawableProvider2 :
                        h_2.a(drawableProvider2, drawableProvider3);
    }

    public static w_2 resolveRouteIcon(aw restrictionSchedule, com.google.android.libraries.navigation.internal.db.a_2 styleProvider, w_2 drawableProvider) {
        n_2 iconSet = restrictionSchedule.w;
        // A null w field is swapped for n_2.a before the lookup, so resolveStepIcon is not handed
        // a null set from here.
        return resolveStepIcon(iconSet == null ? n_2.a : iconSet, styleProvider, drawableProvider);
    }
}
