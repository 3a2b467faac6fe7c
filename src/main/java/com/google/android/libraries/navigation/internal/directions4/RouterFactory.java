/*
 * Builds a DirectionsRequester from six providers that are captured at construction. The
 * constructor is private, so instances come only from create(). get() delegates to
 * provideRouter(), which calls get() on every provider and passes the results to createRouter in
 * the order the constructor takes them. Nothing is cached, so each get() call resolves all six
 * providers again and returns a new DirectionsRequester.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.apps.gmm.offline.routing.OfflineRouteCallback;
import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.wu.TaskScheduler;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;

public final class RouterFactory implements Factory {
    private final Provider<ExecutorSource> pathProvider;

    private final Provider<RequestBuilder> sessionProvider;

    private final Provider<TaskScheduler> executorProvider;

    /**
     * This field has the same type as executorProvider. Swapping the two arguments in create() or
     * the constructor still compiles, but DirectionsRequester then receives the two schedulers in
     * each other's positions.
     */
    private final Provider<TaskScheduler> backgroundExecutorProvider;

    private final Provider<cg_2<Object>> callbackProvider;

    /**
     * This field differs from callbackProvider only in the type argument of cg_2, so the compiler
     * does catch a swap between these two.
     */
    private final Provider<cg_2<OfflineRouteCallback>> routeCallbackProvider;

    private RouterFactory(Provider<ExecutorSource> pathProvider,
                          Provider<RequestBuilder> sessionProvider, Provider<TaskScheduler> executorProvider, Provider<TaskScheduler> backgroundExecutorProvider, Provider<cg_2<Object>> callbackProvider, Provider<cg_2<OfflineRouteCallback>> routeCallbackProvider) {
        this.pathProvider = pathProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.callbackProvider = callbackProvider;
        this.routeCallbackProvider = routeCallbackProvider;
    }

    /**
     * The argument order here must stay the same as in the constructor and provideRouter. The
     * values are passed to DirectionsRequester unchanged and in that order.
     */
    private static DirectionsRequester createRouter(ExecutorSource pathProvider,
                                                    RequestBuilder sessionProvider, TaskScheduler executorProvider, TaskScheduler backgroundExecutorProvider,
                                                    cg_2<Object> callbackProvider, cg_2<OfflineRouteCallback> routeCallbackProvider) {
        return new DirectionsRequester(pathProvider, sessionProvider, executorProvider,
                backgroundExecutorProvider, callbackProvider, routeCallbackProvider);
    }

    /**
     * This is the only public way to build the factory. The providers are stored, not called, so
     * no dependency is resolved until get() runs.
     */
    public static RouterFactory create(
            Provider<ExecutorSource> pathProvider, Provider<RequestBuilder> sessionProvider, Provider<TaskScheduler> executorProvider, Provider<TaskScheduler> backgroundExecutorProvider, Provider<cg_2<Object>> callbackProvider, Provider<cg_2<OfflineRouteCallback>> routeCallbackProvider) {
        return new RouterFactory(
                pathProvider, sessionProvider, executorProvider, backgroundExecutorProvider, callbackProvider, routeCallbackProvider);
    }

    @Override
    public final Object get() {
        // The return type is Object to satisfy Factory, but the runtime value is always the
        // DirectionsRequester from provideRouter().
        return provideRouter();
    }

    private final DirectionsRequester provideRouter() {
        // Java evaluates arguments left to right, so the providers are asked in field order. If
        // one throws, the providers after it are never called and no requester is built.
        return createRouter(
                pathProvider.get(), sessionProvider.get(), executorProvider.get(), backgroundExecutorProvider.get(), callbackProvider.get(), routeCallbackProvider.get());
    }
}
