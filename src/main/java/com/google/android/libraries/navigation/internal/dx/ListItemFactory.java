/*
 * Builds c_2 items from eight stored providers and the per-call arguments. Each createItem call
 * invokes a() on every provider. It passes those values, in a fixed order, with the caller's
 * arguments to the c_2 constructor. Required values are run through requireNonNullArg, which
 * throws NullPointerException naming the position. Optional ones pass through untouched.
 */
package com.google.android.libraries.navigation.internal.dx;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.routing3.az;
import com.google.android.libraries.navigation.internal.dw.LinkModel;
import com.google.android.libraries.navigation.internal.timeformat.j_2;
import com.google.android.libraries.navigation.internal.curvular.al_2;
import com.google.android.libraries.navigation.internal.drawing.w_2;

import java.util.List;

public class ListItemFactory {
    /**
     * Providers are kept as-is at construction. Their a() values are obtained only inside
     * createItem, once per call.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<al_2> sessionProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lq.b_2> prefsProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ly.a_2>> eventsProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<j_2> locationProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.cl.h_2> configProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<g_2> resourcesProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> settingsProvider;

    public ListItemFactory(com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<al_2> sessionProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lq.b_2> prefsProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ly.a_2>> eventsProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<j_2> locationProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.cl.h_2> configProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<g_2> resourcesProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> settingsProvider) {
        // Indices 1 to 8 follow this constructor's parameter order. A null provider fails here,
        // before any item is built.
        this.contextProvider = requireNonNullArg(contextProvider, 1);
        this.sessionProvider = requireNonNullArg(sessionProvider, 2);
        this.prefsProvider = requireNonNullArg(prefsProvider, 3);
        this.eventsProvider = requireNonNullArg(eventsProvider, 4);
        this.locationProvider = requireNonNullArg(locationProvider, 5);
        this.configProvider = requireNonNullArg(configProvider, 6);
        this.resourcesProvider = requireNonNullArg(resourcesProvider, 7);
        this.settingsProvider = requireNonNullArg(settingsProvider, 8);
    }

    /**
     * Only some arguments are null-checked. routeLeg, provider, url, price, onTap, arrowDrawables,
     * arrowVariants and customMarker may be null and are forwarded as given.
     */
    public final c_2 createItem(az routeLeg2,
            an_2 routeLeg,
            String title,
            String provider,
            CharSequence telephone,
            CharSequence url,
            CharSequence price,
            w_2 startIcon,
            w_2 endIcon,
            List<LinkModel> placeLinks,
            boolean isExpanded,
            Runnable onTap,
            com.google.android.libraries.navigation.internal.gn.a_2 arrowDrawables,
            com.google.android.libraries.navigation.internal.gn.a_2.b_2 arrowVariants,
            Integer customMarker,
            boolean hideUI,
            boolean animate,
            boolean compact,
            boolean mirror) {
        // Each index is the argument's position in the c_2 constructor call, 1 through 27, which
        // is why the checked indices skip numbers. For example, a null title throws with index 8,
        // a null telephone with 10, and a provider whose a() gives null with that provider's slot
        // (settings is 22). The unchecked slots are 7, 9, 11, 12, 18 to 21 and 23 to 27.
        return new c_2(
                requireNonNullArg(this.contextProvider.a(), 1),
                requireNonNullArg(this.sessionProvider.a(), 2),
                requireNonNullArg(this.prefsProvider.a(), 3),
                requireNonNullArg(this.eventsProvider.a(), 4),
                requireNonNullArg(this.locationProvider.a(), 5),
                requireNonNullArg(routeLeg2, 6),
                routeLeg,
                requireNonNullArg(title, 8),
                provider,
                requireNonNullArg(telephone, 10),
                url,
                price,
                requireNonNullArg(startIcon, 13),
                requireNonNullArg(endIcon, 14),
                requireNonNullArg(placeLinks, 15),
                requireNonNullArg(this.configProvider.a(), 16),
                requireNonNullArg(this.resourcesProvider.a(), 17),
                isExpanded,
                onTap,
                arrowDrawables,
                arrowVariants,
                requireNonNullArg(this.settingsProvider.a(), 22),
                customMarker,
                hideUI,
                animate,
                compact,
                mirror);
    }

    /**
     * Returns the value unchanged so checks can sit inline in argument lists. The exception
     * message is produced by passing the fixed prefix and the index to androidx a_2.b.
     */
    private static <T> T requireNonNullArg(T value, int onetwenty){
        if (value == null){
            throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", onetwenty));
        }
return value;
    }
}
