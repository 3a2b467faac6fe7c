/*
 * Groups seven typed providers so one object can carry them to whatever builds from them: the
 * active route snapshot, the foreground lifecycle, stop updates with route reset, auto-open
 * preferences, the event dispatcher, the stop properties factory and the stop chip formatter. The
 * constructor stores each provider unchanged and resolves none, so each consumer chooses when to
 * call get and receives whatever the provider hands out at that time.
 */
package app.loadvehicle;

import analytics.EventDispatcher;
import app.links.AutoOpenPreferences;
import app.stop.detail.StopPropertiesFactory;
import com.veltavik.components.stops.details.StopChipFormatter;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.UpdateStopsAndResetRoute;
import lifecycle.ForegroundLifecycle;

public final class SearchDependencies {

    /**
     * Each field keeps its generic type, so, unlike the numbered slots ViewModelFactory casts, a
     * provider of the wrong type is rejected at compile time.
     */
    public final javax.inject.Provider<GetActiveRouteSnapshot> getActiveRouteSnapshot;
    public final javax.inject.Provider<ForegroundLifecycle> appLifecycle;
    public final javax.inject.Provider<UpdateStopsAndResetRoute> updateStopsAndResetRoute;
    public final javax.inject.Provider<AutoOpenPreferences> autoOpenPreferences;
    public final javax.inject.Provider<EventDispatcher> eventDispatcher;
    public final javax.inject.Provider<StopPropertiesFactory> stopPropertiesFactory;
    public final javax.inject.Provider<StopChipFormatter> chipFormatter;

    public SearchDependencies(
            javax.inject.Provider<GetActiveRouteSnapshot> getActiveRouteSnapshot,
            javax.inject.Provider<ForegroundLifecycle> appLifecycle,
            javax.inject.Provider<UpdateStopsAndResetRoute> updateStopsAndResetRoute,
            javax.inject.Provider<AutoOpenPreferences> autoOpenPreferences,
            javax.inject.Provider<EventDispatcher> eventDispatcher,
            javax.inject.Provider<StopPropertiesFactory> stopPropertiesFactory,
            javax.inject.Provider<StopChipFormatter> chipFormatter) {
        this.getActiveRouteSnapshot = getActiveRouteSnapshot;
        this.appLifecycle = appLifecycle;
        this.updateStopsAndResetRoute = updateStopsAndResetRoute;
        this.autoOpenPreferences = autoOpenPreferences;
        this.eventDispatcher = eventDispatcher;
        this.stopPropertiesFactory = stopPropertiesFactory;
        this.chipFormatter = chipFormatter;
    }

}
