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
    public final fk.a_2<StopFetcher> stopRepository;
    public final fk.a_2<StopRepository> routeRepository;
    public final fk.a_2<Application> application;
    public final fk.a_2<UpdateStopsAndResetRoute> updateStopsAndResetRoute;
    public final fk.a_2<DeleteStop> deleteStop;
    public final fk.a_2<EventDispatcher> stopTracker;
    public final fk.a_2<AutoOpenPreferences> stopValidator;
    public final fk.a_2<AppPredicate> appPredicate;
    public final fk.a_2<StopPropertiesFactory> settingsStore;
    public final fk.a_2<PlaceManager> featureFlags;
    public final fk.a_2<DuplicateStop> duplicateStop;
    public final fk.a_2<EventQueue<DeepLinkEvent>> eventQueue;

    public StopActionsFactory(
            fk.a_2<StopFetcher> stopRepository,
            fk.a_2<StopRepository> routeRepository,
            fk.a_2<Application> application,
            fk.a_2<UpdateStopsAndResetRoute> updateStopsAndResetRoute,
            fk.a_2<DeleteStop> deleteStop,
            fk.a_2<EventDispatcher> stopTracker,
            fk.a_2<AutoOpenPreferences> stopValidator,
            fk.a_2<AppPredicate> appPredicate,
            fk.a_2<StopPropertiesFactory> settingsStore,
            fk.a_2<PlaceManager> featureFlags,
            fk.a_2<DuplicateStop> duplicateStop,
            fk.a_2<EventQueue<DeepLinkEvent>> eventQueue) {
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
