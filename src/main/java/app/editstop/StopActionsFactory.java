/*
 * Stores twelve javax.inject providers, one for each collaborator of stop handling. These range
 * from stop lookup and storage, through stop update, deletion and duplication, to analytics, place
 * lookup and the deep link event queue. Because it holds providers rather than instances, building
 * this object obtains none of them; each is only obtained when get is called on the matching
 * field.
 */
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
 * Holds one provider per dependency.
 */
public final class StopActionsFactory {
    /**
     * All fields are public and final: they are set once in the constructor and exposed without
     * getters.
     */
    public final javax.inject.Provider<StopFetcher> stopFetcher;
    public final javax.inject.Provider<StopRepository> stopRepository;
    public final javax.inject.Provider<Application> application;
    public final javax.inject.Provider<UpdateStopsAndResetRoute> updateStopsAndResetRoute;
    public final javax.inject.Provider<DeleteStop> deleteStop;
    public final javax.inject.Provider<EventDispatcher> eventDispatcher;
    public final javax.inject.Provider<AutoOpenPreferences> autoOpenPreferences;
    public final javax.inject.Provider<AppPredicate> appPredicate;
    public final javax.inject.Provider<StopPropertiesFactory> stopPropertiesFactory;
    public final javax.inject.Provider<PlaceManager> placeManager;
    public final javax.inject.Provider<DuplicateStop> duplicateStop;
    public final javax.inject.Provider<EventQueue<DeepLinkEvent>> eventQueue;

    /**
     * Assigns each argument to the field of the same name without checks, so a null provider only
     * shows up when that field is used.
     */
    public StopActionsFactory(
            javax.inject.Provider<StopFetcher> stopFetcher,
            javax.inject.Provider<StopRepository> stopRepository,
            javax.inject.Provider<Application> application,
            javax.inject.Provider<UpdateStopsAndResetRoute> updateStopsAndResetRoute,
            javax.inject.Provider<DeleteStop> deleteStop,
            javax.inject.Provider<EventDispatcher> eventDispatcher,
            javax.inject.Provider<AutoOpenPreferences> autoOpenPreferences,
            javax.inject.Provider<AppPredicate> appPredicate,
            javax.inject.Provider<StopPropertiesFactory> stopPropertiesFactory,
            javax.inject.Provider<PlaceManager> placeManager,
            javax.inject.Provider<DuplicateStop> duplicateStop,
            javax.inject.Provider<EventQueue<DeepLinkEvent>> eventQueue) {
        this.stopFetcher = stopFetcher;
        this.stopRepository = stopRepository;
        this.application = application;
        this.updateStopsAndResetRoute = updateStopsAndResetRoute;
        this.deleteStop = deleteStop;
        this.eventDispatcher = eventDispatcher;
        this.autoOpenPreferences = autoOpenPreferences;
        this.appPredicate = appPredicate;
        this.stopPropertiesFactory = stopPropertiesFactory;
        this.placeManager = placeManager;
        this.duplicateStop = duplicateStop;
        this.eventQueue = eventQueue;
    }
}
