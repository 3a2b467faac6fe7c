/*
 * Presents an arrival prompt as a card built on BaseRerouteCardPresenter. Every dependency is
 * passed straight to the base constructor, and the card reports that it should always be shown.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.guidanceres.NavStrings;
import com.google.android.libraries.navigation.internal.uv.NavigationListener;
import com.google.android.libraries.navigation.internal.location5.LocationSettingsChecker;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.prompts.ArrivalPrompt;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.concurrent.Executor;

public class FlagView extends BaseRerouteCardPresenter<ArrivalPrompt> {
    /**
     * Returns Boolean.TRUE unconditionally, without looking at the prompt, configuration or
     * traffic state.
     */
    @Override // com.google.android.libraries.navigation.internal.announcements.BaseRerouteCardPresenter
    public Boolean shouldShow() {
        return Boolean.TRUE;
    }

    public FlagView(ArrivalPrompt prompt, long visibilityDurationMs, ConfigProvider mapFeaturesConfig, NavigationContext navigationContext, SpeechPlayer speechPlayer, Clock2 clock, Context context, PropertyHelper propertyStore, EventLogger logger, ScheduledExecutor scheduledExecutor, Executor executor, BaseAnnouncement.AnnouncementCallback callback, boolean trafficEnabled, LocationSettingsChecker locationSettingsChecker, NavigationListener listener) {
        // The base constructor takes its arguments in a different order from this one. Context is
        // passed twice, once as itself and once as its Resources. visibilityDurationMs moves from
        // second place to just before locationSettingsChecker.
        super(prompt, context, mapFeaturesConfig, navigationContext, speechPlayer, context.getResources(), clock, propertyStore, logger, scheduledExecutor, executor, callback, trafficEnabled, visibilityDurationMs, locationSettingsChecker);
        int i = NavStrings.navCoreArrivalPromptTitle;
        throw new NoSuchMethodError();
    }
}
