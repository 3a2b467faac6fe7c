/*
 * Keeps one location marker active on a map view, using a single dot renderer for most render
 * modes and a chevron renderer for the two navigation modes. setMode is the entry point: it may
 * first turn the requested mode into INCOGNITO, then either retypes the dot renderer through
 * switchToDot or builds or restyles the chevron through updateRenderer. currentDot holds whichever
 * renderer was activated last. attach must come before any mode change, because creating a
 * renderer reads mapView and resources. For the custom 3D chevron, a style loads asynchronously
 * through the optional dot session, and its callback stores dotState and re-runs the update on the
 * UI executor.
 */
package com.google.android.libraries.navigation.internal.camera;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.dotstyle.DotSession;
import com.google.android.libraries.navigation.internal.dotstyle.DotState;
import com.google.android.libraries.navigation.internal.labels.LabelProvider;
import com.google.android.libraries.navigation.internal.layers.MapLayer;
import com.google.android.libraries.navigation.internal.radio.RadioStatusSource;
import com.google.android.libraries.navigation.internal.incognito.IncognitoState;
import com.google.android.libraries.navigation.internal.events.CameraChangedEvent;
import com.google.android.libraries.navigation.internal.renderer.ChevronRenderer;
import com.google.android.libraries.navigation.internal.renderer.DotRenderer;
import com.google.android.libraries.navigation.internal.renderer.DotVariant;
import com.google.android.libraries.navigation.internal.renderer.IconCache;
import com.google.android.libraries.navigation.internal.renderer.IconProvider;
import com.google.android.libraries.navigation.internal.renderer.OptimizationFlags;
import com.google.android.libraries.navigation.internal.renderer.RendererConfig;
import com.google.android.libraries.navigation.internal.dotmode.DotType;
import com.google.android.libraries.navigation.internal.dotmode.RenderMode;
import com.google.android.libraries.navigation.internal.connectivity.DeviceMonitor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.flags.ClientFactory;
import com.google.android.libraries.navigation.internal.flags.PreferenceKeys;
import com.google.android.libraries.navigation.internal.navconfig2.DisplaySettings;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;
import com.google.android.libraries.navigation.internal.placeevents.EmptyStatusMessage;
import com.google.android.libraries.navigation.internal.placeevents.LimitView;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.mapview.MapView;

import java.util.concurrent.Executor;

/**
 * Manages the location dot and navigation chevron renderers of a {@link MapView}.
 */
public class LocationDotController {

  private static final Logger2 logger =
      Logger2.create("com/google/android/libraries/navigation/internal/fc/h");

  // Dependencies.
  private final EmptyStatusMessage sensorManager;
  private final DisplaySettings settings;
  private final BooleanOptionsMessage camera;
  private final LimitView projection;
  private final ConfigProvider eventBus;
  private final DeviceMonitor layerProvider;
  private final ClientFactory configFlags;
  /**
   * When this is absent, updateDotInfo returns at once, so the custom chevron style never loads
   * and chevronLoaded stays false.
   */
  private final Optional<DotSession> dotStyleStore;
  private final LabelProvider labelProvider;
  private final Executor uiExecutor;
  private final Clock2 styleRegistry;
  /**
   * setMode reads this through two get calls on every mode request that could be overridden.
   */
  private final Provider<IncognitoState> incognitoChecker;
  private final RadioStatusSource experiments;

  // Set on attach or created lazily.
  private MapView mapView;
  private Resources resources;
  private IconProvider iconProvider;
  private IconCache iconCache;

  /*@Nullable*/ private DotRenderer dotRenderer;
  /**
   * Replaced by a new instance whenever chevron visibility changes; otherwise it is only restyled.
   */
  private volatile ChevronRenderer chevronRenderer;
  /**
   * Compared by identity in switchToDot and updateRenderer to tell callers whether the active
   * renderer changed.
   */
  public volatile OptimizationFlags currentDot;
  /**
   * setMode returns early when asked for the current mode, so attach resets this to NONE to make
   * the next request take effect.
   */
  public volatile RenderMode mode = RenderMode.NONE;
  /**
   * The night flag last applied to the chevron; updateRenderer compares it with the map view to
   * decide whether a restyle alone is enough.
   */
  private boolean nightMode;

