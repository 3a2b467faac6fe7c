/*
 * Builds a new MapController on each get() call, drawing one value from each of the nine providers
 * it holds. The providers are stored at construction and only resolved inside get(). So each
 * controller receives whatever the providers yield at that moment, new or shared according to
 * their own scoping. Nothing is cached between calls, so two get() calls return two separate
 * controllers.
 */
package app.navmap;

import analytics.EventDispatcher;

import app.location.LocationSource;
import app.settings.SettingsRepository;
import app.ui.text.ApplicationUiFormatters;

import kotlinx.coroutines.CoroutineScope;

import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.ui.home.editroute.EditRouteFormatters;
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager;
import com.veltavik.ui.home.editroute.map.MapController;

import connection.ConnectionMonitor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MapControllerFactory implements Factory {
    public final Provider<GetActiveRouteSnapshot> routeSnapshotProvider;
    public final Provider<LocationSource> locationSourceProvider;
    public final Provider<EventDispatcher> eventDispatcherProvider;
    public final Provider<SettingsRepository> settingsRepositoryProvider;
    public final Provider<InternalNavigationManager> navigationManagerProvider;
    public final Provider<CoroutineScope> coroutineScopeProvider;
    public final Provider<ConnectionMonitor> connectionMonitorProvider;
    public final Provider<EditRouteFormatters> formattersProvider;
    public final Provider<ApplicationUiFormatters> uiFormattersProvider;

	/**
	 * Only stores the providers and calls none of them, so building the factory creates no
	 * dependencies; the first and last parameters are stored under shorter field names.
	 */
	public MapControllerFactory(
		Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider,
		Provider<LocationSource> locationSourceProvider,
		Provider<EventDispatcher> eventDispatcherProvider,
		final Provider<SettingsRepository> settingsRepositoryProvider,
		Provider<InternalNavigationManager> navigationManagerProvider,
		Provider<CoroutineScope> coroutineScopeProvider,
		Provider<ConnectionMonitor> connectionMonitorProvider,
		Provider<EditRouteFormatters> formattersProvider,
		Provider<ApplicationUiFormatters> applicationUiFormattersProvider
	) {
		super();
		this.routeSnapshotProvider = activeRouteSnapshotProvider;
		this.locationSourceProvider = locationSourceProvider;
		this.eventDispatcherProvider = eventDispatcherProvider;
		this.settingsRepositoryProvider = settingsRepositoryProvider;
		this.navigationManagerProvider = navigationManagerProvider;
		this.coroutineScopeProvider = coroutineScopeProvider;
		this.connectionMonitorProvider = connectionMonitorProvider;
		this.formattersProvider = formattersProvider;
		this.uiFormattersProvider = applicationUiFormattersProvider;
	}

    @Override
    public final Object get() {
        // Arguments are passed by position, so their order must follow MapController's constructor
        // parameters, from route snapshot through to UI formatters.
        return new MapController(
        	this.routeSnapshotProvider.get(),
        	this.locationSourceProvider.get(),
        	this.eventDispatcherProvider.get(),
        	this.settingsRepositoryProvider.get(),
        	this.navigationManagerProvider.get(),
        	this.coroutineScopeProvider.get(),
        	this.connectionMonitorProvider.get(),
        	this.formattersProvider.get(),
        	this.uiFormattersProvider.get()
        );
    }
}
