/*
 * Remembers the last key set it sent and, on each main-thread update, passes the listener only the
 * keys added and removed since then. Until setListener installs a listener other than the shared
 * no-op, updates are dropped.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.collect.RegularImmutableSet;
import com.google.android.libraries.navigation.internal.collect.Sets;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.styledline.BoundsListener;
import com.google.android.libraries.navigation.internal.styledline.BoundsPair;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

/** Sends changes of the visible render-op keys to a single listener. */
final class RenderOpDispatcher {
    private static final BoundsListener NO_OP_LISTENER = NoOpRenderOpListener.NO_OP;

    private ImmutableSet<Feature2> ignoredKeys = (ImmutableSet<Feature2>) (ImmutableSet) RegularImmutableSet.EMPTY;

    private BoundsListener listener = NO_OP_LISTENER;

    public RenderOpDispatcher() {
    }

    /**
     * Sends the keys added and removed since the last dispatched set to the listener.
     */
    public void update(ImmutableSet<Feature2> visibleKeys) {
        ThreadChecker.INSTANCE.checkMainThread();

        BoundsListener dispatchListener;
        synchronized (this) {
            dispatchListener = listener;
        }

        // The stored set is left unchanged here, so the first dispatch after a listener is set
        // reports every key visible at that time as added.
        if (dispatchListener.equals(NO_OP_LISTENER)) {
            return;
        }

        // Example: if the last set sent was {A, B} and {B, C} is now visible, added is {C} and
        // removed is {A}.
        Sets.SetView added = Sets.difference(visibleKeys, ignoredKeys);
        Sets.SetView removed = Sets.difference(ignoredKeys, visibleKeys);
        if (added.isEmpty() && removed.isEmpty()) {
            return;
        }

        // The differences are views over both sets, so they are copied before ignoredKeys is
        // replaced below.
        dispatchListener.onOpsChanged(BoundsPair.of(
                added.immutableCopy(), removed.immutableCopy()));

        ignoredKeys = visibleKeys;
    }

    public synchronized void setListener(BoundsListener dispatchListener) {
        // A second call only warns; the new listener still replaces the old one.
        if (!listener.equals(NO_OP_LISTENER)) {
            Diagnostics.warn("Can only set the ServerRenderOpListener once!");
        }
        listener = dispatchListener;
    }

    /** Does nothing. */
    public static void reset() {
    }

    public synchronized boolean hasListener() {
        return !listener.equals(NO_OP_LISTENER);
    }
}
