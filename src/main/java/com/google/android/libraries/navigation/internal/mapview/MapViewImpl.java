/*
 * Wraps a map renderer and its controllers behind the StatsReporter interface. The static create
 * methods build the renderer, camera, location, overlay, gesture and metrics parts and wire them
 * together in a fixed order. The instance methods forward lifecycle, gesture, layer and style
 * calls to those parts. The renderer is left paused after creation, and the started flag keeps
 * onResume and onPause from repeating calls to it. onDestroy undoes the frame callbacks, listener
 * and tier registrations made in create. Map type, style and map id share state through
 * refreshStyle and the feature config, and showPlaceholder holds back map-type changes until
 * hidePlaceholder replays the stored type.
 */
package com.google.android.libraries.navigation.internal.mapview;

import android.os.StrictMode;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.view.ViewCompat;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.navigation.internal.camera.CameraController;
import com.google.android.libraries.navigation.internal.camera.CameraHelper;
import com.google.android.libraries.navigation.internal.act.MapCameraController;
import com.google.android.libraries.navigation.internal.camera.MapSettings;
import com.google.android.libraries.navigation.internal.camera.MapStateHolder;
import com.google.android.libraries.navigation.internal.camera.ViewportParams;
import com.google.android.libraries.navigation.internal.controller.MapController;
import com.google.android.libraries.navigation.internal.aha.BugFixFlags;
import com.google.android.libraries.navigation.internal.aha.GatingFlags;
import com.google.android.libraries.navigation.internal.frame.FrameListener;
import com.google.android.libraries.navigation.internal.gestures.GestureSettings;
import com.google.android.libraries.navigation.internal.labels.LabelsController;
import com.google.android.libraries.navigation.internal.layers.Layer;
import com.google.android.libraries.navigation.internal.listeners.ClickListener;
import com.google.android.libraries.navigation.internal.listeners.InterestListener;
import com.google.android.libraries.navigation.internal.listeners.LatLngListener;
import com.google.android.libraries.navigation.internal.metrics.AccessibilityDelegate;
import com.google.android.libraries.navigation.internal.metrics.CameraStateSource;
import com.google.android.libraries.navigation.internal.metrics.ContextManager;
import com.google.android.libraries.navigation.internal.metrics.Coordinator;
import com.google.android.libraries.navigation.internal.metrics.Environment;
import com.google.android.libraries.navigation.internal.metrics.GestureHandler;
import com.google.android.libraries.navigation.internal.metrics.InputDispatcher;
import com.google.android.libraries.navigation.internal.metrics.LocationLayer;
import com.google.android.libraries.navigation.internal.metrics.LocationSource;
import com.google.android.libraries.navigation.internal.metrics.MapConfig;
import com.google.android.libraries.navigation.internal.metrics.MapInitParams;
import com.google.android.libraries.navigation.internal.metrics.MapsMetricsReporter;
import com.google.android.libraries.navigation.internal.metrics.OverlayAccess;
import com.google.android.libraries.navigation.internal.metrics.OverlayHost;
import com.google.android.libraries.navigation.internal.metrics.RenderContext;
import com.google.android.libraries.navigation.internal.metrics.StatsReporter;
import com.google.android.libraries.navigation.internal.metrics.TierSession;
import com.google.android.libraries.navigation.internal.metrics.TierSessionFactory;
import com.google.android.libraries.navigation.internal.metrics.UiEvent;
import com.google.android.libraries.navigation.internal.metrics.ViewConfig;
import com.google.android.libraries.navigation.internal.metrics.ViewportHost;
import com.google.android.libraries.navigation.internal.metrics.ViewportProvider;
import com.google.android.libraries.navigation.internal.model.MapModel;
import com.google.android.libraries.navigation.internal.registry.ListenerRegistry;
import com.google.android.libraries.navigation.internal.renderer.MapRenderer;
import com.google.android.libraries.navigation.internal.renderer.RendererProvider;
import com.google.android.libraries.navigation.internal.styledline.MapView;
import com.google.android.libraries.navigation.internal.telemetry.MapsEvents;
import com.google.android.libraries.navigation.internal.util.ExecutorProvider;
import com.google.android.libraries.navigation.internal.util.HapticFeedbackType;
import com.google.android.libraries.navigation.internal.util.Logger;
import com.google.android.libraries.navigation.internal.util.MapTypeUtil;
import com.google.android.libraries.navigation.internal.util.StringUtil;

