/*
 * Updates an IncidentCard's content whenever the observed source changes. The gate check runs on
 * the calling thread. The content update and redraw notice are then queued onto the UI thread
 * through the card's executor, so views are only touched there.
 */
package com.google.android.libraries.navigation.internal.incident2;

import com.google.android.libraries.navigation.internal.curvular.CardUpdater;
import com.google.android.libraries.navigation.internal.me.NavigationHelpers;
import com.google.android.libraries.navigation.internal.listeners.ListenerHost;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

final class AttributionRefreshListener implements ListenerHost.LocationSource {
    private final IncidentCard owner;

    @Override
    public final void onChanged(ListenerHost observable) {
        if (!IncidentCard.getGate(owner).isEnabled()) {
            return;
        }

        // Apply the new content on the UI thread.
        IncidentCard.getOwner(owner).execute(() -> {
            IncidentCard.setContent(owner, NavigationHelpers.getStyleOrDefault(observable));
            IncidentCard.getRefresher(owner);
            CardUpdater.notifyChanged(owner);
        }, ExecutorHook.UI_THREAD);
    }

    public AttributionRefreshListener(IncidentCard owner) {
        this.owner = owner;
    }
}
