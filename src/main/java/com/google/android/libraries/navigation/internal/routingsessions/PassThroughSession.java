/*
 * Session subtype with no fields beyond the NavigationSession passed to SessionBase; only its
 * class tells it apart.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.navsession.NavigationSession;

public final class PassThroughSession extends SessionBase implements SubclassMarker {
    public PassThroughSession(NavigationSession session) {
        super(session);
    }
}
