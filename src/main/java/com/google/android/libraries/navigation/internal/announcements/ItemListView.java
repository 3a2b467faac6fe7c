/*
 * Announcement for an AdPrompt built on BaseAnnouncement, with a fixed 3500 ms in the duration
 * slot where FlagView passes its configurable visibility duration. It keeps a StyleProvider
 * alongside the base state and reports an empty item list. Instances come from
 * ViewFactoryBuilder.create, which null-checks every argument first.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.curvular.CardUpdater;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.location5.LocationSettingsChecker;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.overlay.OverlayView;
import com.google.android.libraries.navigation.internal.prompts.AdPrompt;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.styles2.StyleProvider;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.List;
import java.util.concurrent.Executor;

public class ItemListView extends BaseAnnouncement<AdPrompt> {
    /**
     * StyleProvider supplied by the constructor; it is final, so it stays fixed for the life of
     * the announcement.
     */
    private final StyleProvider store;

    public ItemListView(Context context, StyleProvider store, ConfigProvider mapFeaturesConfig, NavigationContext navigationContext, SpeechPlayer speechPlayer, Clock2 clock, PropertyHelper propertyStore, EventLogger logger, ScheduledExecutor scheduledExecutor, Executor executor, BaseAnnouncement.AnnouncementCallback callback, boolean trafficEnabled, CardUpdater cardUpdater, LocationSettingsChecker locationSettingsChecker, AdPrompt prompt) {
        // Context is forwarded twice, as itself and as its Resources. The base constructor
        // receives the prompt first, while this constructor takes it last.
        super(prompt, context, mapFeaturesConfig, navigationContext, speechPlayer, context.getResources(), clock, propertyStore, logger, scheduledExecutor, executor, callback, trafficEnabled, 3500L, locationSettingsChecker);
        this.store = store;
    }

    @Override // com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement
    public void initializeItems() {
        AdPrompt adPrompt = this.b;
        throw new NoSuchMethodError();
    }

    /**
     * Returns ImmutableList.of(), an empty list callers cannot modify, so this announcement
     * contributes no OverlayView style spec options.
     */
    @Override // com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement
    public List<OverlayView.StyleSpecOptions> getItems() {
        return ImmutableList.of();
    }
}