import java.util.concurrent.Executor;

public final class MapViewImpl implements StatsReporter {

    /**
     * Null when the renderer provider has no frame listener. Its callbacks are keyed by the
     * controller's hash code, both when added in create and when removed in onDestroy.
     */
    @Nullable
    private final FrameListener frameListener;
    private final GestureHandler gestureHandler;
    private final MapController controller;
    private final CameraController cameraController;
    private final MapConfig mapConfig;

    @Nullable
    private final CameraStateSource cameraState;

    @Nullable
    private final Coordinator coordinator;

    private final LocationLayer locationLayer;

    /**
     * Holds the placeholder view that showPlaceholder makes visible and hidePlaceholder hides.
     */
    private final RenderContext placeholder;

    private final MapEventManager overlayHandler;

    private final MapsMetricsReporter lifecycle;

    private final EventDispatcher eventDispatcher;

    private final MapListener listener;

    /**
     * Registered with this instance in create and unregistered in onDestroy, but only while the
     * map tier detection gate is off.
     */
    private final TierSession registry;

    private final OverlayController overlay;

    private final MapSettings settings;

    private final MapRenderer renderer;

    private final LocationSource locationSource;

    private final Viewport viewport;

    /**
     * Current map id. The constructor leaves it non-null, because both of its branches turn a null
     * id into "", so refreshStyle can call isEmpty on it.
     */
    private String tag;

    /**
     * True only between a renderer resume and the next pause. create leaves the renderer paused
     * with this false, so the first onResume is the one that starts drawing.
     */
    private volatile boolean started = false;
    /**
     * Starts at 1, the normal type. It is stored even while the placeholder is shown, so it can be
     * replayed later.
     */
    private int mapType = 1;
    /**
     * Style set through setStyle. refreshStyle uses it only for map type 1.
     */
    @Nullable
    private String styleId = null;
    /**
     * False while the placeholder is shown. During that time setMapType records the type but does
     * not apply it.
     */
    private boolean enabled = true;

    // Chooses the style override that matches the current map type.
    private void refreshStyle() {
        // Example: with type 2 the result is the fixed style string when tag is "abc" and null
        // when tag is "". With type 1 it is whatever setStyle last stored.
        int type = this.mapType;
        String style = switch (type) {
            case 1 -> {
                yield this.styleId;
            }
            case 2 -> !this.tag.isEmpty() ? "s.t:33|p.v:off" : null;
            case 3, 4 -> "s.t:33|p.v:off";
            default -> null;
        };

        // The chosen value, including null, is sent on every call, so changing the map type
        // replaces any earlier style.
        controller.getFeatureConfig().setStyle(style);
    }

    @Override
    public View getView() {
        return this.renderer.getView();
    }

    @Override
    @Nullable
    public MapRenderer getRenderer() {
        return this.renderer;
    }

    @Override
    @Nullable
    public Coordinator getCoordinator() {
        return this.coordinator;
    }

    @Override
    public MapConfig getMapConfig() {
        return this.mapConfig;
    }

    @Override
    @Nullable
    public CameraStateSource getCameraStateSource() {
        return this.cameraState;
    }

    @Override
    public LocationLayer getLocationLayer() {
        return this.locationLayer;
    }

    @Override
    public ViewportProvider getViewportProvider() {
        return this.viewport;
    }

    @Override
    public GestureHandler getGestureHandler() {
        return this.gestureHandler;
    }

    @Override
    public OverlayAccess getOverlayAccess() {
        return this.overlay;
    }

    @Override
    public LocationSource getLocationSource() {
        return this.locationSource;
    }

    @Override
    public OverlayHost.Delegate getOverlayDelegate() {
        return this.overlay;
    }

    @Override
    public void hidePlaceholder() {
        // enabled must be set before setMapType runs, because setMapType returns early while it is
        // false. Clearing it first lets the stored type be applied.
        this.enabled = true;
        setMapType(this.mapType);
        // 8 is View.GONE, which hides the placeholder and frees its layout space.
        this.placeholder.view.setVisibility(8);
    }

