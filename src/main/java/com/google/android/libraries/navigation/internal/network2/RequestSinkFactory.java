/*
 * Injection factory that, on each get, reads the Application and scheduled executor providers. It
 * returns the RequestSink built by NetworkModule.provideRequestSink and caches nothing.
 */
package com.google.android.libraries.navigation.internal.network2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;

public final class RequestSinkFactory implements Factory {
    private final Provider<Application> application;
    private final Provider<ScheduledExecutor> executor;

    private RequestSinkFactory(Provider<Application> application, Provider<ScheduledExecutor> executor) {
        this.application = application;
        this.executor = executor;
    }

    /**
     * Static entry point; the constructor is private, so instances come only from here.
     */
    public static RequestSinkFactory create(Provider<Application> application, Provider<ScheduledExecutor> executor) {
        return new RequestSinkFactory(application, executor);
    }

    private final RequestSink newSink() {
        return NetworkModule.provideRequestSink(this.application.get(), this.executor.get());
    }

    @Override
    public final Object get() {
        return newSink();
    }
}
