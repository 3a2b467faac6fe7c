/*
 * Injection factory that builds a new TaskRunnerFactoryImpl on each get from clock, executor and
 * metric sink providers. The clock and executor providers are passed through without being
 * resolved. LazyProviders.of wraps the metric sink provider, so the handler receives a provider of
 * Lazy sinks rather than a sink. Nothing is cached, so each get yields a separate handler.
 */
package com.google.android.libraries.navigation.internal.tasks;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.LazyProviders;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.concurrent.Executor;

public final class RequestHandlerFactory implements Factory {
    private final Provider<Clock2> clock;
    private final Provider<Executor> executor;
    private final Provider<MetricSink> loggerProvider;

    private RequestHandlerFactory(Provider<Clock2> clock, Provider<Executor> executor, Provider<MetricSink> loggerProvider) {
        this.clock = clock;
        this.executor = executor;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static entry point; the constructor is private, so instances come only from here.
     */
    public static RequestHandlerFactory create(Provider<Clock2> clock, Provider<Executor> executor, Provider<MetricSink> loggerProvider) {
        return new RequestHandlerFactory(clock, executor, loggerProvider);
    }

    private final TaskRunnerFactoryImpl newHandler() {
        return newHandlerFrom(this.clock, this.executor, LazyProviders.of(this.loggerProvider));
    }

    private static TaskRunnerFactoryImpl newHandlerFrom(Provider<Clock2> clock, Provider<Executor> executor, Provider<Lazy<MetricSink>> loggerProvider) {
        return new TaskRunnerFactoryImpl(clock, executor, loggerProvider);
    }

    @Override
    public final Object get() {
        return newHandler();
    }
}
