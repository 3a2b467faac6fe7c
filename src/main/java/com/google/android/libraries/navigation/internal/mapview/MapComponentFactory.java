/*
 * Builds the parts a map view needs: the renderer and the provider it draws through, the location
 * layer, gesture handler, viewport, map listener and camera controller. MapViewImpl.create calls
 * these in a fixed order, feeding the provider from createNavMap into createRenderer and passing
 * the renderer's controller and camera helper into the instance methods. The static methods always
 * build the same types. The instance methods and isEnabled can be overridden by passing a subclass
 * to create instead of DEFAULT.
 */
package com.google.android.libraries.navigation.internal.mapview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.camera.CameraController;
import com.google.android.libraries.navigation.internal.camera.MapSettings;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.controller.MapController;
import com.google.android.libraries.navigation.internal.labels.LabelsController;
import com.google.android.libraries.navigation.internal.location.LocationProvider;
import com.google.android.libraries.navigation.internal.metrics.ContextManager;
import com.google.android.libraries.navigation.internal.metrics.Environment;
import com.google.android.libraries.navigation.internal.metrics.GestureHandler;
import com.google.android.libraries.navigation.internal.metrics.LocationLayer;
import com.google.android.libraries.navigation.internal.metrics.LocationLayerImpl;
import com.google.android.libraries.navigation.internal.metrics.MapConfig;
import com.google.android.libraries.navigation.internal.metrics.MapsMetricsReporter;
import com.google.android.libraries.navigation.internal.metrics.ViewportHost;
import com.google.android.libraries.navigation.internal.registry.ListenerRegistry;
import com.google.android.libraries.navigation.internal.renderer.MapRenderer;
import com.google.android.libraries.navigation.internal.renderer.RendererProvider;
import com.google.android.libraries.navigation.internal.resources.ResourceCache;
import com.google.android.libraries.navigation.internal.styledline.MapView;

public class MapComponentFactory {

    /**
     * Shared instance with the stock behaviour; MapViewImpl.create takes the factory as a
     * parameter, so a different instance can be supplied.
     */
    public static final MapComponentFactory DEFAULT = new MapComponentFactory();

    @NonNull
    public static MapRenderer createRenderer(
            @NonNull RendererProvider rendererProvider,
            @NonNull MapSettings mapSettings,
            String mapId,
            @Nullable Integer mapColorScheme,
            boolean antiAliasedRendering,
            @Nullable ResourceCache resourceCache) {
        // The engine is read from the same provider that is passed first, so the renderer and the
        // provider share one engine. mapColorScheme and resourceCache are forwarded as given,
        // including null.
        return MapRenderer.newInstance(
                rendererProvider,
                mapSettings,
                rendererProvider.getEngine(),
                null,
                mapId,
                mapColorScheme,
                antiAliasedRendering,
                resourceCache);
    }

    @NonNull
    public RendererProvider createNavMap(
            ContextManager contextManager,
            Environment environment,
            MapsMetricsReporter mapsMetricsReporter) {
        // MapViewImpl.create later reads the frame listener, location provider and config provider
        // from the returned provider.
        return NavMapFactory.getMap(contextManager, environment, mapsMetricsReporter);
    }

    @NonNull
    public LocationLayer createLocationLayer(
            Context context,
            LocationProvider locationProvider,
            ConfigProvider configProvider,
            MapConfig mapConfig,
            MapController mapController,
            float f) {
        // MapViewImpl.create passes its camera helper here as the MapConfig. The final float is
        // the camera field of view, or 65 when there is no frame listener, and it is forwarded
        // unchanged.
        return new LocationLayerImpl(context, locationProvider, configProvider, mapConfig, mapController, f);
    }

    @NonNull
    public GestureHandler createGestureHandler(
            MapView mapView,
            ContextManager contextManager,
            MapEventManager predicate,
            LabelsController labelsController,
            MapConfig mapConfig,
            MapRenderer mapRenderer) {
        return new GestureHandlerImpl(mapView, contextManager, predicate, labelsController);
    }

    @NonNull
    public static Viewport createViewport(@NonNull ListenerRegistry listenerRegistry) {
        // The registry given here is the map controller's listener registry, so the viewport works
        // with the same listeners the map controller notifies.
        return new Viewport(listenerRegistry);
    }

    @NonNull
    public static MapListener createMapListener(@NonNull ViewportHost viewportHost) {
        return new MapListener(viewportHost);
    }

    @NonNull
    public static CameraController createCameraController() {
        return new CameraController();
    }

    /**
     * MapViewImpl.create adds the draw-finished callback only when this returns true and the
     * provider has a frame listener.
     */
    public boolean isEnabled() {
        return true;
    }
}
