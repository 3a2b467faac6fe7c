/*
 * Callback for the map-ready future that starts the stored NavSession when a result arrives; the
 * MapReadyEvent itself is ignored, and start still checks that the session is active.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.maps.MapReadyEvent;
import com.google.android.libraries.navigation.internal.threading.ResultConsumer;

public final class SessionEventHandler implements ResultConsumer<MapReadyEvent> {
    private NavSession session;

    public SessionEventHandler(NavSession session) {
        this.session = session;
    }

    @Override
    public final void accept(MapReadyEvent mapReadyEvent) {
        this.session.start();
    }
}
