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
 * Holds the providers for the view model's constructor arguments. Field names do not match their
 * types; the constructor order is what counts, and each field stores the argument in the same
 * position.
 */
public final class RouteCreateDependencies {
    public final Provider<EventDispatcher> routeRepositoryProvider;
    public final Provider<RouteRepository> preferencesProvider;
    public final Provider<ApplicationUiFormatters> settingsProvider;
    public final Provider<DateRanges> featureFlagsProvider;
    public final Provider<CreateRoute> createRouteProvider;
    public final Provider<UpdateRoute> updateRouteProvider;
    public final Provider<DuplicateRoute> duplicateRouteProvider;
    public final Provider<UserUtils> userUtilsProvider;
    public final Provider<AppPredicate> appPredicateProvider;
    public final Provider<LogBroadcaster> cacheProvider;
    /**
     * Argument order must stay the same as the order RouteCreateViewModelFactory reads the fields
     * in.
     */
    public RouteCreateDependencies(Provider<EventDispatcher> provider, Provider<RouteRepository> provider2, Provider<ApplicationUiFormatters> provider3, Provider<DateRanges> provider4, Provider<CreateRoute> provider5, Provider<UpdateRoute> provider6, Provider<DuplicateRoute> provider7, Provider<UserUtils> provider8, Provider<AppPredicate> provider9, Provider<LogBroadcaster> provider10) {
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
