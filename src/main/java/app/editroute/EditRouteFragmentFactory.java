package app.editroute;

import javax.inject.Provider;

import app.di.MessengerApi;
import app.di5.MapViewModelFactory;
import app.map.marker.MarkerIconRenderer;
import app.navmap.NavigationPools;
import app.ui.text.ActivityUiFormatters;
import analytics.EventDispatcher;
import com.veltavik.components.dialog.DialogFactory;
import com.veltavik.core.device.DeviceUtils;
import com.veltavik.ui.home.editroute.EditRouteFragment;
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager;
import com.google.android.gms.maps.model.MapStyleOptions;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import places.PlaceManager;
import com.veltavik.utils.printing.HtmlRoutePrinter;

/**
 * Builds an EditRouteFragment from twelve providers. The constructor order must match the
 * fragment's constructor arguments.
 */
public final class EditRouteFragmentFactory implements Factory {
    public EditRouteFragmentFactory(Provider<MapViewModelFactory> provider, Provider<HtmlRoutePrinter> provider2, Provider<MessengerApi> provider3, Provider<EventDispatcher> provider4, Provider<DialogFactory> provider5, Provider<ActivityUiFormatters> provider6, Provider<DeviceUtils> provider7, Provider<NavigationPools> provider8, Provider<MapStyleOptions> provider9, Provider<InternalNavigationManager> provider10, Provider<PlaceManager> provider11, Provider<MarkerIconRenderer> provider12) {
        // Several field names do not match their provider types, for example stopProvider holds
        // EventDispatcher. Go by the generic types when wiring.
        this.resultsProvider = provider;
        this.printingProvider = provider2;
        this.routeStateProvider = provider3;
        this.stopProvider = provider4;
        this.dialogFactoryProvider = provider5;
        this.preferencesProvider = provider6;
        this.locationProvider = provider7;
        this.navigationStateProvider = provider8;
        this.mapStyleProvider = provider9;
        this.internalNavigationProvider = provider10;
        this.analyticsProvider = provider11;
        this.routeOptionsProvider = provider12;
    }

    @Override
    public final Object get() {
        // Only the printer is wrapped in DoubleCheck.lazy. The fragment gets a Lazy, so the
        // printer is created on first use and then reused within that fragment. Every other
        // dependency is resolved right away on each get().
        return new EditRouteFragment(this.resultsProvider.get(), DoubleCheck.lazy(this.printingProvider), this.routeStateProvider.get(), this.stopProvider.get(), this.dialogFactoryProvider.get(), this.preferencesProvider.get(), this.locationProvider.get(), this.navigationStateProvider.get(), this.mapStyleProvider.get(), this.internalNavigationProvider.get(), this.analyticsProvider.get(), this.routeOptionsProvider.get());
    }

    public final Provider<MapViewModelFactory> resultsProvider;
    public final Provider<HtmlRoutePrinter> printingProvider;
    public final Provider<MessengerApi> routeStateProvider;
    public final Provider<EventDispatcher> stopProvider;
    public final Provider<DialogFactory> dialogFactoryProvider;
    public final Provider<ActivityUiFormatters> preferencesProvider;
    public final Provider<DeviceUtils> locationProvider;
    public final Provider<NavigationPools> navigationStateProvider;
    public final Provider<MapStyleOptions> mapStyleProvider;
    public final Provider<InternalNavigationManager> internalNavigationProvider;
    public final Provider<PlaceManager> analyticsProvider;
    public final Provider<MarkerIconRenderer> routeOptionsProvider;
}
