/*
 * Groups ten Provider references for RouteCreateViewModel's arguments and only stores them.
 * RouteCreateViewModelFactory reads them, so no dependency is resolved until a view model is
 * actually created.
 */
package app.routecreate.di;

import analytics.EventDispatcher;

import app.config.DateRanges;
import app.error.logging.LogBroadcaster;
import app.repository.RouteRepository;
import app.ui.text.ApplicationUiFormatters;

import com.veltavik.components.AppPredicate;
import com.veltavik.domain.interactors.CreateRoute;
import com.veltavik.domain.interactors.DuplicateRoute;
import com.veltavik.domain.interactors.UpdateRoute;
import com.veltavik.domain.utils.UserUtils;

import javax.inject.Provider;

/**
 * Holds the providers for the view model's constructor arguments. The constructor order is what
 * counts, and each field stores the argument in the same position.
 */
public final class RouteCreateDependencies {
    /**
     * The fields follow the view model's parameters that come after the SavedStateHandle, which
     * the factory supplies on its own as the first argument.
     */
    public final Provider<EventDispatcher> eventDispatcherProvider;
    public final Provider<RouteRepository> routeRepositoryProvider;
    public final Provider<ApplicationUiFormatters> uiFormattersProvider;
    public final Provider<DateRanges> dateRangesProvider;
    public final Provider<CreateRoute> createRouteProvider;
    public final Provider<UpdateRoute> updateRouteProvider;
    public final Provider<DuplicateRoute> duplicateRouteProvider;
    public final Provider<UserUtils> userUtilsProvider;
    public final Provider<AppPredicate> appPredicateProvider;
    public final Provider<LogBroadcaster> logBroadcasterProvider;
    /**
     * Each Provider has a distinct type argument, so passing two of them in the wrong positions
     * fails to compile instead of wiring the wrong dependency. Values are stored as given: a null
     * provider is accepted here and fails only when the factory calls get on it.
     */
    public RouteCreateDependencies(Provider<EventDispatcher> eventDispatcherProvider, Provider<RouteRepository> routeRepositoryProvider, Provider<ApplicationUiFormatters> uiFormattersProvider, Provider<DateRanges> dateRangesProvider, Provider<CreateRoute> createRouteProvider, Provider<UpdateRoute> updateRouteProvider, Provider<DuplicateRoute> duplicateRouteProvider, Provider<UserUtils> userUtilsProvider, Provider<AppPredicate> appPredicateProvider, Provider<LogBroadcaster> logBroadcasterProvider) {
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.routeRepositoryProvider = routeRepositoryProvider;
        this.uiFormattersProvider = uiFormattersProvider;
        this.dateRangesProvider = dateRangesProvider;
        this.createRouteProvider = createRouteProvider;
        this.updateRouteProvider = updateRouteProvider;
        this.duplicateRouteProvider = duplicateRouteProvider;
        this.userUtilsProvider = userUtilsProvider;
        this.appPredicateProvider = appPredicateProvider;
        this.logBroadcasterProvider = logBroadcasterProvider;
    }
}
