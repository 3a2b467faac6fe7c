/*
 * Relays path overlay notifications onto the bus by posting each received PathOverlay unchanged,
 * so bus subscribers for that event class receive it.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.bus.ConfigProvider;
import com.google.android.libraries.navigation.internal.events2.PathOverlay;
import com.google.android.libraries.navigation.internal.overlays.PathOverlayListener;

public final class EventForwarder implements PathOverlayListener {
    private final ConfigProvider bus;

    public EventForwarder(ConfigProvider configProvider) {
        this.bus = configProvider;
    }

    @Override
    public final void onPathOverlay(PathOverlay pathOverlay) {
        this.bus.post(pathOverlay);
    }
}
