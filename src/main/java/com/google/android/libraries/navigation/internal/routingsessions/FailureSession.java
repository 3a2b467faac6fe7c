/*
 * Session subtype holding a NavigationSession through SessionBase.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.navsession.NavigationSession;

public final class FailureSession extends SessionBase implements SubclassMarker {

    /**
     * The three kinds of failure a caller can name when building this session.
     */
    public enum FailureReason {
        NETWORK_FAILURE,
        OFFLINE_FAILURE,
        OTHER_FAILURE
    }

    public FailureSession(FailureReason failureReason, NavigationSession session) {
        super(session);
    }
}
