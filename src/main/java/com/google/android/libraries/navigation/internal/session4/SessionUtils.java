package com.google.android.libraries.navigation.internal.session4;

import com.google.android.libraries.navigation.internal.auth.SessionToken;

/** Utilities for working with the {@link AccountSession}. */
public final class SessionUtils {

    /** Requests the session token for the current account. */
    public static SessionToken getSessionFor(AccountSession session, String requestedAccount) {
        // The current account is read at call time, so the token follows whichever account is
        // current then.
        return session.requestToken(session.currentAccount(), requestedAccount);
    }

    /** Returns true if the current account is signed-in, false otherwise. */
    public static boolean isSignedIn(AccountSession session) {
        // Asks the account itself rather than session.isSignedIn(), so the two answers can differ.
        return session.currentAccount().isSignedIn();
    }
}
