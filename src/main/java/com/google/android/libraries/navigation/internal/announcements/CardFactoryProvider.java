/*
 * Supplies RouteCardFactory instances through the Factory interface. A caller obtains this object
 * from the static create method with twelve providers, and each get() call then builds a fresh
 * RouteCardFactory from those same providers. This class stores the providers without checking
 * them. Null checks happen only when RouteCardFactory's constructor runs, so a null provider
 * surfaces on the first get(), not at create time.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.location5.LocationSettingsChecker;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.concurrent.Executor;

/**
 * A {@link Factory} implementation for {@link RouteCardFactory}.
 */
public final class CardFactoryProvider implements Factory {
    /**
     * The providers are kept as given and are never resolved here. Resolving them is left to the
     * RouteCardFactory that get() builds.
     */
    private final Provider<ConfigProvider> config;
    private final Provider<NavigationContext> navigationContext;
    private final Provider<SpeechPlayer> speechPlayer;
    private final Provider<Clock2> clock;
    private final Provider<PropertyHelper> propertyHelper;
    private final Provider<EventLogger> eventLogger;
    private final Provider<Context> context;
    private final Provider<ScheduledExecutor> scheduledExecutor;
    private final Provider<Executor> executor;
    private final Provider<BaseCardPresenter.AnnouncementCallback> announcementCallback;
    private final Provider<Boolean> enabled;
    private final Provider<LocationSettingsChecker> locationSettingsChecker;

    /**
     * Private, so instances come only from the static create method. No null checks are made here.
     */
    private CardFactoryProvider(
            Provider<ConfigProvider> config,
            Provider<NavigationContext> navigationContext,
            Provider<SpeechPlayer> speechPlayer,
            Provider<Clock2> clock,
            Provider<PropertyHelper> propertyHelper,
            Provider<EventLogger> eventLogger,
            Provider<Context> context,
            Provider<ScheduledExecutor> scheduledExecutor,
            Provider<Executor> executor,
            Provider<BaseCardPresenter.AnnouncementCallback> announcementCallback,
            Provider<Boolean> enabled,
            Provider<LocationSettingsChecker> locationSettingsChecker) {
        this.config = config;
        this.navigationContext = navigationContext;
        this.speechPlayer = speechPlayer;
        this.clock = clock;
        this.propertyHelper = propertyHelper;
        this.eventLogger = eventLogger;
        this.context = context;
        this.scheduledExecutor = scheduledExecutor;
        this.executor = executor;
        this.announcementCallback = announcementCallback;
        this.enabled = enabled;
        this.locationSettingsChecker = locationSettingsChecker;
    }

    /**
     * The parameter order matches RouteCardFactory's constructor. A null provider in position n
     * later fails there with "Argument index: n"; for example, a null context at position 7
     * reports index 7.
     */
    public static CardFactoryProvider create(
            Provider<ConfigProvider> config,
            Provider<NavigationContext> navigationContext,
            Provider<SpeechPlayer> speechPlayer,
            Provider<Clock2> clock,
            Provider<PropertyHelper> propertyHelper,
            Provider<EventLogger> eventLogger,
            Provider<Context> context,
            Provider<ScheduledExecutor> scheduledExecutor,
            Provider<Executor> executor,
            Provider<BaseCardPresenter.AnnouncementCallback> announcementCallback,
            Provider<Boolean> enabled,
            Provider<LocationSettingsChecker> locationSettingsChecker) {
        return new CardFactoryProvider(
                config,
                navigationContext,
                speechPlayer,
                clock,
                propertyHelper,
                eventLogger,
                context,
                scheduledExecutor,
                executor,
                announcementCallback,
                enabled,
                locationSettingsChecker);
    }

    /**
     * Typed as Object to satisfy Factory, so callers must cast the result to RouteCardFactory.
     * Each call returns a new instance, never a cached one.
     */
    @Override
    public final Object get() {
        return createFactory();
    }

    /**
     * Forwards the stored fields to the static overload, which takes the same twelve providers as
     * parameters.
     */
    private RouteCardFactory createFactory() {
        return createFactory(
                config,
                navigationContext,
                speechPlayer,
                clock,
                propertyHelper,
                eventLogger,
                context,
                scheduledExecutor,
                executor,
                announcementCallback,
                enabled,
                locationSettingsChecker);
    }

    /**
     * Static, so it depends only on its arguments and not on instance state. It passes the
     * providers straight through, keeping RouteCardFactory's parameter order.
     */
    private static RouteCardFactory createFactory(
            Provider<ConfigProvider> config,
            Provider<NavigationContext> navigationContext,
            Provider<SpeechPlayer> speechPlayer,
            Provider<Clock2> clock,
            Provider<PropertyHelper> propertyHelper,
            Provider<EventLogger> eventLogger,
            Provider<Context> context,
            Provider<ScheduledExecutor> scheduledExecutor,
            Provider<Executor> executor,
            Provider<BaseCardPresenter.AnnouncementCallback> announcementCallback,
            Provider<Boolean> enabled,
            Provider<LocationSettingsChecker> locationSettingsChecker) {
        // RouteCardFactory's constructor throws a NullPointerException here if any provider is
        // null.
        return new RouteCardFactory(
                config,
                navigationContext,
                speechPlayer,
                clock,
                propertyHelper,
                eventLogger,
                context,
                scheduledExecutor,
                executor,
                announcementCallback,
                enabled,
                locationSettingsChecker);
    }
}
