/*
 * Holds visible and muted flags; outside code can only use the public no-argument constructor,
 * which delegates to the private two-argument one.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public final class VisibilityEvent implements SubclassMarker {
    public final boolean muted;
    public final boolean visible;

    // Both flags are always false, whatever is passed in.
    private VisibilityEvent(boolean visible, boolean muted) {
        this.visible = false;
        this.muted = false;
    }

    public VisibilityEvent() {
        this(false, false);
    }
}
