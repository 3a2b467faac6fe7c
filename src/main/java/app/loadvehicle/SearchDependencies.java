package app.loadvehicle;

import analytics.EventDispatcher;
import app.links.AutoOpenPreferences;
import app.stop.detail.StopPropertiesFactory;
import com.veltavik.components.stops.details.StopChipFormatter;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.UpdateStopsAndResetRoute;
import lifecycle.ForegroundLifecycle;

/**
 * Holds the providers needed to build a search screen for vehicle loading.
 */
public final class SearchDependencies {

    public final javax.inject.Provider<GetActiveRouteSnapshot> getActiveRouteSnapshot;
    /**
     * Field names do not match their types. Go by the declared generic type when wiring, not by
     * the name.
     */
    public final javax.inject.Provider<ForegroundLifecycle> stopRepository;
    public final javax.inject.Provider<UpdateStopsAndResetRoute> updateStopsAndResetRoute;
    public final javax.inject.Provider<AutoOpenPreferences> stopSearchProvider;
    public final javax.inject.Provider<EventDispatcher> session;
    /**
     * Despite its name, this field supplies a StopPropertiesFactory.
     */
    public final javax.inject.Provider<StopPropertiesFactory> searchService;
    public final javax.inject.Provider<StopChipFormatter> chipFormatter;

    /**
     * The parameter order is the binding order, so callers must pass the providers in exactly this
     * sequence.
     */
    public SearchDependencies(
            javax.inject.Provider<GetActiveRouteSnapshot> getActiveRouteSnapshot,
            javax.inject.Provider<ForegroundLifecycle> stopRepository,
            javax.inject.Provider<UpdateStopsAndResetRoute> updateStopsAndResetRoute,
            javax.inject.Provider<AutoOpenPreferences> stopSearchProvider,
            javax.inject.Provider<EventDispatcher> session,
            javax.inject.Provider<StopPropertiesFactory> searchService,
            javax.inject.Provider<StopChipFormatter> chipFormatter) {
        this.getActiveRouteSnapshot = getActiveRouteSnapshot;
        this.stopRepository = stopRepository;
        this.updateStopsAndResetRoute = updateStopsAndResetRoute;
        this.stopSearchProvider = stopSearchProvider;
        this.session = session;
        this.searchService = searchService;
        this.chipFormatter = chipFormatter;
    }

}
