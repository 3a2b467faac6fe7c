/*
 * Handles a navigation context update by pushing events onto a queue and registering the context
 * with a listener holder. onUpdate enqueues client bindings built from the context's geocoding and
 * time source, then a legacy holder that wraps the context. It then registers the context with the
 * listener holder and finally enqueues the forced-update flag. The queue therefore receives these
 * three events in that order, with the forced-update event always last.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.features.ClientBindings;
import com.google.android.libraries.navigation.internal.features.ForcedUpdate;
import com.google.android.libraries.navigation.internal.features.LegacyContextHolder;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;

final class TileEventDispatcher implements TileEventListener {
    private static final Logger2 logger = Logger2.getLogger("com/google/android/libraries/navigation/internal/jv/f");

    private final ConfigProvider eventQueue;
    private final ListenerHolder tileStore;

    public TileEventDispatcher(ConfigProvider eventQueue, ListenerHolder tileStore) {
        this.eventQueue = eventQueue;
        this.tileStore = tileStore;
    }

    @Override
    public final void onUpdate(NavigationContext context, boolean forced) {
        // Both wrappers are created anew on each update, so no state is shared between successive
        // calls.
        LegacyContextHolder holder = new LegacyContextHolder(context);
        ClientBindings clientBinds = new ClientBindings(context.getGeocoding(), context.getTimeSource());
        eventQueue.enqueue(clientBinds);
        eventQueue.enqueue(holder);
        tileStore.addListener(context);
        eventQueue.enqueue(new ForcedUpdate(forced));
    }
}
