/*
 * Session subtype carrying an enabled flag and a Viewport state on top of the NavigationSession in
 * SessionBase. Both values are fixed at construction and stored without checks.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.navsession.NavigationSession;
import com.google.android.libraries.navigation.internal.viewport.Viewport;

public final class ViewportSession extends SessionBase implements SubclassMarker {
    public final boolean enabled;
    public final Viewport viewportState;

    public ViewportSession(NavigationSession session, boolean enabled, Viewport viewportState) {
        super(session);
        this.enabled = enabled;
        this.viewportState = viewportState;
    }
}
