/*
 * Builds IncidentCard instances from thirteen injected providers plus arguments given on each
 * call, rejecting nulls along the way. The constructor only checks and stores each provider. Each
 * create call asks every provider for its value, checks that value, checks three of its own
 * arguments, and passes them all to the IncidentCard constructor. Any null met stops construction
 * with a NullPointerException that reports the argument's index, so no card is built while any of
 * those sixteen values is null.
 */
package com.google.android.libraries.navigation.internal.incident2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.wb.ChangeSource;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.curvular.CardUpdater;
import com.google.android.libraries.navigation.internal.dispatch.Dispatcher;
import com.google.android.libraries.navigation.internal.dispatch.DispatcherFactory;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.icon.RenderCache;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.reports.ReportRepository;
import com.google.android.libraries.navigation.internal.session.SessionStore;
import com.google.android.libraries.navigation.internal.state.StateCheck;
import com.google.android.libraries.navigation.internal.tasks.TaskSource;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;

public final class AttributionDialogFactory {
    /**
     * Fields are filled by constructor position: the first declared field gets parameter one, and
     * so on to the thirteenth. The index given to requireArg in both the constructor and create
     * follows the same order.
     */
    private final Provider<DurationFormatter> loggerProvider;
    private final Provider<Lazy<StateCheck>> attributionProvider;
    private final Provider<Lazy<Optional<SessionStore>>> intentProvider;
    private final Provider<Lazy<Optional<TaskSource>>> appInfoProvider;
    private final Provider<Lazy<Optional<ReportRepository>>> storeProvider;
    private final Provider<PropertyHelper> configProvider;
    private final Provider<EventLogger> systemProvider;
    private final Provider<RenderCache> eventProvider;
    private final Provider<DispatcherFactory> themeProvider;
    private final Provider<Dispatcher> clockProvider;
    private final Provider<CardUpdater> networkProvider;
    private final Provider<ExecutorSource> prefsProvider;
    private final Provider<NavigationContext> viewProvider;

    /**
     * Takes the providers in a fixed order and only stores them; no provider's get is called here,
     * so creating the factory does no work beyond the null checks.
     */
    public AttributionDialogFactory(
            Provider<DurationFormatter> currentUserInfoProvider,
            Provider<Lazy<StateCheck>> googleApiClientProvider,
            Provider<Lazy<Optional<SessionStore>>> signInOptionsProvider,
            Provider<Lazy<Optional<TaskSource>>> trafficAppInfoProvider,
            Provider<Lazy<Optional<ReportRepository>>> trafficLayerConfigurationProvider,
            Provider<PropertyHelper> layoutPropertiesProvider,
            Provider<EventLogger> anchorableTelemetryEntityProvider,
            Provider<RenderCache> internalEntityProvider,
            Provider<DispatcherFactory> internalEntityFactoryProvider,
            Provider<Dispatcher> internalEventFactoryProvider,
            Provider<CardUpdater> internalScreenProvider,
            Provider<ExecutorSource> inputAutomatorProvider,
            Provider<NavigationContext> sessionIntrospectorProvider) {
        // Indices 1 to 13 here match the indices used for the provided values in create, so an
        // error naming index 4 could mean either that trafficAppInfoProvider was null at
        // construction or that its value was null at create time; the stack trace tells which.
        loggerProvider = requireArg(currentUserInfoProvider, 1);
        attributionProvider = requireArg(googleApiClientProvider, 2);
        intentProvider = requireArg(signInOptionsProvider, 3);
        appInfoProvider = requireArg(trafficAppInfoProvider, 4);
        storeProvider = requireArg(trafficLayerConfigurationProvider, 5);
        configProvider = requireArg(layoutPropertiesProvider, 6);
        systemProvider = requireArg(anchorableTelemetryEntityProvider, 7);
        eventProvider = requireArg(internalEntityProvider, 8);
        themeProvider = requireArg(internalEntityFactoryProvider, 9);
        clockProvider = requireArg(internalEventFactoryProvider, 10);
        networkProvider = requireArg(internalScreenProvider, 11);
        prefsProvider = requireArg(inputAutomatorProvider, 12);
        viewProvider = requireArg(sessionIntrospectorProvider, 13);
    }

    /**
     * Each call reads every provider once, so a provider that returns new objects gives each card
     * its own. Checks run in index order, so with both context and changeSource null the exception
     * names 15, the first failure met. clickAction and incidentInfo are not checked and may reach
     * the card as null.
     */
    public final IncidentCard create(IncidentCard.EnabledCheck enabledCheck, Context context, ChangeSource changeSource, boolean reportIncident, boolean offline, IncidentCard.ClickAction clickAction, IncidentCard.LoadStateListener incidentInfo) {
        final DurationFormatter durationFormatter = requireArg(this.loggerProvider.get(), 1);
        final Lazy<StateCheck> stateCheck = requireArg(this.attributionProvider.get(), 2);
        final Lazy<Optional<SessionStore>> trafficReportApiConfiguration = requireArg(this.intentProvider.get(), 3);
        final Lazy<Optional<TaskSource>> leLatencyHistory = requireArg(this.appInfoProvider.get(), 4);
        final Lazy<Optional<ReportRepository>> realTimeConfiguration = requireArg(this.storeProvider.get(), 5);
        // Checked for null but not passed to the card.
        final PropertyHelper propertyHelper = requireArg(this.configProvider.get(), 6);
        final EventLogger anchorableTelemetryEntity = requireArg(this.systemProvider.get(), 7);
        final RenderCache internalEntity = requireArg(this.eventProvider.get(), 8);
        final DispatcherFactory internalEntityFactory = requireArg(this.themeProvider.get(), 9);
        final Dispatcher screen = requireArg(this.clockProvider.get(), 10);
        final CardUpdater internalScreen = requireArg(this.networkProvider.get(), 11);
        final ExecutorSource inputAutomator = requireArg(this.prefsProvider.get(), 12);
        final NavigationContext sessionIntrospector = requireArg(this.viewProvider.get(), 13);
        // Indices continue from 14 for the caller's own arguments: enabledCheck is 14, context 15,
        // changeSource 16.
        final IncidentCard.EnabledCheck enabledCheck2 = requireArg(enabledCheck, 14);
        final Context context2 = requireArg(context, 15);
        final ChangeSource changeSource2 = requireArg(changeSource, 16);
        // The reportIncident, offline, clickAction and incidentInfo arguments are forwarded as
        // given.
        return new IncidentCard(
                durationFormatter,
                stateCheck,
                trafficReportApiConfiguration,
                leLatencyHistory,
                realTimeConfiguration,
                anchorableTelemetryEntity,
                internalEntity,
                internalEntityFactory,
                screen,
                internalScreen,
                inputAutomator,
                sessionIntrospector,
                enabledCheck2,
                context2,
                changeSource2,
                reportIncident,
                offline,
                clickAction,
                incidentInfo);
    }

    /**
     * Returns its argument unchanged when it is non-null; otherwise throws NullPointerException
     * with a message built from fixed text and the index i, so the caller can tell which position
     * was missing. Being generic, it keeps the static type, so the assignments above need no cast.
     */
    private static <T> T requireArg(T t, int i) {
        if (t == null) {
            throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", i));
        }
        return t;
    }
}