  /**
   * Becomes true only when the custom chevron is both requested and loaded, and false whenever it
   * is not requested; when it is requested but not yet loaded, it keeps its old value.
   */
  private boolean chevronShown;
  private boolean tiltEnabled = false;

  @SuppressWarnings("unused")
  private boolean rotationEnabled = false; // written, but not read

  /**
   * Stored so that a chevron created later receives the latest label through its constructor.
   */
  private volatile String label = null;
  /**
   * Set by the style-load callback and cleared by reset; it also stops createChevronRenderer from
   * requesting the style again.
   */
  private volatile boolean chevronLoaded = false;
  /**
   * Records an enableChevron call made before a shown chevron existed, so updateRenderer can apply
   * it after recreating the chevron.
   */
  private boolean pendingRefresh = false;
  private boolean flat;
  /**
   * Stays -1 until setAccuracyLevel is called; it is passed to the dot renderer when that renderer
   * is first created.
   */
  private int dotSize = -1;

  /**
   * The custom chevron style state; it is replaced with the dot session's result and handed to a
   * new chevron only in NAVIGATION_CUSTOM_3D_CHEVRON mode.
   */
  public DotState dotState = DotState.DEFAULT;

  public LocationDotController(
      EmptyStatusMessage sensorManager,
      DisplaySettings settings,
      BooleanOptionsMessage camera,
      LimitView projection,
      ConfigProvider eventBus,
      DeviceMonitor layerProvider,
      ClientFactory configFlags,
      Optional<DotSession> dotStyleStore,
      LabelProvider labelProvider,
      Executor uiExecutor,
      Clock2 styleRegistry,
      Provider<IncognitoState> incognitoChecker,
      RadioStatusSource experiments) {
    this.sensorManager = sensorManager;
    this.settings = settings;
    this.camera = camera;
    this.projection = projection;
    this.eventBus = eventBus;
    this.layerProvider = layerProvider;
    this.configFlags = configFlags;
    this.dotStyleStore = dotStyleStore;
    this.labelProvider = labelProvider;
    this.uiExecutor = uiExecutor;
    this.styleRegistry = styleRegistry;
    this.incognitoChecker = incognitoChecker;
    this.experiments = experiments;
  }

  /**
   * Attaches the controller to a {@link MapView} and its resources, and resets the render mode.
   */
  public final void attach(MapView mapView, Resources resources) {
    // Clearing mode, nightMode and chevronShown keeps the next setMode from being skipped as a
    // repeat, and lets updateRenderer detect changes against a known baseline.
    this.mapView = mapView;
    this.resources = resources;
    this.mode = RenderMode.NONE;
    this.nightMode = false;
    this.chevronShown = false;
  }

  /**
   * Frees in order the dot renderer, the chevron, the icon provider and then the shared style
   * state in reset, skipping any that were never created.
   */
  public final void release() {
    if (dotRenderer != null) {
      dotRenderer.release();
    }

    if (chevronRenderer != null) {
      chevronRenderer.destroy();
    }

    if (iconProvider != null) {
      iconProvider.destroy();
    }

    reset();
  }

  public final void pause() {
    if (chevronRenderer != null) {
      chevronRenderer.paused = true;
    }
  }

  /**
   * If no shown chevron exists yet, the request is remembered and applied when updateRenderer next
   * recreates a shown chevron.
   */
  public final void enableChevron() {
    if (chevronRenderer != null && chevronShown) {
      chevronRenderer.enabled = true;
    } else {
      pendingRefresh = true;
    }
  }