    @Override
    public void onDestroy() {
        FrameListener frameListener = this.frameListener;
        if (frameListener != null) {

            // Uses the same controller hash code key that create used to add the draw and frame
            // callbacks, so exactly those callbacks are removed.
            frameListener.removeDrawCallback(this.controller.hashCode());
            this.frameListener.removeFrameCallback(this.controller.hashCode());
        }

        if (this.cameraState != null) {
            // Reverses the setCameraStateEnabled(true) call that create makes when a camera state
            // source is given.
            this.controller.setCameraStateEnabled(false);
        }

        this.controller.listeners.remove(this.listener);

        this.gestureHandler.destroy();
        this.renderer.onDestroy();

        // Clears the camera controller that createMapCameraController set on the renderer. This
        // happens after the renderer's own onDestroy.
        this.renderer.setCameraController(null);

        // Mirrors the register call in create, which runs under the same gate.
        if (!GatingFlags.isMapTierDetectionEnabled()) {
            this.registry.unregister(this);
        }

        this.overlayHandler.detach();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void flushReporter() {
        this.lifecycle.flush();
    }

    @Override
    public void onStop() {
        // Pauses first, but only if the renderer is running, so onPause and onStop never pause it
        // twice in a row.
        if (this.started) {
            this.renderer.onPause();
            this.started = false;
        }

        // Stop and release always run, even when the renderer was already paused.
        this.renderer.onStop();

        this.renderer.release();
    }

    @Override
    public void onPause() {
        if (this.started) {
            this.renderer.onPause();
            this.started = false;
        }
    }

    @Override
    public void onResume() {
        // A repeated resume is ignored, so the renderer gets one onResume for each pause.
        if (this.started) {
            return;
        }

        this.renderer.onResume();
        this.started = true;
    }

    @Override
    public void resetMinMaxZoomPreference() {
        this.cameraController.resetZoomLimits();
    }

    @Override
    public void setExternalCache() {
        Logger.logUnsupported("setExternalCache", " is not yet implemented for the Phoenix renderer");
    }

    @Override
    public void refreshMapType() {
        // With no camera state source this does nothing. Otherwise it reapplies the stored type,
        // which also resets the listener and the style.
        if (this.cameraState != null) {

            setMapType(this.mapType);
        }
    }

    @Override
    public boolean isRotateGesturesEnabled() {
        return this.settings.getGestureSettings().rotateGesturesEnabled;
    }

    @Override
    public boolean isScrollGesturesEnabled() {
        return this.settings.getGestureSettings().scrollGesturesEnabled;
    }

    @Override
    public boolean isTiltGesturesEnabled() {
        return this.settings.getGestureSettings().tiltGesturesEnabled;
    }

    @Override
    public boolean areAllGesturesEnabled() {
        GestureSettings state = this.settings.getGestureSettings();
        // True only when all four gestures are on. Rotate alone being off makes this false even
        // though the other three are on.
        return state.isScrollEnabled() && state.isZoomEnabled() && state.isTiltEnabled() && state.isRotateEnabled();
    }

    @VisibleForTesting
    private MapViewImpl(
            MapRenderer renderer,
            String styleId,
            @Nullable Integer mapColorScheme,
            @Nullable FrameListener frameListener,
            MapController controller,
            MapConfig mapConfig,
            CameraController cameraController,
            MapSettings mapSettings,
            GestureHandler gestureHandler,
            OverlayController overlay,
            LocationSource locationSource,
            MapEventManager overlayHandler,
            EventDispatcher eventDispatcher,
            Viewport viewport,
            MapListener listener,
            MapsMetricsReporter metricsReporter,
            @Nullable Coordinator coordinator,
            @Nullable CameraStateSource cameraState,
            TierSession registry,
            @Nullable LocationLayer locationLayer,
            RenderContext renderContext) {

        // The renderer and frame listener must be assigned before the flag check below, because
        // setMapId reads both of them.
        this.renderer = renderer;
        this.frameListener = frameListener;
        this.controller = controller;
        this.mapConfig = mapConfig;
        this.cameraController = cameraController;

        this.settings = mapSettings;
        this.gestureHandler = gestureHandler;
        this.overlay = overlay;
        this.locationSource = locationSource;
        this.overlayHandler = overlayHandler;
        this.eventDispatcher = eventDispatcher;
        this.viewport = viewport;
        this.listener = listener;
        this.lifecycle = metricsReporter;
        this.coordinator = coordinator;
        this.cameraState = cameraState;
        this.registry = registry;
        this.locationLayer = locationLayer;
        this.placeholder = renderContext;

        // With the flag on, the id is stored directly, "" stands in for null, and the frame
        // listener always receives it.
        if (BugFixFlags.getBugFixProvider()) {
            this.tag = styleId == null ? "" : styleId;
            if (frameListener != null) {
                frameListener.setStyleId(this.tag);
            }
        } else {
            // With the flag off, tag is still null here. setMapId therefore skips pushing a
            // default map id to the feature config and frame listener, but pushes any other id.
            setMapId(styleId);
        }
    }

    @Override
    public void dispatch(UiEvent uiEvent) {
        this.eventDispatcher.dispatch(uiEvent);
    }

    public static MapViewImpl create(
            ContextManager contextManager,
            Environment environment,
            String mapId,
            @Nullable Integer mapColorScheme,
            MapInitParams mapInitParams,
            InputDispatcher inputDispatcher,
            View view,
            ViewConfig viewConfig,
            boolean antiAliasedRendering,
            TextView textView,
            ViewportHost viewportHost,
            MapsMetricsReporter metricsReporter,
            boolean isLowPowerDevice,
            @Nullable Coordinator coordinator,
            @Nullable CameraStateSource cameraState,
            MapComponentFactory factory,
            RenderContext renderContext) {
        // Takes the shared executor and passes it to the private overload, which receives it as a
        // parameter.
        Executor executor = ExecutorProvider.getExecutor();

        return create(
                contextManager,
                environment,
                mapId,
                mapColorScheme,
                mapInitParams,
                inputDispatcher,
                view,
                viewConfig,
                antiAliasedRendering,
                textView,
                viewportHost,
                metricsReporter,
                isLowPowerDevice,
                coordinator,
                cameraState,
                executor,
                factory,
                renderContext);
    }

    @VisibleForTesting
    private static MapViewImpl create(
            ContextManager contextManager,
            Environment environment,
            String mapId,
            @Nullable Integer mapColorScheme,
            MapInitParams mapInitParams,
            InputDispatcher inputDispatcher,
            View surfaceView,
            ViewConfig viewConfig,
            boolean antiAliasedRendering,
            TextView attributionTextView,
            ViewportHost viewportHost,
            MapsMetricsReporter metricsReporter,
            boolean isLowPowerDevice,
            @Nullable Coordinator coordinator,
            @Nullable CameraStateSource cameraStateSource,
            Executor taskExecutor,
            MapComponentFactory mapComponentFactory,
            RenderContext renderContext) {
        // The provider made here supplies the engine, frame listener, location provider and config
        // provider used in the steps below.
        RendererProvider rendererProvider = mapComponentFactory.createNavMap(contextManager, environment, metricsReporter);

        CameraController cameraController = MapComponentFactory.createCameraController();
        MapStateHolder mapStateHolder = new MapStateHolder(mapInitParams, cameraController);

        MapSettings mapSettings = new MapSettings(mapStateHolder, cameraController);

        MapRenderer mapRenderer = MapComponentFactory.createRenderer(
                rendererProvider, mapSettings, mapId, mapColorScheme, antiAliasedRendering, environment.resourceCache);

        // The renderer's onCreate and initialize run with disk reads allowed. The saved policy is
        // restored once the callbacks are registered.
        StrictMode.ThreadPolicy origPolicy = HapticFeedbackType.INSTANCE.allowDiskReads();

        mapRenderer.onCreate();
        mapRenderer.initialize();

        FrameListener frameListener = rendererProvider.getFrameListener();
        MapController mapController = mapRenderer.getController();

        if (frameListener != null) {
            // The frame callback is keyed by the controller's hash code, the same key onDestroy
            // uses to remove it.
            frameListener.addFrameCallback(
                    mapController.hashCode(),
                    () -> mapController.onFrameRendered());
        }

        // The renderer is paused right after initialization and stays paused until the first
        // onResume, which matches started starting out false.
        mapRenderer.onPause();

        mapController.getFeatureConfig().setAttributionView(attributionTextView);

        // The provider's frame listener is read again here. It must be non-null, and the factory
        // must be enabled, for the draw callback to be added.
        if (mapComponentFactory.isEnabled() && rendererProvider.getFrameListener() != null) {
            rendererProvider
                    .getFrameListener()
                    .addDrawCallback(
                            mapController.hashCode(),
                            () -> mapController.onDrawFinished());
        }

        HapticFeedbackType.restore(origPolicy);

        EventDispatcher eventDispatcher = new EventDispatcher(inputDispatcher);
        mapRenderer.getMapView().setEventDispatcher(eventDispatcher);

        MapCameraController mapCameraController = createMapCameraController(mapRenderer, contextManager, mapStateHolder);

        mapSettings.setCameraController(mapCameraController);

        MapViewHandler mapViewHandler = new MapViewHandler(mapCameraController.getCamera());
        mapSettings.addHandler(mapViewHandler, true);

        CameraHelper cameraHelper = new CameraHelper(mapCameraController, mapRenderer.getView(), cameraController);

        // Example: with no frame listener the location layer gets a field of view of 65. Otherwise
        // it gets the field of view from the frame listener's camera config.
        float fieldOfView = frameListener != null ? frameListener.getConfig().getCamera().getFieldOfView() : 65.0f;

        LocationLayer locationLayer = mapComponentFactory.createLocationLayer(
                contextManager.context,
                rendererProvider.getLocationProvider(),
                rendererProvider.getConfigProvider(),
                cameraHelper,
                mapController,
                fieldOfView);

        // The event dispatcher is attached to the controller, state holder and camera before the
        // controller is initialized, and after it was set on the map view.
        eventDispatcher.attach(mapController, mapStateHolder, mapCameraController);
        mapCameraController.setCameraHelper(cameraHelper);

        // Initialization comes after the camera controller has its camera helper and the
        // dispatcher is attached.
        mapController.initialize();

        RenderSurface renderSurface = new RenderSurface(
                mapRenderer.getView(),
                surfaceView,
                viewConfig.container,
                taskExecutor,
                environment.refreshRate,
                mapController);

        MapView mapView = mapRenderer.getMapView();

        // Only the first map created with a given environment sees needsSetup as true. It clears
        // the flag and enables the renderer options, and later maps skip this step.
        if (environment.needsSetup) {
            environment.needsSetup = false;
            mapRenderer.getOptions().setEnabled(true);
        }

        // Example: a low-power device gets 30 here and any other device gets 60.
        int numberOfFramesAhead = isLowPowerDevice ? 30 : 60;
        mapView.setFrameRate(numberOfFramesAhead);

        LabelsController labelsController = new LabelsController(mapView);
        OverlayController overlayController =
                new OverlayController(
                        contextManager.getDensity(),
                        mapRenderer.getView(),
                        mapView,
                        labelsController,
                        cameraHelper,
                        mapViewHandler);

        AccessibilityDelegate accessibilityDelegate =
                new AccessibilityDelegate(mapRenderer.getView(), overlayController);

        mapSettings.setAccessibilityDelegate(accessibilityDelegate);

        ViewCompat.setAccessibilityDelegate(mapRenderer.getView(), accessibilityDelegate);

        // The overlay controller listens to the label layer and also backs the accessibility
        // delegate and the event manager, so label changes reach all three.
        mapController.getFeatureConfig().getLabelLayer().addListener(overlayController);

        MapEventManager mapEventManager = new MapEventManager(overlayController, viewConfig.eventSink);
        mapEventManager.attach(mapView);

        GestureHandler gestureHandler = mapComponentFactory.createGestureHandler(
                mapView,
                contextManager,
                mapEventManager,
                labelsController,
                cameraHelper,
                mapRenderer);

        ListenerRegistry listeners = mapController.listeners;

        Viewport viewport = MapComponentFactory.createViewport(listeners);
        viewportHost.setViewport(viewport);

        MapListener listener = MapComponentFactory.createMapListener(viewportHost);
        // The listener is added here and then added or removed by setListening and onDestroy.
        listeners.add(listener);

        // A default map id is recorded as a dynamic base map creation. Any other id is recorded as
        // a premium map load.
        TierSession tierSession = TierSessionFactory.create(environment, contextManager,
                MapTypeUtil.isDefaultMapId(mapId)
                        ? MapsEvents.LoadEvent.TierInfo.LoadType.BASE_MAP_CREATE_DYNAMIC
                        : MapsEvents.LoadEvent.TierInfo.LoadType.PREMIUM_MAP_LOAD,
                        metricsReporter);

        // Turned off again in onDestroy, which uses the same non-null check on the stored camera
        // state source.
        if (cameraStateSource != null) {
            mapController.setCameraStateEnabled(true);
        }

        // The camera helper is passed as the MapConfig and the render surface as the
        // LocationSource.
        MapViewImpl mapViewImpl =
                new MapViewImpl(
                        mapRenderer,
                        mapId,
                        mapColorScheme,
                        frameListener,
                        mapController,
                        cameraHelper,
                        cameraController,
                        mapSettings,
                        gestureHandler,
                        overlayController,
                        renderSurface,
                        mapEventManager,
                        eventDispatcher,
                        viewport,
                        listener,
                        metricsReporter,
                        coordinator,
                        cameraStateSource,
                        tierSession,
                        locationLayer,
                        renderContext);

        // Registration needs the finished instance, so it happens after construction. onDestroy
        // undoes it under the same gate.
        if (!GatingFlags.isMapTierDetectionEnabled()) {
            tierSession.register(mapViewImpl);
        }

        return mapViewImpl;
    }

    @Override
    public void setScrollGesturesEnabled(boolean enabled) {
        this.settings.getGestureSettings().scrollGesturesEnabled = enabled;
    }

    @Override
    public void setMaxZoomPreference(float f) {
        this.cameraController.setMaxZoom(f);
    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) {
        this.settings.getGestureSettings().zoomGesturesEnabled = enabled;
    }

    @Override
    public void setTiltGesturesEnabled(boolean enabled) {
        this.settings.getGestureSettings().tiltGesturesEnabled = enabled;
    }

    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        GestureSettings state = this.settings.getGestureSettings();
        state.setScrollEnabled(enabled);
        state.setZoomEnabled(enabled);
        state.setTiltEnabled(enabled);
        state.setRotateEnabled(enabled);
    }

