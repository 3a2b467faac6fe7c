/*
 * Supplies an AccountSession through the d interface. Each a() call fetches a
 * DefaultAccountSession from sessionProvider, calls notifyReset on it, and returns what i_2.b
 * gives back for it.
 */
package com.google.android.libraries.navigation.internal.sessionimpl;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;
import com.google.android.libraries.navigation.internal.provider.a_2;
import com.google.android.libraries.navigation.internal.session4.AccountSession;

public final class SessionFactory implements d {
    private final SessionModule module;
    private final a_2<DefaultAccountSession> sessionProvider;

    private SessionFactory(SessionModule module, a_2<DefaultAccountSession> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    private AccountSession buildSession() {
        // sessionProvider.a() is called again for every build, so whether two builds share one
        // session depends on that provider.
        return provideSession(module, sessionProvider.a());
    }

    /**
     * The constructor is private, so instances are made only through this method.
     */
    public static SessionFactory create(final SessionModule module, final a_2<DefaultAccountSession> sessionProvider) {
        return new SessionFactory(module, sessionProvider);
    }

    @Override
    public final Object a() {
        return buildSession();
    }

    private static AccountSession provideSession(
            final SessionModule module,
            final DefaultAccountSession accountSession
    ) {
        // Signal readiness before the session is handed out.
        accountSession.notifyReset();
        return i_2.b(accountSession);
    }
}
