/*
 * Supplies DefaultAccountSession objects through the d interface. Each a() call fetches an
 * Executor from executorProvider, builds a session with it, and calls notifyReset before returning
 * it.
 */
package com.google.android.libraries.navigation.internal.sessionimpl;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.provider.a_2;

import java.util.concurrent.Executor;

public final class SessionProvider implements d {
    private final a_2<Executor> executorProvider;

    private SessionProvider(a_2<Executor> executorProvider) {
        this.executorProvider = executorProvider;
    }

    /**
     * Static, so a session can be built straight from an executor without a SessionProvider.
     */
    public static DefaultAccountSession createSession(Executor executor) {
        return new DefaultAccountSession(executor);
    }

    private DefaultAccountSession buildSession() {
        // executorProvider.a() is called once for each session built.
        DefaultAccountSession session = createSession(executorProvider.a());
        session
                .notifyReset();
        return session;
    }

    public static SessionProvider create(final a_2<Executor> executorProvider) {
        return new SessionProvider(executorProvider);
    }

    @Override
    public final Object a() {
        return buildSession();
    }
}