    @Override
    public boolean setBuildingsEnabled(boolean enabled) {
        this.controller.setBuildingsEnabled(enabled);
        // Returns the requested value, not any result from the controller. The indoor and traffic
        // setters below do the same.
        return enabled;
    }

    @Override
    public boolean setIndoorEnabled(boolean enabled) {
        if (enabled) {
            this.controller.enableIndoor();
        } else {
            this.controller.disableIndoor();
        }
        return enabled;
    }

    @Override
    public boolean setTrafficEnabled(boolean enabled) {
        this.controller.setLayerEnabled(Layer.TRAFFIC, enabled);
        return enabled;
    }

    @Override
    public void setMapId(String mapId) {
        boolean skipUpdate = false;
        if (!BugFixFlags.getBugFixProvider()) {
            // tag is null only during construction, so this skip applies only to a default map id
            // set from the constructor.
            skipUpdate = this.tag == null && MapTypeUtil.isDefaultMapId(mapId);
        }
        // A null id is stored as "", so tag stays non-null for refreshStyle.
        if (mapId == null) {
            mapId = "";
        }
        boolean changed = !StringUtil.areEqual(this.tag, mapId);
        this.tag = mapId;
        // The id is pushed only when it differs from the stored one. Example: if tag is "abc",
        // calling setMapId("abc") stores it again and pushes nothing. A push also needs the
        // controller, its feature config and the frame listener to exist.
        if (!skipUpdate && changed && this.renderer.getController() != null
                && this.renderer.getController().getFeatureConfig() != null && this.frameListener != null) {
            this.renderer.getController().getFeatureConfig().setMapId(this.tag);
            this.frameListener.setStyleId(this.tag);
        }
    }

