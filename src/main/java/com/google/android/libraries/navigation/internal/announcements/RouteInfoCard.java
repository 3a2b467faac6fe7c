/*
 * Presents a route information card backed by RouteData. It passes its dependencies and a
 * 20-second timeout to BaseRerouteCardPresenter. The constructor creates a ToggleListener bound to
 * this card, and getCardInfo describes the card as CardType.OTHER with text from a string
 * resource.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import com.google.android.libraries.navigation.internal.uu.CardInfo;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.prompts.RouteData;
import com.google.android.libraries.navigation.internal.location5.LocationSettingsChecker;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.guidanceres.NavStrings;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Displays a route information card.
 */
public class RouteInfoCard extends BaseRerouteCardPresenter<RouteData> {
    /**
     * 20 seconds, or 20000 ms, given to the base as the card's timeout.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(20);
    /**
     * The listener holds a reference back to this card and is created only after the base
     * constructor has run.
     */
    private final PanelAction.StateListener listener;

    public RouteInfoCard(
            RouteData routeData,
            ConfigProvider eventBus,
            NavigationContext navigationContext,
            SpeechPlayer speechPlayer,
            Clock2 clock,
            PropertyHelper propertyHelper,
            EventLogger eventLogger,
            Context context,
            ScheduledExecutor scheduledExecutor,
            Executor executor,
            BaseCardPresenter.AnnouncementCallback announcementCallback,
            boolean enabled,
            LocationSettingsChecker locationSettingsChecker) {
        // context.getResources() is called on the argument before super, so context must be
        // non-null; RouteCardFactory checks it.
        super(routeData, context, eventBus, navigationContext, speechPlayer, context.getResources(), clock,
                propertyHelper, eventLogger, scheduledExecutor, executor, announcementCallback, enabled,
                TIMEOUT_MILLIS, locationSettingsChecker);
        listener = new ToggleListener(this);
        throw new NoSuchMethodError();
    }

    @Override
    public CardInfo getCardInfo() {
        String content = this.context.getString(NavStrings.suggestPromptStateYouAreUsingWalkingNavigation);
        // The info carries no per-route data: its text comes from a fixed resource and the third
        // value is always -1.
        return CardInfo.of(CardInfo.CardType.OTHER, content, -1);
    }
}
