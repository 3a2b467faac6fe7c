/*
 * Creates ItemListView instances for a given AdPrompt. The constructor stores fourteen providers
 * after checking that each one is non-null. create then calls get() on every provider, checks each
 * result and the prompt, and passes them to the ItemListView constructor. Null failures throw
 * NullPointerException carrying a one-based argument index, so the index identifies which
 * dependency was missing.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.curvular.CardUpdater;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.location5.LocationSettingsChecker;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.prompts.AdPrompt;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.styles2.StyleProvider;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.concurrent.Executor;

public final class ViewFactoryBuilder {
    /**
     * The providers are stored rather than their values, so no dependency is resolved until create
     * runs, and each create call asks every provider again.
     */
    private final Provider<Context> context;
    private final Provider<StyleProvider> store;
    private final Provider<ConfigProvider> configProvider;
    private final Provider<NavigationContext> navigationContext;
    private final Provider<SpeechPlayer> speechPlayer;
    private final Provider<Clock2> clock;
    private final Provider<PropertyHelper> propertyHelper;
    private final Provider<EventLogger> eventLogger;
    private final Provider<ScheduledExecutor> scheduledExecutor;
    private final Provider<Executor> executor;
    private final Provider<BaseAnnouncement.AnnouncementCallback> announcementCallback;
    private final Provider<Boolean> trafficEnabled;
    private final Provider<CardUpdater> cardUpdater;
    private final Provider<LocationSettingsChecker> locationSettingsChecker;

    public ViewFactoryBuilder(Provider<Context> context, Provider<StyleProvider> store, Provider<ConfigProvider> configProvider, Provider<NavigationContext> navigationContext, Provider<SpeechPlayer> speechPlayer, Provider<Clock2> clock, Provider<PropertyHelper> propertyHelper, Provider<EventLogger> eventLogger, Provider<ScheduledExecutor> scheduledExecutor, Provider<Executor> executor, Provider<BaseAnnouncement.AnnouncementCallback> announcementCallback, Provider<Boolean> trafficEnabled, Provider<CardUpdater> cardUpdater, Provider<LocationSettingsChecker> locationSettingsChecker) {
        // Indices 1 to 14 follow this constructor's parameter order; for example, index 9 means
        // the scheduledExecutor provider itself was null.
        this.context = checkNotNull(context, 1);
        this.store = checkNotNull(store, 2);
        this.configProvider = checkNotNull(configProvider, 3);
        this.navigationContext = checkNotNull(navigationContext, 4);
        this.speechPlayer = checkNotNull(speechPlayer, 5);
        this.clock = checkNotNull(clock, 6);
        this.propertyHelper = checkNotNull(propertyHelper, 7);
        this.eventLogger = checkNotNull(eventLogger, 8);
        this.scheduledExecutor = checkNotNull(scheduledExecutor, 9);
        this.executor = checkNotNull(executor, 10);
        this.announcementCallback = checkNotNull(announcementCallback, 11);
        this.trafficEnabled = checkNotNull(trafficEnabled, 12);
        this.cardUpdater = checkNotNull(cardUpdater, 13);
        this.locationSettingsChecker = checkNotNull(locationSettingsChecker, 14);
    }

    /**
     * Only the prompt varies per call; every other argument comes from the stored providers.
     */
    public final ItemListView create(AdPrompt prompt) {
        // Local aliases for the first twelve providers; cardUpdater and locationSettingsChecker
        // are read from their fields directly inside the call below.
        Provider<Context> provider = this.context;
        Provider<StyleProvider> provider2 = this.store;
        Provider<ConfigProvider> provider3 = this.configProvider;
        Provider<NavigationContext> provider4 = this.navigationContext;
        Provider<SpeechPlayer> provider5 = this.speechPlayer;
        Provider<Clock2> provider6 = this.clock;
        Provider<PropertyHelper> provider7 = this.propertyHelper;
        Provider<EventLogger> provider8 = this.eventLogger;
        Provider<ScheduledExecutor> provider9 = this.scheduledExecutor;
        Provider<Executor> provider10 = this.executor;
        Provider<BaseAnnouncement.AnnouncementCallback> provider11 = this.announcementCallback;
        Provider<Boolean> provider12 = this.trafficEnabled;
        // Value indices reuse the provider numbering, with the prompt as 15, so a message saying
        // index 12 means the traffic provider returned null. The Boolean is checked before
        // booleanValue(), so a null yields that indexed message instead of a bare unboxing
        // NullPointerException. The order matches ItemListView's constructor: context, store,
        // config through callback, traffic flag, cardUpdater, locationSettingsChecker, then
        // prompt.
        return new ItemListView(checkNotNull(provider.get(), 1), checkNotNull(provider2.get(), 2), checkNotNull(provider3.get(), 3), checkNotNull(provider4.get(), 4), checkNotNull(provider5.get(), 5), checkNotNull(provider6.get(), 6), checkNotNull(provider7.get(), 7), checkNotNull(provider8.get(), 8), checkNotNull(provider9.get(), 9), checkNotNull(provider10.get(), 10), checkNotNull(provider11.get(), 11), checkNotNull(provider12.get(), 12).booleanValue(), checkNotNull(this.cardUpdater.get(), 13), checkNotNull(this.locationSettingsChecker.get(), 14), checkNotNull(prompt, 15));
    }

    /**
     * Returns the reference unchanged so calls can wrap arguments inline; on null it throws
     * NullPointerException with a message that includes argumentIndex.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", argumentIndex));
        }
        return reference;
    }
}
