package app.editstop;

import android.app.Application;

import com.veltavik.components.AppPredicate;
import com.veltavik.domain.interactors.DeleteStop;
import com.veltavik.domain.interactors.DuplicateStop;
import com.veltavik.domain.interactors.UpdateStopsAndResetRoute;
import com.veltavik.kit.EventQueue;

import app.links.AutoOpenPreferences;
import app.links.DeepLinkEvent;
import analytics.EventDispatcher;
import places.PlaceManager;
import app.stop.detail.StopPropertiesFactory;
import app.repository.StopRepository;
import app.di2.StopFetcher;

/**
 * Holds one provider per dependency. Field names do not always match the provider types; for
 * example, stopRepository provides StopFetcher and featureFlags provides PlaceManager. Check the
 * type, not the name, when wiring.
 */
public final class StopActionsFactory {
    public final javax.inject.Provider<StopFetcher> stopRepository;
    public final javax.inject.Provider<StopRepository> routeRepository;
    public final javax.inject.Provider<Application> application;
    public final javax.inject.Provider<UpdateStopsAndResetRoute> updateStopsAndResetRoute;
    public final javax.inject.Provider<DeleteStop> deleteStop;
    public final javax.inject.Provider<EventDispatcher> stopTracker;
    public final javax.inject.Provider<AutoOpenPreferences> stopValidator;
    public final javax.inject.Provider<AppPredicate> appPredicate;
    public final javax.inject.Provider<StopPropertiesFactory> settingsStore;
    public final javax.inject.Provider<PlaceManager> featureFlags;
    public final javax.inject.Provider<DuplicateStop> duplicateStop;
    public final javax.inject.Provider<EventQueue<DeepLinkEvent>> eventQueue;

    public StopActionsFactory(
            javax.inject.Provider<StopFetcher> stopRepository,
            javax.inject.Provider<StopRepository> routeRepository,
            javax.inject.Provider<Application> application,
            javax.inject.Provider<UpdateStopsAndResetRoute> updateStopsAndResetRoute,
            javax.inject.Provider<DeleteStop> deleteStop,
            javax.inject.Provider<EventDispatcher> stopTracker,
            javax.inject.Provider<AutoOpenPreferences> stopValidator,
            javax.inject.Provider<AppPredicate> appPredicate,
            javax.inject.Provider<StopPropertiesFactory> settingsStore,
            javax.inject.Provider<PlaceManager> featureFlags,
            javax.inject.Provider<DuplicateStop> duplicateStop,
            javax.inject.Provider<EventQueue<DeepLinkEvent>> eventQueue) {
        this.stopRepository = stopRepository;
        this.routeRepository = routeRepository;
        this.application = application;
        this.updateStopsAndResetRoute = updateStopsAndResetRoute;
        this.deleteStop = deleteStop;
        this.stopTracker = stopTracker;
        this.stopValidator = stopValidator;
        this.appPredicate = appPredicate;
        this.settingsStore = settingsStore;
        this.featureFlags = featureFlags;
        this.duplicateStop = duplicateStop;
        this.eventQueue = eventQueue;
    }
}
