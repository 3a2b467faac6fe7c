/*
 * Creates EditRouteFragment instances for dependency injection. The constructor stores twelve
 * typed providers, and each get() call resolves them and passes the results to a new fragment.
 * Eleven of them are resolved right away, in constructor-parameter order. The HtmlRoutePrinter
 * provider is instead wrapped with DoubleCheck.lazy. The printer is built only when the fragment
 * first asks for it, and the same instance comes back on later requests through that Lazy.
 */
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

public final class EditRouteFragmentFactory implements Factory {
    public EditRouteFragmentFactory(Provider<MapViewModelFactory> viewModelFactoryProvider, Provider<HtmlRoutePrinter> printingProvider, Provider<MessengerApi> messengerApiProvider, Provider<EventDispatcher> eventDispatcherProvider, Provider<DialogFactory> dialogFactoryProvider, Provider<ActivityUiFormatters> uiFormattersProvider, Provider<DeviceUtils> deviceUtilsProvider, Provider<NavigationPools> navigationPoolsProvider, Provider<MapStyleOptions> mapStyleProvider, Provider<InternalNavigationManager> internalNavigationProvider, Provider<PlaceManager> placeManagerProvider, Provider<MarkerIconRenderer> markerIconRendererProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.printingProvider = printingProvider;
        this.messengerApiProvider = messengerApiProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.uiFormattersProvider = uiFormattersProvider;
        this.deviceUtilsProvider = deviceUtilsProvider;
        this.navigationPoolsProvider = navigationPoolsProvider;
        this.mapStyleProvider = mapStyleProvider;
        this.internalNavigationProvider = internalNavigationProvider;
        this.placeManagerProvider = placeManagerProvider;
        this.markerIconRendererProvider = markerIconRendererProvider;
    }

    @Override
    public final Object get() {
        // Returns a new fragment on every call rather than caching one. Each call also wraps the
        // printer provider in a separate Lazy, so caching happens per fragment. Whether fragments
        // share one printer depends on what printingProvider itself returns. The argument order
        // must match the EditRouteFragment constructor.
        return new EditRouteFragment(this.viewModelFactoryProvider.get(), DoubleCheck.lazy(this.printingProvider), this.messengerApiProvider.get(), this.eventDispatcherProvider.get(), this.dialogFactoryProvider.get(), this.uiFormattersProvider.get(), this.deviceUtilsProvider.get(), this.navigationPoolsProvider.get(), this.mapStyleProvider.get(), this.internalNavigationProvider.get(), this.placeManagerProvider.get(), this.markerIconRendererProvider.get());
    }

    public final Provider<MapViewModelFactory> viewModelFactoryProvider;
    /**
     * Stored as a Provider rather than a resolved instance, so get() can put off building the
     * printer for each fragment.
     */
    public final Provider<HtmlRoutePrinter> printingProvider;
    public final Provider<MessengerApi> messengerApiProvider;
    public final Provider<EventDispatcher> eventDispatcherProvider;
    public final Provider<DialogFactory> dialogFactoryProvider;
    public final Provider<ActivityUiFormatters> uiFormattersProvider;
    public final Provider<DeviceUtils> deviceUtilsProvider;
    public final Provider<NavigationPools> navigationPoolsProvider;
    public final Provider<MapStyleOptions> mapStyleProvider;
    public final Provider<InternalNavigationManager> internalNavigationProvider;
    public final Provider<PlaceManager> placeManagerProvider;
    public final Provider<MarkerIconRenderer> markerIconRendererProvider;
}