  /**
   * Does nothing before attach. It clears the loaded and shown flags so that the next navigation
   * update sees a visibility change and rebuilds the chevron.
   */
  private final void reset() {
    if (mapView == null) {
      return;
    }

    dotState.getRenderer().release();
    chevronLoaded = false;
    chevronShown = false;
    if (dotStyleStore.isPresent()) {
      dotStyleStore.get().release();
    }
  }

  /**
   * The icon provider and cache are created once and reused; the chevron shares the same provider.
   */
  private final DotRenderer createDotRenderer(DotType style) {

    if (iconProvider == null) {
      iconProvider = new IconProvider(resources, mapView.getMapState().createIconProvider());
    }

    if (iconCache == null) {
      iconCache = new IconCache(iconProvider);
    }

    return new DotRenderer(
        settings,
        projection,
        mapView.cameraState,
        eventBus,
        resources,
        iconCache,
        mapView.getLayer(MapLayer.SATELLITE),
        dotSize,
        layerProvider,
        configFlags,
        experiments,
        style,
        uiExecutor);
  }

  /**
   * In custom chevron mode, with the style not yet loaded and both preference keys set, this
   * starts a style load. The chevron built now is shown until the load callback runs
   * refreshIfReady. That call then sees chevronShown differ from chevronLoaded and recreates the
   * chevron with the new dotState.
   */
  private final ChevronRenderer createChevronRenderer() {

    if (iconProvider == null) {
      iconProvider = new IconProvider(resources, mapView.getMapState().createIconProvider());
    }

    DotVariant style = resolveStyle();
    RendererConfig config = new RendererConfig(style, iconProvider);

    if (mode == RenderMode.NAVIGATION_CUSTOM_3D_CHEVRON && !chevronLoaded) {
      if (configFlags.has(PreferenceKeys.CHEVRON_STYLE)
          && configFlags.has(PreferenceKeys.CHEVRON_LEVEL)) {
        int level = configFlags.getInt(PreferenceKeys.CHEVRON_LEVEL, null, 0);
        String url = configFlags.getString(PreferenceKeys.CHEVRON_STYLE, "");
        updateDotInfo(
            url,
            level,
            labelProvider != null ? labelProvider.getLabel(level) : "",
            () -> {
              // This runs on uiExecutor, because addCallback in updateDotInfo uses it, and it
              // posts the refresh back to the same executor.
              chevronLoaded = true;
              uiExecutor.execute(
                  () -> {
                    refreshIfReady();
                    // Post a camera change event once the chevron style has loaded.
                    eventBus.post(new CameraChangedEvent());
                  });
            });
      }
    }

    ChevronRenderer chevron =
        new ChevronRenderer(
            resources,
            config,
            flat,
            label,
            tiltEnabled,
            mode == RenderMode.NAVIGATION_CUSTOM_3D_CHEVRON ? dotState : DotState.DEFAULT,
            styleRegistry,
            mapView.cameraState,
            eventBus,
            camera,
            uiExecutor);

    return chevron;
  }

  private final DotVariant resolveStyle() {

    // For example, night mode with the map flag enabled gives withNightVariant(NIGHT), while day
    // mode with the flag disabled gives PLAIN.
    DotVariant style = nightMode ? DotVariant.NIGHT : DotVariant.PLAIN;
    style = mapView.flags.isEnabled() ? DotVariant.withNightVariant(style) : style;

    return style;
  }

  /**
   * The style-load callback can fire at any time, so the update waits until attach has supplied a
   * map view and resources.
   */
  private final void refreshIfReady() {
    if (mapView != null && resources != null) {
      updateRenderer();
    }
  }

