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

    public final fk.a_2<GetActiveRouteSnapshot> getActiveRouteSnapshot;
    /**
     * Field names do not match their types. Go by the declared generic type when wiring, not by
     * the name.
     */
    public final fk.a_2<ForegroundLifecycle> stopRepository;
    public final fk.a_2<UpdateStopsAndResetRoute> updateStopsAndResetRoute;
    public final fk.a_2<AutoOpenPreferences> stopSearchProvider;
    public final fk.a_2<EventDispatcher> session;
    /**
     * Despite its name, this field supplies a StopPropertiesFactory.
     */
    public final fk.a_2<StopPropertiesFactory> searchService;
    public final fk.a_2<StopChipFormatter> chipFormatter;

    /**
     * The parameter order is the binding order, so callers must pass the providers in exactly this
     * sequence.
     */
    public SearchDependencies(
            fk.a_2<GetActiveRouteSnapshot> getActiveRouteSnapshot,
            fk.a_2<ForegroundLifecycle> stopRepository,
            fk.a_2<UpdateStopsAndResetRoute> updateStopsAndResetRoute,
            fk.a_2<AutoOpenPreferences> stopSearchProvider,
            fk.a_2<EventDispatcher> session,
            fk.a_2<StopPropertiesFactory> searchService,
            fk.a_2<StopChipFormatter> chipFormatter) {
        this.getActiveRouteSnapshot = getActiveRouteSnapshot;
        this.stopRepository = stopRepository;
        this.updateStopsAndResetRoute = updateStopsAndResetRoute;
        this.stopSearchProvider = stopSearchProvider;
        this.session = session;
        this.searchService = searchService;
        this.chipFormatter = chipFormatter;
    }

}