    @Override
    public void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds) {
        this.cameraController.setBounds(latLngBounds);
    }

    @Override
    public void setStyle(@Nullable String str) {
        this.styleId = str;
        refreshStyle();
    }

    private void setListening(int i) {
        // Only map type 1 keeps the map listener registered. Types 0, 2, 3 and 4 remove it.
        if (i != 1) {
            this.controller.listeners.remove(this.listener);
            return;
        }
        ListenerRegistry listeners = this.controller.listeners;
        listeners.add(this.listener);
    }

    private static MapCameraController createMapCameraController(
            MapRenderer mapRenderer,
            ContextManager contextManager,
            MapStateHolder mapStateHolder) {
        // Two viewport parameter sets are built with the same display size and density: one over
        // the live model and one over a copy of it.
        MapModel mapModel = mapRenderer.getController().getModel();

        ViewportParams viewportParams =
                new ViewportParams(
                        mapModel,
                        contextManager.getDisplayMetrics().widthPixels,
                        contextManager.getDisplayMetrics().heightPixels,
                        contextManager.getDensity());

        MapModel newMapModelCopy = mapModel.copy();

        ViewportParams viewportParams2 =
                new ViewportParams(
                        newMapModelCopy,
                        contextManager.getDisplayMetrics().widthPixels,
                        contextManager.getDisplayMetrics().heightPixels,
                        contextManager.getDensity());

        // The viewport parameters over the copy are passed before the ones over the live model.
        MapCameraController mapCameraController =
                new MapCameraController(
                        mapRenderer,
                        mapStateHolder,
                        viewportParams2,
                        viewportParams);

        // Sets the renderer's camera controller here. onDestroy clears it again.
        mapRenderer.setCameraController(mapCameraController);
        return mapCameraController;
    }

    @Override
    public void showPlaceholder(String str) {
        // Clearing enabled makes later setMapType calls only record the type, which keeps the map
        // blank until hidePlaceholder.
        this.enabled = false;
        this.controller.setMapTypeNone();
        // Any value other than 1 removes the map listener while the placeholder is up.
        setListening(0);
        this.placeholder.setMessage(str);
        // 0 is View.VISIBLE.
        this.placeholder.view.setVisibility(0);
    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) {
        this.settings.getGestureSettings().rotateGesturesEnabled = enabled;
    }

    @Override
    public void setMinZoomPreference(float f) {
        this.cameraController.setMinZoom(f);
    }

    @Override
    public void setLatLngListener(@Nullable LatLngListener listener) {
        this.overlayHandler.setLatLngListener(listener);
    }

    @Override
    public void setClickListener(@Nullable ClickListener listener) {
        this.overlayHandler.setClickListener(listener);
    }

    @Override
    public void setInterestListener(@Nullable InterestListener listener) {
        this.overlayHandler.setInterestListener(listener);
    }

    @Override
    public void setMapType(int type) {
        // The type is stored before the enabled check, so a type set while the placeholder is
        // shown is applied later by hidePlaceholder.
        this.mapType = type;
        if (!this.enabled) {
            return;
        }

        setListening(type);

        CameraStateSource cameraState = this.cameraState;
        // The camera state is applied only when both a camera state source and a coordinator
        // exist. Following is then turned off.
        if (cameraState != null && this.coordinator != null) {
            MapController mapController = this.controller;
            mapController.applyCameraState(cameraState.state);

            mapController.setFollowing(false);
        }

        switch (type) {
            case 0:
                this.controller.setMapTypeNone();
                break;
            case 1:
                this.controller.setMapTypeNormal();
                break;
            case 2:
                this.controller.setMapTypeSatellite();
                break;
            case 3:
                this.controller.setMapTypeTerrain();
                break;
            case 4:
                this.controller.setMapTypeHybrid();
                break;
            default:
                // An unknown type throws here after mapType has been stored and setListening has
                // run. A later hidePlaceholder or refreshMapType replays that type and throws
                // again.
                throw new IllegalStateException("Map type " + type + " does not exist");
        }

        // The style depends on the new type, so it is recomputed last. Example: switching to type
        // 3 sends the fixed style string whatever setStyle stored.
        refreshStyle();
    }
}
