/*
 * Builds a fresh TtsController on every a() call. create stores five a_2 holders, one per
 * controller dependency. a() calls a() on each holder at that moment and passes the results, in
 * constructor order, to the TtsController constructor. Nothing is cached, so two calls yield two
 * separate controllers.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import android.app.Application;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.navconfig2.NavigationParameters;
import com.google.android.libraries.navigation.internal.providers4.ConfigSource;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;

import java.util.concurrent.Executor;

/**
 * Factory for creating {@link TtsController} instances, injected with dependencies.
 */
public final class TtsControllerFactory implements d {

    /**
     * The holders themselves are kept rather than their values, and they are read only when
     * createController runs.
     */
    private final a_2<Application> applicationProvider;
    private final a_2<ExecutorSource> platformInfoProvider;

    private final a_2<Executor> executorProvider;

    private final a_2<ConfigSource<NavigationParameters>>
            configSupplierProvider;
    private final a_2<TtsFactory> ttsFactoryProvider;

    /**
     * Private so that instances come only from create, which passes the five holders through
     * unchanged.
     */
    private TtsControllerFactory(
            a_2<Application> applicationProvider,
            a_2<ExecutorSource> platformInfoProvider,

            a_2<Executor> executorProvider,
            a_2<ConfigSource<NavigationParameters>> configSupplierProvider,
            a_2<TtsFactory> ttsFactoryProvider) {
        this.applicationProvider = applicationProvider;
        this.platformInfoProvider = platformInfoProvider;

        this.executorProvider = executorProvider;
        this.configSupplierProvider = configSupplierProvider;
        this.ttsFactoryProvider = ttsFactoryProvider;
    }

    /** Creates a new {@link TtsController} with the given dependencies. */
    private static TtsController newController(
            Application app,
            ExecutorSource platformInfo,

            Executor executor,
            ConfigSource<NavigationParameters> configSupplier,
            TtsFactory ttsFactory) {
        return new TtsController(app, platformInfo, executor, configSupplier, ttsFactory);
    }

    /** Creates a new TtsControllerFactory with the given providers. */
    public static TtsControllerFactory create(a_2<Application> applicationProvider,a_2<ExecutorSource> platformInfoProvider,a_2<Executor> executorProvider,a_2<ConfigSource<NavigationParameters>> configSupplierProvider,a_2<TtsFactory> ttsFactoryProvider) {
        return new TtsControllerFactory(
                applicationProvider,platformInfoProvider,executorProvider,configSupplierProvider, ttsFactoryProvider);
    }

    /** Creates a new TtsController with all required dependencies. */
    @Override
    public final Object a() {
        // Returns Object to satisfy d's a(); the value is always a TtsController.
        return createController();
    }

    /** Creates a new {@link TtsController} with all required dependencies. */
    private final TtsController createController() {
        // Each dependency is fetched anew here rather than in the constructor, so a controller
        // gets whatever the holders return at creation time; the argument order must match
        // newController's parameter list.
        return newController(
                this.applicationProvider.a(),
                this.platformInfoProvider.a(),
                this.executorProvider.a(),
                this.configSupplierProvider.a(),
                this.ttsFactoryProvider.a());
    }
}
