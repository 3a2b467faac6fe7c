package com.google.android.libraries.navigation.internal.session4;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.accounts.UserAccount;
import com.google.android.libraries.navigation.internal.auth.SessionToken;
import com.google.android.libraries.navigation.internal.wt.Observable;

/** The current signed-in account. */
public interface AccountSession extends Readiness {

    /** Finds an account by its id, if available. */
    UserAccount findAccount(String requestedAccount);

    /** Returns the session token for the current account. */
    SessionToken getSessionFor(String requestedAccount);

    /** Returns an account flow that emits value changes. */
    Observable<UserAccount> accountFlow();

    /** Returns the current account. */
    UserAccount currentAccount();

    /** Requests the session token for an account. */
    SessionToken requestToken(Account account, String requestedAccount);

    /** Returns true if signed-in, false otherwise. */
    boolean isSignedIn();

    /** Returns true if an active session is available, false otherwise. */
    boolean isSessionActive();

    /** Returns a future that completes once the session is ready. */
    ba_2<Void> whenReady();

    /** Resets the session. */
    void reset();
}