  private final boolean updateRenderer() {
    OptimizationFlags init = currentDot;

    boolean chevronVisible = mode == RenderMode.NAVIGATION_CUSTOM_3D_CHEVRON;
    // This must be computed before nightMode is overwritten below.
    boolean appearanceChanged = nightMode != mapView.isNightMode();
    // For example, switching from NAVIGATION to the custom chevron before the style loads makes
    // chevronVisible true and chevronShown false, so the chevron is rebuilt while chevronShown
    // stays false.
    boolean visibilityChanged =
        chevronShown != chevronVisible || chevronShown != chevronLoaded;

    // Update state
    nightMode = mapView.isNightMode();
    if (chevronLoaded && chevronVisible) {
      chevronShown = true;
    } else if (!chevronVisible) {
      chevronShown = false;
    }

    if (chevronRenderer == null) {
      chevronRenderer = createChevronRenderer();
    } else if (visibilityChanged) {

      // Re-create the renderer when the chevron visibility changes.
      chevronRenderer.destroy();
      chevronRenderer = createChevronRenderer();

      // If we were pending an enable request and we've created the
      // new renderer with the correct visibility, enable it.
      if (pendingRefresh && chevronShown) {
        Checks.checkNotNull(chevronRenderer).enabled = true;
        pendingRefresh = false;
      }
    } else if (appearanceChanged) {
      // Visibility is unchanged, so the existing chevron only takes the new day or night variant.
      chevronRenderer.setStyle(resolveStyle());
    }

    // The previously active dot renderer is deactivated here, as in switchToDot.
    if (init != null && init == dotRenderer) {
      init.setActive(false);
    }
    currentDot = Checks.checkNotNull(chevronRenderer);
    currentDot.setActive(true);

    // A recreated chevron is a new instance, so it counts as a change and requests an immediate
    // render.
    return currentDot != init;
  }

  /**
   * Sets the night mode value of the underlying dot style.
   */
  public final void setNightMode(boolean value) {
    // Only plain NAVIGATION reacts here; the custom chevron mode picks up night mode in
    // updateRenderer on its next refresh.
    if (mode != RenderMode.NAVIGATION) {
      return;
    }

    if (nightMode == value) {
      return;
    }
    nightMode = value;
    // Call to update either re-creates or updates existing style.
    if (chevronRenderer == null) {
      chevronRenderer = createChevronRenderer();
    } else {
      chevronRenderer.setStyle(resolveStyle());
    }
  }

  /**
   * Activates the dot renderer for the given dot type, creating it if needed. Returns whether the
   * active renderer changed.
   */
  private final boolean switchToDot(DotType renderer) {

    if (dotRenderer == null) {
      dotRenderer = createDotRenderer(renderer);
    } else if (renderer.id != dotRenderer.type()) {
      dotRenderer.setType(renderer);
    }
    dotRenderer.setActive(true);

    // setActive(true) has already run, so a renderer that is already current is re-activated but
    // reported as unchanged.
    if (currentDot == dotRenderer) {
      return false;
    }

    if (currentDot != null) {
      currentDot.setActive(false);
    }

    currentDot = dotRenderer;

    return true;
  }

  private final boolean useWhiteDot() {
    DisplaySettings.Label label = settings.label;
    // With no label in the settings, the default instance's visible flag decides between the white
    // and blue dot.
    return (label == null ? DisplaySettings.Label.DEFAULT_INSTANCE : label).visible;
  }

