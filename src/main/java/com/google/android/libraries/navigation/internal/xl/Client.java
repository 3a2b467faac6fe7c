/*
 * Holds one process-wide Client that hands each LogEvent to its Listener. Until initialize
 * installs a provider's Client, getInstance returns a shared placeholder whose listener discards
 * every event. initialize is synchronized and replaces the instance only while the placeholder is
 * still in place, so the first provider wins and later calls return the Client already installed.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.eventlogging.LogEvent;
import com.google.android.libraries.navigation.internal.threading.ThreadUtil;

public class Client {
    private static final d logger = d.a("com/google/android/libraries/navigation/internal/xl/av");
    private static final Client NO_OP_CLIENT = new Client(new NoOpListener());
    private static volatile boolean firstAccess = true;
    /**
     * Volatile so that getInstance, which takes no lock, still sees the Client that initialize
     * installed on another thread.
     */
    private static volatile Client instance = NO_OP_CLIENT;
    public final Listener listener;

    public interface Provider {
        Client get();
    }

    public Client(Listener listener) {
        this.listener = az.a(listener);
    }

    public final void dispatch(LogEvent event) {
        listener.onEvent(event);
    }

    public static Client getInstance() {
        if (instance == NO_OP_CLIENT && firstAccess) {
            firstAccess = false;
        }
        return instance;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static synchronized Client initialize(Provider provider) {
        Client client;
        // The check compares against the placeholder by identity, so a second call keeps the first
        // Client and never calls its own provider.
        if (!isInitialized()) {
            ThreadUtil.isMainThread(Thread.currentThread());
            instance = provider.get();
        }
        client = instance;
        return client;
    }

    private static boolean isInitialized() {
        return instance != NO_OP_CLIENT;
    }
}
