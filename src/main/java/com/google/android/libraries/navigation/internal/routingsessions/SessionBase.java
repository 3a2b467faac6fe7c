/*
 * Common base for session subtypes, holding the NavigationSession each one is built with in a
 * public final field.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.navsession.NavigationSession;

public class SessionBase {
    public final NavigationSession session;

    public SessionBase(NavigationSession session) {
        this.session = session;
    }
}
