/*
 * Session subtype adding nothing to SessionBase; it carries only the NavigationSession given at
 * construction.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.navsession.NavigationSession;

public final class PlainSession extends SessionBase implements SubclassMarker {
    public PlainSession(NavigationSession session) {
        super(session);
    }
}
