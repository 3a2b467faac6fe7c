/*
 * Builds an aw as an injection factory from twenty-one providers. Each a() call goes through
 * build, which calls a() on the context, core, enabled and helper providers right away. Core,
 * enabled and helper reach aw's constructor as values, while seventeen other dependencies go to aw
 * as providers that this factory never calls. Nothing is cached, so every a() makes a new aw and
 * repeats the four eager lookups. The constructor, create and newInstance take their arguments in
 * the same order, and that order must stay aligned when a dependency is added or removed.
 */
package com.google.android.libraries.navigation.internal.xl;

import android.content.Context;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.batterymetrics.i_2;
import com.google.android.libraries.navigation.internal.xy.o_2;
import com.google.android.libraries.navigation.internal.eventlogging.e;
import com.google.android.libraries.navigation.internal.eventlogging.k;

import java.util.Set;

import metrics.crash.f_2;

public final class NavigationServiceFactory implements d {
    /**
     * Called in build on every a(), first among the four eager lookups.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider;
    /**
     * Forwarded to aw unresolved. Like the other sixteen forwarded providers, this factory never
     * calls a() on it.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> executorProvider;
    /**
     * Resolved on each build, so aw gets a bp_2 instance rather than a provider, and the lookup
     * cost is paid per a() call.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<bp_2> coreProvider;
    /**
     * Set-valued binding forwarded as a provider. The factory never reads the set, so any contents
     * are taken only when the provider is called.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.xt.s_2>> interceptorsProvider;
    /**
     * Forwarded like the interceptor set. Its contents are not read or copied here.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.yi.b_2>> listenersProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<e> optionsProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<i_2> settingsProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<f_2> hostProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<o_2> configProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xz.u_2> stateProvider;
    /**
     * Typed as a_2<Object>, so nothing checks what it yields. It shares that type with
     * extraProvider, and a swap between them would still compile.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Object> pendingProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xz.h_2> eventHandlerProvider;
    /**
     * Same a_2<Object> type as pendingProvider. Keep the two in their own positions in every
     * argument list.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Object> extraProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<k> eventLoggerProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yc.t_2> sessionProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yd.k> recorderProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ye.q_2> trackerProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yd.d> eventDispatcherProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yb.s_2> monitorProvider;
    /**
     * Resolved on each build into an at<Boolean>. The optional itself is passed to aw, not
     * unwrapped, so an absent value is not replaced by a default here.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<Boolean>> enabledProvider;
    /**
     * Resolved on each build, so aw gets the ae_2 instance directly.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<ae_2> helperProvider;

    /**
     * Only stores the providers and calls none of them. Building the factory therefore does not
     * need any dependency to be ready yet, and a null provider is stored as is.
     */
    private NavigationServiceFactory(com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> executorProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<bp_2> coreProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.xt.s_2>> interceptorsProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.yi.b_2>> listenersProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<e> optionsProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<i_2> settingsProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<f_2> hostProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<o_2> configProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xz.u_2> stateProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<Object> pendingProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xz.h_2> eventHandlerProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<Object> extraProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<k> eventLoggerProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yc.t_2> sessionProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yd.k> recorderProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ye.q_2> trackerProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yd.d> eventDispatcherProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yb.s_2> monitorProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<Boolean>> enabledProvider,
                                     com.google.android.libraries.navigation.internal.aht.a_2<ae_2> helperProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.coreProvider = coreProvider;
        this.interceptorsProvider = interceptorsProvider;
        this.listenersProvider = listenersProvider;
        this.optionsProvider = optionsProvider;
        this.settingsProvider = settingsProvider;
        this.hostProvider = hostProvider;
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.pendingProvider = pendingProvider;
        this.eventHandlerProvider = eventHandlerProvider;
        this.extraProvider = extraProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.sessionProvider = sessionProvider;
        this.recorderProvider = recorderProvider;
        this.trackerProvider = trackerProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.monitorProvider = monitorProvider;
        this.enabledProvider = enabledProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * Takes core, enabled and helper as resolved values and every other dependency as a provider.
     * The Context parameter is not passed to aw.
     */
    private static aw newInstance(Context context,
                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> executorProvider,
                                  bp_2 core,
                                  com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.xt.s_2>> interceptorsProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.yi.b_2>> listenersProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<e> optionsProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<i_2> settingsProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<f_2> hostProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<o_2> configProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xz.u_2> stateProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<Object> pendingProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xz.h_2> eventHandlerProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<Object> extraProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<k> eventLoggerProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yc.t_2> sessionProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yd.k> recorderProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ye.q_2> trackerProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yd.d> eventDispatcherProvider,
                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yb.s_2> monitorProvider,
                                  com.google.android.libraries.navigation.internal.aae.at<Boolean> enabled, ae_2 helper) {
        // The argument order must match aw's constructor exactly. Several parameters share a
        // generic type, for example the two a_2<Object> providers, so a swapped pair would compile
        // and silently wire the wrong dependency.
        return new aw(executorProvider, core, interceptorsProvider,
                listenersProvider, optionsProvider, settingsProvider,
                hostProvider, configProvider, stateProvider, pendingProvider, eventHandlerProvider, extraProvider,
                eventLoggerProvider, sessionProvider, recorderProvider, trackerProvider, eventDispatcherProvider, monitorProvider,
                enabled, helper);
    }

    /**
     * Public entry point, since the constructor is private. No checks are made, so any problem
     * with a provider first shows when build calls it or when aw uses it.
     */
    public static NavigationServiceFactory create(com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> executorProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<bp_2> coreProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.xt.s_2>> interceptorsProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.yi.b_2>> listenersProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<e> optionsProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<i_2> settingsProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<f_2> hostProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<o_2> configProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xz.u_2> stateProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<Object> pendingProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xz.h_2> eventHandlerProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<Object> extraProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<k> eventLoggerProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yc.t_2> sessionProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yd.k> recorderProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ye.q_2> trackerProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yd.d> eventDispatcherProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yb.s_2> monitorProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<Boolean>> enabledProvider,
                                                  com.google.android.libraries.navigation.internal.aht.a_2<ae_2> helperProvider) {
        return new NavigationServiceFactory(contextProvider, executorProvider, coreProvider,
                interceptorsProvider, listenersProvider, optionsProvider, settingsProvider,
                hostProvider, configProvider, stateProvider, pendingProvider, eventHandlerProvider, extraProvider,
                eventLoggerProvider, sessionProvider, recorderProvider, trackerProvider, eventDispatcherProvider,
                monitorProvider, enabledProvider, helperProvider);
    }

    /**
     * Untyped accessor required by d. It returns a new aw on every call because nothing is
     * memoized.
     */
    @Override
    public final Object a() {
        return build();
    }

    /**
     * Java evaluates the arguments left to right, so the context, core, enabled and helper
     * providers are called in that order on every build. If one of them throws, construction stops
     * before the later lookups and before aw is created.
     */
    private final aw build() {
        return newInstance(contextProvider.a(), executorProvider,
                coreProvider.a(), interceptorsProvider,
                listenersProvider, optionsProvider,
                settingsProvider, hostProvider, configProvider, stateProvider, pendingProvider, eventHandlerProvider,
                extraProvider, eventLoggerProvider,
                sessionProvider, recorderProvider, trackerProvider, eventDispatcherProvider,
                monitorProvider, enabledProvider.a(), helperProvider.a());
    }
}
