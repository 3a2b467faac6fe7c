/*
 * Implements AccountSession with fixed answers: currentAccount always returns UserAccount.DEFAULT,
 * requestToken returns null, and isSignedIn and isEnabled return false. The only behaviour that
 * depends on calls made over time is resetSignal: whenReady returns it, and notifyReset passes
 * null to its a method through the injected executor.
 */
package com.google.android.libraries.navigation.internal.sessionimpl;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.abh.br;
import com.google.android.libraries.navigation.internal.accounts.UserAccount;
import com.google.android.libraries.navigation.internal.auth.SessionToken;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wt.SettableValue;
import com.google.android.libraries.navigation.internal.session4.AccountSession;
import com.google.android.libraries.navigation.internal.session4.SessionUtils;

import java.util.concurrent.Executor;

public final class DefaultAccountSession implements AccountSession {

    private final Executor executor;
    /**
     * The same instance is returned by every whenReady call, so all callers share whatever
     * notifyReset later does to it.
     */
    private final br<Void> resetSignal = new br<>();
    /**
     * Starts at UserAccount.DEFAULT, and no method in this class sets it afterwards.
     */
    private final SettableValue<UserAccount>
            accountHolder =
            new SettableValue<>(UserAccount.DEFAULT);

    public DefaultAccountSession(Executor executor) {
        this.executor = executor;
    }

    @Override
    public UserAccount findAccount(String account) {
        UserAccount defaultAccount = UserAccount.DEFAULT;
        // Because equals is called on the argument, a null id throws NullPointerException; any id
        // other than DEFAULT's id yields null.
        if (account.equals(defaultAccount.getId())) {
            return defaultAccount;
        }
        return null;
    }

    @Override
    public Observable<UserAccount> accountFlow() {
        return accountHolder.observable;
    }

    @Override
    public UserAccount currentAccount() {
        return UserAccount.DEFAULT;
    }

    @Override
    public SessionToken getSessionFor(String account) {
        // SessionUtils turns this into requestToken(currentAccount(), account), which returns null
        // here.
        return SessionUtils.getSessionFor(this, account);
    }

    @Override
    public SessionToken requestToken(Account account, String idToken) {
        return null;
    }

    @Override
    public ba_2<Void> whenReady() {
        return resetSignal;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isSignedIn() {
        return false;
    }

    @Override
    public boolean isSessionActive() {
        // Goes through SessionUtils to currentAccount().isSignedIn(), so the result comes from
        // UserAccount.DEFAULT and not from isSignedIn() below.
        return SessionUtils.isSignedIn(this);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public void notifyReset() {
        // The work is handed to the executor, so notifyReset can return before resetSignal.a(null)
        // has run.
        executor.execute(() -> resetSignal.a(null));
    }
}