  /**
   * Set rendering mode for the dot and activates the matching renderer. Returns whether the
   * active renderer changed.
   */
  public final boolean setMode(RenderMode mode) {

    // Any non-NONE mode without a level becomes INCOGNITO while incognito is on; this happens
    // before the repeat check, so a second such request returns false.
    if (mode != RenderMode.NONE
        && !mode.hasLevel
        && incognitoChecker.get().get().isIncognito()) {
      mode = RenderMode.INCOGNITO;
    }

    if (mode == this.mode) {
      return false;
    }
    this.mode = mode;

    boolean requestImmediateRender = false;

    switch (mode) {
      case NONE:
        // The renderer is only deactivated; currentDot still refers to it.
        if (currentDot != null) {
          currentDot.setActive(false);
        }
        break;
      case PLACEMENT:
        requestImmediateRender =
            useWhiteDot()
                ? switchToDot(DotType.DEFAULT_WHITE_DOT)
                : switchToDot(DotType.DEFAULT_BLUE_DOT);
        break;
      case TAXI:
        requestImmediateRender = switchToDot(DotType.TAXI_DOT);
        break;
      case WALKING:
        requestImmediateRender = switchToDot(DotType.WALKING_DOT);
        break;
      case BICYCLING:
        requestImmediateRender = switchToDot(DotType.BIKING_DOT);
        break;
      case TWO_WHEELER:
        requestImmediateRender = switchToDot(DotType.TWO_WHEELER_DOT);
        break;
      case DRIVING:
        requestImmediateRender = switchToDot(DotType.DRIVING_DOT);
        break;
      case OFF_ROUTE_DRIVING:
        requestImmediateRender = switchToDot(DotType.OFF_ROUTE_DRIVING_DOT);
        break;
      case NAVIGATION_CUSTOM_3D_CHEVRON:
      // Both navigation modes share updateRenderer, which chooses plain or custom behaviour from
      // mode.
      case NAVIGATION:
        requestImmediateRender = updateRenderer();
        break;
      case INCOGNITO:
        requestImmediateRender = switchToDot(DotType.INCOGNITO);
        break;
    }

    return requestImmediateRender;
  }

  /**
   * Releases the current style renderer and refreshes the map icons before waiting on the session
   * future. On success, the callback runs on uiExecutor; on failure nothing changes, so
   * chevronLoaded stays false.
   */
  private final void updateDotInfo(String url, int level, String label, Runnable callback) {
    DotSession api4Result = dotStyleStore.orNull();
    if (api4Result == null) {
      return;
    }
    // Release the current dot style resources before requesting a new style.
    dotState.getRenderer().release();
    this.mapView.getMapState().refreshIcons();
    api4Result
        .getFuture()
        .addCallback(
            new FutureCallback() {

              @Override
              public void onSuccess(Object dotState) {
                LocationDotController.this.dotState = (DotState) dotState;
                callback.run();
              }

              @Override
              public void onFailure(Throwable throwable) {}
            },
            uiExecutor);
  }

  /**
   * Sets the label of the chevron renderer. The label is only shown in navigation mode.
   */
  public final void setLabel(String label) {
    this.label = label;
    if (chevronRenderer != null) {
      // The stored field keeps any label, so a chevron created later gets it through its
      // constructor even outside NAVIGATION.
      if (mode == RenderMode.NAVIGATION && label != null) {
        chevronRenderer.label = label;
      } else {
        chevronRenderer.label = null;
      }
    }
  }

  /**
   * Sets the opacity of the chevron renderer.
   */
  public final void setOpacity(float opacity) {
    if (chevronRenderer != null) {
      chevronRenderer.opacity = opacity;
    }
  }

  /**
   * Sets the dot size level used by the dot renderer.
   */
  public final void setAccuracyLevel(int accuracyLevel) {
    if (dotRenderer != null) {
      dotRenderer.setAccuracyLevel(accuracyLevel);
    }
    // Stored even when no dot renderer exists yet, so a renderer created later starts at this
    // size.
    dotSize = accuracyLevel;
  }

  /** Sets the tilt state of the underlying dot renderer. */
  public final void setTiltState(boolean tilt, boolean buildings3dMode) {
    // Stored for chevrons created later and pushed to the current one.
    tiltEnabled = tilt;
    rotationEnabled = buildings3dMode;
    if (chevronRenderer != null) {
      chevronRenderer.setTilt(tiltEnabled);
    }
  }

  public final void setFlat(boolean value) {
    // Like tilt, this is kept for future chevrons and applied to the current one.
    flat = value;
    if (chevronRenderer != null) {
      chevronRenderer.flat = value;
    }
  }
}
