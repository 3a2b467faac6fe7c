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

import fk.a_2;

/**
 * Holds the providers for the view model's constructor arguments. Field names do not match their
 * types; the constructor order is what counts, and each field stores the argument in the same
 * position.
 */
public final class RouteCreateDependencies {
    public final a_2<EventDispatcher> routeRepositoryProvider;
    public final a_2<RouteRepository> preferencesProvider;
    public final a_2<ApplicationUiFormatters> settingsProvider;
    public final a_2<DateRanges> featureFlagsProvider;
    public final a_2<CreateRoute> createRouteProvider;
    public final a_2<UpdateRoute> updateRouteProvider;
    public final a_2<DuplicateRoute> duplicateRouteProvider;
    public final a_2<UserUtils> userUtilsProvider;
    public final a_2<AppPredicate> appPredicateProvider;
    public final a_2<LogBroadcaster> cacheProvider;
    /**
     * Argument order must stay the same as the order RouteCreateViewModelFactory reads the fields
     * in.
     */
    public RouteCreateDependencies(a_2<EventDispatcher> provider, a_2<RouteRepository> provider2, a_2<ApplicationUiFormatters> provider3, a_2<DateRanges> provider4, a_2<CreateRoute> provider5, a_2<UpdateRoute> provider6, a_2<DuplicateRoute> provider7, a_2<UserUtils> provider8, a_2<AppPredicate> provider9, a_2<LogBroadcaster> provider10) {
        this.routeRepositoryProvider = provider;
        this.preferencesProvider = provider2;
        this.settingsProvider = provider3;
        this.featureFlagsProvider = provider4;
        this.createRouteProvider = provider5;
        this.updateRouteProvider = provider6;
        this.duplicateRouteProvider = provider7;
        this.userUtilsProvider = provider8;
        this.appPredicateProvider = provider9;
        this.cacheProvider = provider10;
    }
}
