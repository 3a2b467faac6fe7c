/*
 * Injection factory for RequestSession. Each get resolves the request manager, session parameters,
 * config, client factory and runnable providers. It passes them to
 * NetworkModule.provideRequestSession and returns the result after ProvidesUtil.checkNotNull.
 * Nothing is cached here, so every get resolves all five providers again and asks the module for a
 * session.
 */
package com.google.android.libraries.navigation.internal.network2;

import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.ProvidesUtil;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.session.RequestSession;
import com.google.android.libraries.navigation.internal.session.SessionParameters;

public final class RequestSessionFactory implements Factory {
    private final Provider<RequestManager> request;
    private final Provider<SessionParameters> session;
    private final Provider<ConfigProvider> config;
    private final Provider<ClientFactory> clientFactory;
    private final Provider<Runnable> runnable;

    private RequestSessionFactory(Provider<RequestManager> request, Provider<SessionParameters> session, Provider<ConfigProvider> config, Provider<ClientFactory> clientFactory, Provider<Runnable> runnable) {
        this.request = request;
        this.session = session;
        this.config = config;
        this.clientFactory = clientFactory;
        this.runnable = runnable;
    }

    /**
     * Static entry point; the constructor is private, so instances come only from here.
     */
    public static RequestSessionFactory create(Provider<RequestManager> request, Provider<SessionParameters> session, Provider<ConfigProvider> config, Provider<ClientFactory> clientFactory, Provider<Runnable> runnable) {
        return new RequestSessionFactory(request, session, config, clientFactory, runnable);
    }

    private static RequestSession buildSession(RequestManager request, SessionParameters session, ConfigProvider config, ClientFactory clientFactory, Runnable runnable) {
        return ProvidesUtil.checkNotNull(NetworkModule.provideRequestSession(request, session, config, clientFactory, runnable));
    }

    @Override
    public final Object get() {
        return newSession();
    }

    /**
     * Provider values are read in the argument order of provideRequestSession: request manager,
     * session parameters, config, client factory, then runnable.
     */
    private final RequestSession newSession() {
        return buildSession(this.request.get(), this.session.get(), this.config.get(), this.clientFactory.get(), this.runnable.get());
    }
}
