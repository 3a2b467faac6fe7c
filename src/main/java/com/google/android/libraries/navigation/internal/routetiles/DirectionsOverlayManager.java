/*
 * Draws the legs of a route request onto the map and keeps that drawing in step with the guidance
 * session and the theme. A request arrives on the UI thread through createOverlay or
 * recreateOverlay. createOverlayInternal records it in pendingRequest, clears earlier lines, and
 * queues two jobs on the scheduler. createMapData builds one segment overlay per leg and a
 * RouteViewport for a RouteCallback, and createClientLines asks segmentFactory for styled
 * polylines whose results go to TileResultHandler. attach sets started and registers the
 * listeners; onStop undoes that and drops the watchdog tasks. renderLock guards the alternates and
 * jam-incident renderers.
 */
package com.google.android.libraries.navigation.internal.routetiles;

import static com.google.android.libraries.navigation.internal.base.Preconditions.checkArgument;
import static com.google.android.libraries.navigation.internal.base.Preconditions.checkNotNull;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.abh.br;
import com.google.android.libraries.navigation.internal.base.Predicate;
import com.google.android.libraries.navigation.internal.callout.AnnouncementSource;
import com.google.android.libraries.navigation.internal.camera2.MapModel;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.collect.FluentIterable;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.Lists;
import com.google.android.libraries.navigation.internal.colors.RouteColorScheme;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.cuetext.CueRenderer;
import com.google.android.libraries.navigation.internal.directions3.RouteOptions;
import com.google.android.libraries.navigation.internal.events2.MapEventDispatcher;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.futures.FutureTransforms;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceSession;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.logging.PropertyEntry;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.de.RouteViewport;
import com.google.android.libraries.navigation.internal.mapdata.SegmentOverlay;
import com.google.android.libraries.navigation.internal.mapview.MapContainer;
import com.google.android.libraries.navigation.internal.ds.EmptyMarker;
import com.google.android.libraries.navigation.internal.nightmode2.DayNightMode;
import com.google.android.libraries.navigation.internal.nightmode2.NightModeState;
import com.google.android.libraries.navigation.internal.wt.Observer;
import com.google.android.libraries.navigation.internal.overlay.OverlayStateManager;
import com.google.android.libraries.navigation.internal.routecallout.AlternatesController;
import com.google.android.libraries.navigation.internal.routecallout.JamIncidentsOverlay;
import com.google.android.libraries.navigation.internal.route2.PolylineStore;
import com.google.android.libraries.navigation.internal.route2.RouteSegmenter;
import com.google.android.libraries.navigation.internal.route2.Segment;
import com.google.android.libraries.navigation.internal.route2.SegmentFactory;
import com.google.android.libraries.navigation.internal.route2.SegmentList;
import com.google.android.libraries.navigation.internal.route2.SegmentSettings;
import com.google.android.libraries.navigation.internal.routing2.Badge;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.routing2.TrafficDelayInfo;
import com.google.android.libraries.navigation.internal.routing3.RenderMode;
import com.google.android.libraries.navigation.internal.routing3.Route;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.RouteSegment;
import com.google.android.libraries.navigation.internal.routing3.TripInfo;
import com.google.android.libraries.navigation.internal.scene.SceneHandle;
import com.google.android.libraries.navigation.internal.uv.TaskScheduler;
import com.google.android.libraries.navigation.internal.styledline.BitmapFactory2;
import com.google.android.libraries.navigation.internal.styledline.LayerSet;
import com.google.android.libraries.navigation.internal.styledline.RenderCache;
import com.google.android.libraries.navigation.internal.styledline.Sink;
import com.google.android.libraries.navigation.internal.styles2.StyleProvider;
import com.google.android.libraries.navigation.internal.styles2.TrafficStyle;
import com.google.android.libraries.navigation.internal.threading.ThreadAffinity;
import com.google.android.libraries.navigation.internal.threading.TracingRunnable;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.route3.RouteUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages rendering of the current routes.
 */
public final class DirectionsOverlayManager implements GuidanceSession.StateListener {
  public final bf scheduler;
  public final Executor backgroundExecutor;
  public final Executor uiExecutor;
  public final MapEventDispatcher mapRenderer;
  public final GuidanceSession eventBus;
  public final ConfigProvider lifecycleRegistry;
  public final MapContainer renderingService;
  public final OverlayStateManager resourceProvider;
  public final Context appContext;
  public final CueRenderer mapViewport;
  public final Provider<AnnouncementSource> routeSupplier;
  public final cg_2<Boolean> showRouteLabels;
  public final SceneHandle sceneHandle;
  public final Clock2 config;
  private final SegmentFactory segmentFactory;
  public final TaskScheduler styleProvider;
  public final EventLogger stylingManager;
  public final NightModeState featureManager;
  public final NavigationContext configSource;
  public final PolylineStore cacheManager;
  public final PropertyHelper renderCache;
  public final ClientFactory renderOptions;
  public final MapModel renderTarget;
  private final StyleProvider textureProvider;
  public final Provider<BitmapFactory2> provider;
  private final EmptyMarker overlayOptions;

  /**
   * Layer sets currently drawn. clearRenderedRoutes detaches and releases them from the renderer
   * cache, and setMapSource recolors them while holding stateLock.
   */
  public final List<LayerSet> renderers = new ArrayList<>();
  /**
   * Keyed by the hashCode of a layer id. RouteLabelCallback reads each entry on the background
   * executor, logs it and removes it, so the map needs to be concurrent.
   */
  public final ConcurrentHashMap<Integer, PropertyEntry> pendingPolylines =
      new ConcurrentHashMap<>();
  /**
   * attach and onStop flip this with getAndSet, so a repeated attach or onStop is a no-op.
   * renderLine also reads it to detect a stop that raced with a draw.
   */
  private final AtomicBoolean started = new AtomicBoolean(false);
  // Guards access to pendingRequest and renderers
  public final Object stateLock = new Object();
  /**
   * Holds the last request. options becomes null after clearOverlay, and cleared set to true makes
   * the next request draw even if its options equal the old ones.
   */
  public final RouteState pendingRequest = new RouteState();
  /**
   * Registered on the theme mode in attach with backgroundExecutor and removed in onStop.
   */
  private final Observer<DayNightMode> routeChangeListener = new ResultListener(this);
  /**
   * Guards overlayRenderer and polylineRenderer, which attach, onStop, clearRenderedRoutes and the
   * setters reach from different threads.
   */
  public final Object renderLock = new Object();
  public AlternatesController overlayRenderer;
  public JamIncidentsOverlay polylineRenderer;
  public RouteUpdate mapSource;
  public RenderMode renderMode;
  public DayNightMode dayNightMode;
  public volatile boolean visible = false;
  /**
   * Guarded by its own monitor, not by stateLock or renderLock. clearPendingTasks empties it.
   */
  private final List<TracingRunnable> pendingTasks = new ArrayList<>();

  /**
   * Gets which Steps of a Route should be decorated by styling.
   * @param route The Route, which may be selected.
   * @param leg The RouteLeg that will be rendered with this information.
   * @return All of the steps for the provided selected leg, or an empty list.
   */
  public static ImmutableList<RestrictionSchedule> getRouteSteps(Route route, RouteLeg leg) {
    if (!route.hasSelection()) {
      // Only add styling to the selected polyline.
      return ImmutableList.of();
    }

    RouteLeg selectedLeg = route.selectedLeg();
    // The check is by identity, so leg must be the very object returned by selectedLeg(); an equal
    // copy gets an empty list.
    if (leg != selectedLeg) {
      // Only add styling to the selected polyline.
      return ImmutableList.of();
    }

    return ImmutableList.copyOf(selectedLeg.tripInfo.route.restrictions);
  }

  /**
   * Gets which Steps of a Route should be decorated by traffic styling.
   * @param route The Route, which may be selected.
   * @param leg The RouteLeg that will be rendered with this information.
   * @return The selected leg's incidents (and hazards if enabled) when {@code leg} is the selected
   * leg, otherwise the closures whose end leg index is the index of {@code leg}.
   */
  public static ImmutableList<RestrictionSchedule> getSelectedSteps(
      Route route, RouteLeg leg, NavigationContext cameraUpdater) {
    if (!route.hasSelection()) {
      // Can only get information about the selected leg.
      return ImmutableList.of();
    }

    RouteLeg selectedLeg = route.selectedLeg();
    TrafficDelayInfo traffic = selectedLeg.trafficDelays;
    // The traffic data of the selected leg feeds every branch below, so without it each leg,
    // selected or not, gets an empty list.
    if (traffic == null) {
      // No traffic delay information for the selected leg.
      return ImmutableList.of();
    }

    if (leg == selectedLeg) {
      // This is the currently selected leg, so add its incidents and, if enabled, its hazards.
      ImmutableList.Builder<RestrictionSchedule> result = ImmutableList.builder();
      result.addAll(traffic.incidents);
      // Hazards are added only when getBillingInfo() reports enabled; incidents are added in both
      // cases.
      if (cameraUpdater.getBillingInfo().enabled) {
        result.addAll(traffic.hazards);
      }
      return result.build();
    } else if (leg.getIndex() == 0) {
      // A non-selected first leg gets no closures.
      return ImmutableList.of();
    } else {
      // Find all closures whose end leg index is this leg's index.
      return ImmutableList.copyOf(
          FluentIterable.from(traffic.closures)
              .filter((Predicate<RestrictionSchedule>) closure -> {
                // A closure whose detailCase is not 22 uses the default Detail, and a null range
                // uses the default Range. Such closures are still compared, using the default
                // LegSpan's endLegIndex. For example, the leg at index 2 keeps the closures whose
                // LegSpan has endLegIndex 2.
                RestrictionSchedule.Detail.Range range =
                    (closure.detailCase == 22
                        ? (RestrictionSchedule.Detail) closure.detail
                        : RestrictionSchedule.Detail.DEFAULT_INSTANCE).range;
                if (range == null) {
                  range = RestrictionSchedule.Detail.Range.DEFAULT_INSTANCE;
                }
                // The LegSpan is read from range.kind only when kindCase is 4; otherwise the
                // default LegSpan is compared.
                return (range.kindCase == 4
                    ? (RestrictionSchedule.Detail.LegSpan) range.kind
                    : RestrictionSchedule.Detail.LegSpan.DEFAULT_INSTANCE).endLegIndex
                    == leg.getIndex();
              })
              .toList());
    }
  }

  /**
   * Gets the closures of the selected leg whose range is of kind 1.
   * @param route The Route, which may be selected.
   * @return The matching closures, or an empty list.
   */
  public static ImmutableList<RestrictionSchedule> getBadgeSteps(Route route) {
    // Unlike getSelectedSteps, this takes no leg: the result is the same for every leg of the
    // route and comes only from the selected leg's closures.
    if (!route.hasSelection()) {
      return ImmutableList.of();
    }

    TrafficDelayInfo traffic = route.selectedLeg().trafficDelays;
    if (traffic == null) {
      // No traffic delay information for the selected leg.
      return ImmutableList.of();
    }
    return ImmutableList.copyOf(
        FluentIterable.from(traffic.closures)
            .filter((Predicate<RestrictionSchedule>) closure -> {
              // Null closures are dropped. A closure whose detailCase is not 22, or whose range is
              // null, falls back to defaults and is kept only if the default Range has kindCase 1.
              if (closure != null) {
                RestrictionSchedule.Detail.Range range =
                    (closure.detailCase == 22
                        ? (RestrictionSchedule.Detail) closure.detail
                        : RestrictionSchedule.Detail.DEFAULT_INSTANCE).range;
                if ((range == null ? RestrictionSchedule.Detail.Range.DEFAULT_INSTANCE : range)
                    .kindCase == 1) {
                  return true;
                }
              }
              return false;
            })
            .toList());
  }

  /**
   * Most collaborators go through checkNotNull, so a null one fails here at construction instead
   * of on first use. config, mapRenderer, eventBus, mapViewport and the others that are only
   * assigned are stored as given.
   */
  public DirectionsOverlayManager(
      Clock2 config,
      StyleProvider stylingProvider,
      MapEventDispatcher mapRenderer,
      GuidanceSession eventBus,
      ConfigProvider lifecycleRegistry,
      Executor backgroundExecutor,
      bf scheduler,
      Executor uiExecutor,
      MapContainer renderingService,
      OverlayStateManager resourceProvider,
      Context appContext,
      CueRenderer mapViewport,
      Provider<AnnouncementSource> routeSupplier,
      SegmentFactory segmentFactory,
      PolylineStore cacheManager,
      PropertyHelper renderCache,
      EventLogger stylingManager,
      NightModeState featureManager,
      MapModel renderTarget,
      Provider<BitmapFactory2> provider,
      SceneHandle sceneHandle,
      NavigationContext configSource,
      ClientFactory renderOptions,
      TaskScheduler styleProvider,
      cg_2<Boolean> showRouteLabels,
      EmptyMarker overlayOptions) {
    this.config = config;
    // Kept under a different name; createOverlayInternal passes it to createMapData as the style
    // provider for new segment overlays.
    this.textureProvider = checkNotNull(stylingProvider);
    this.mapRenderer = mapRenderer;
    this.eventBus = eventBus;
    this.lifecycleRegistry = checkNotNull(lifecycleRegistry);
    this.backgroundExecutor = checkNotNull(backgroundExecutor);
    this.scheduler = checkNotNull(scheduler);
    this.uiExecutor = checkNotNull(uiExecutor);
    this.renderingService = checkNotNull(renderingService);
    this.resourceProvider = checkNotNull(resourceProvider);
    this.appContext = checkNotNull(appContext);
    this.mapViewport = mapViewport;
    this.routeSupplier = routeSupplier;
    this.segmentFactory = segmentFactory;
    this.cacheManager = cacheManager;
    this.renderCache = renderCache;
    this.stylingManager = stylingManager;
    this.featureManager = checkNotNull(featureManager);
    this.renderTarget = renderTarget;
    this.provider = provider;
    this.sceneHandle = sceneHandle;
    this.configSource = configSource;
    // The passed renderOptions, styleProvider and overlayOptions are not kept; these stay null.
    this.renderOptions = null;
    this.styleProvider = null;
    this.showRouteLabels = showRouteLabels;
    this.overlayOptions = null;
  }

  private RouteCallback createRouteCallback(
      RouteOptions routeOptions, SearchResultListener listener) {
    // A new callback is made for every request and binds that request's options and listener.
    // createOverlayInternal stores it in pendingRequest even when the lines are then redrawn.
    return new RouteCallbackImpl(this, listener, routeOptions);
  }

  private void clearPendingTasks() {
    // Each watchdog's delegate is set to null before the list is emptied. The scheduler keeps its
    // own reference to each runnable, so clearing the list alone would not reach the ones already
    // scheduled.
    synchronized (pendingTasks) {
      for (TracingRunnable tracingRunnable : pendingTasks) {
        tracingRunnable.delegate = null;
      }
      pendingTasks.clear();
    }
  }

  private void clearRenderedRoutes() {
    // Must run on the UI thread. Both callers hold stateLock, which also guards renderers.
    ThreadAffinity.UI_THREAD.verify(true);
    RenderCache cache = renderingService.getRenderer().getCache();
    // Each layer set is detached from the cache before it is released.
    for (LayerSet renderer : renderers) {
      cache.detach(renderer);
      cache.release(renderer);
    }
    renderers.clear();
    clearPendingTasks();
    synchronized (renderLock) {
      // overlayRenderer is only detached and kept, so attach can attach it again; polylineRenderer
      // is reset and dropped.
      if (overlayRenderer != null) {
        overlayRenderer.detach();
      }
      if (polylineRenderer != null) {
        polylineRenderer.reset();
        polylineRenderer = null;
      }
      // overlayOptions is always null here.
      if (overlayOptions != null) {
        throw new NoSuchMethodError();
      }
    }
  }

  public void onStop() {
    // getAndSet returns the old flag, so only the first stop after an attach goes on to undo the
    // registrations made in attach.
    if (!started.getAndSet(false)) {
      return;
    }
    eventBus.removeStateListener(this);
    featureManager.getThemeMode().removeObserver(routeChangeListener);

    lifecycleRegistry.unregister(this);

    synchronized (renderLock) {
      if (overlayRenderer != null) {
        overlayRenderer.detach();
      }
      if (polylineRenderer != null) {
        polylineRenderer.reset();
        polylineRenderer = null;
      }
    }

    // Runs after both renderers are released. Pending watchdogs are cleared last.
    cacheManager.refresh();

    clearPendingTasks();
  }

  public boolean shouldShowOverlay() {
    // True when either camera config flag is set. The camera state is read twice, so the two flags
    // may come from different snapshots.
    return configSource.getCameraState().config.showRoutes || configSource.getCameraState().config.showLabels;
  }

  private TracingRunnable scheduleFutureWatchdog(
      Future<?> future, String template, int timeoutSeconds) {
    // Logs only when the future is still not done once the delay has passed. A future that
    // completes early leaves the check with nothing to report.
    TracingRunnable watchdog = TracingRunnable.wrap(() -> {
      // The check expects to run on the background thread pool, where the scheduler fires it.
      ThreadAffinity.BACKGROUND_THREADPOOL.verify(true);
      if (!future.isDone()) {
        RouteLog.log(
            String.format(
                "[b/110101804] Future for '%s' did not complete after %s seconds",
                template,
                timeoutSeconds));
      }
    }
    );
    // The multiply is done in long, so a large seconds count cannot overflow int. For example, 30
    // becomes 30000 milliseconds. The future returned by the scheduler is not kept.
    scheduler.a(watchdog, timeoutSeconds * 1000L, TimeUnit.MILLISECONDS).isDone();
    // Returned so the caller can add it to pendingTasks, which lets clearPendingTasks detach it.
    return watchdog;
  }

  public void attach() {
    // Repeated attach calls are no-ops until onStop clears the flag.
    if (started.getAndSet(true)) {
      return;
    }

    EventSubscriber.register(lifecycleRegistry, this);
    featureManager.getThemeMode().addObserver(routeChangeListener, backgroundExecutor);
    // The state listener and the theme observer are both given backgroundExecutor, so
    // onModeChanged and the theme callbacks run there, not on the UI thread.
    eventBus.addStateListener(this, backgroundExecutor);

    synchronized (renderLock) {
      if (overlayRenderer != null) {
        // Attaches again the renderer that onStop or clearRenderedRoutes detached earlier.
        overlayRenderer.attach(renderTarget, appContext, provider.get());
      }
      if (polylineRenderer != null) {
        polylineRenderer.refreshPolylines();
      }
    }
  }

  /**
   * Creates the specific renderers for the route and draws it on the map
   */
  private void renderLine(
      Segment segment,
      Sink<LayerSet> callback,
      boolean visible,
      RenderCache cache,
      RouteOptions routeOptions,
      RouteLeg routeInfo) {
    // When traffic is not shown, no styled polyline is built or drawn for the segment.
    if (!routeOptions.isTrafficShown()) {
      return;
    }

    try (TraceSection trace = Trace.beginSection(
        "DirectionsOverlayManager.createAndRenderLine()")) {
      ListenableFuture styledPolyline =
          segmentFactory.createStyledPolyline(
              segment.getPath(), segment.getStyle(), segment.getSettings());

      // The first watchdog logs if building the styled polyline takes longer than 30 seconds.
      TracingRunnable styledPolylineGeneratorWatchdog =
          scheduleFutureWatchdog(styledPolyline, "styledPolylineGenerator",  30);

      // cancelWatchdog goes to TileResultHandler. The second watchdog logs if it is not done
      // within 60 seconds.
      final br<?> cancelWatchdog = new br<>();
      final TracingRunnable polylinesShownOrCanceledWatchdog =
          scheduleFutureWatchdog(
              cancelWatchdog, "polylinesShownOrCanceled", 60);

      // Both watchdogs are added to the list before started is read. A stop that slips in between
      // therefore either clears them itself or is seen by the check below.
      synchronized (pendingTasks) {
        pendingTasks.add(styledPolylineGeneratorWatchdog);
        pendingTasks.add(polylinesShownOrCanceledWatchdog);
      }

      if (!started.get()) {
        // Already stopped: drop the watchdogs that were just added.
        clearPendingTasks();
      }

      // DirectExecutor runs the handler on whichever thread completes the styled polyline future.
      FutureTransforms.addCallback(
          styledPolyline,
          new TileResultHandler(this, segment, visible, routeInfo, callback, routeOptions, cancelWatchdog, cache),
          DirectExecutor.INSTANCE);
    }
  }

  /**
   * Creates all of the renderers and polylines for the legs of the route.
   */
  private void createClientLines(RenderCache cache, RouteOptions routeOptions) {
    try (TraceSection trace = Trace.beginSection("DirectionsOverlayManager.createClientLines()")) {
      Route route = routeOptions.getRoute();
      for (int i = 0; i < route.legs().size(); i++) {
        boolean isSelectedLeg = i == route.selectedIndex();
        // Unselected legs are skipped unless isNightModeShown() is true. For example, with 3 legs,
        // selected index 1 and that flag false, only the leg at index 1 is split and drawn.
        if (!routeOptions.isNightModeShown() && !isSelectedLeg) {
          continue;
        }

        RouteLeg routeInfo = route.legAt(i);

        ImmutableList<RestrictionSchedule> selectedSteps = getSelectedSteps(route, routeInfo, configSource);
        // Each leg gets its own segmenter, set up with that leg's traffic steps and the request's
        // start index and flags before getSegments() is called.
        RouteSegmenter segmenter = SegmentList.segmenterFor(routeInfo, configSource);
        segmenter.trafficSteps = selectedSteps;
        segmenter.startIndex = routeOptions.getStartIndex();
        segmenter.segmentSettings = SegmentSettings.of(renderOptions);
        segmenter.startFixed = routeOptions.isStartFixed();
        segmenter.ferriesAvoided = routeOptions.isFerriesAvoided();
        SegmentList segments = segmenter.getSegments();
        TripInfo tripInfo = routeInfo.tripInfo;
        boolean hasBadge = tripInfo != null && tripInfo.hasBadge(Badge.BadgeType.BADGE_PERSONALIZED);

        // Every segment gets its own label callback, and only when highways are avoided; otherwise
        // renderLine is given a null callback.
        for (Segment segment : segments) {
          Sink<LayerSet> callback = null;
          // Attach a label callback only if highways are avoided.
          if (routeOptions.isHighwaysAvoided()) {
            callback = new RouteLabelCallback(this, routeInfo, hasBadge);
          }

          // Only a visible, selected leg is drawn as visible; segments of other legs are still
          // drawn, but not visible.
          boolean visible = isSelectedLeg && routeInfo.isVisible();
          renderLine(segment, callback, visible, cache, routeOptions, routeInfo);
        }
      }
      // Runs after every line has been queued, not after they finish, since renderLine only
      // registers callbacks on the futures.
      synchronized (renderLock) {
        if (polylineRenderer != null) {
          polylineRenderer.refreshPolylines();
          polylineRenderer.removePolylines();
        }
      }
    }
  }

  /**
   * Creates map data for the route.
   *
   * @param options the route options
   * @param executor the executor that receives the callback
   * @param stylingProvider the style provider for new segment overlays
   * @param callback receives the created viewport
   */
  private static void createMapData(RouteOptions options,
                                    Executor executor,
                                    StyleProvider stylingProvider,
                                    RouteCallback callback) {
    try (TraceSection trace = Trace.beginSection(
        "DirectionsOverlayManager.createDirectionsMapData()")) {
      Route route = checkNotNull(options.getRoute(), "routes");
      boolean end = options.isEndFixed();
      List<TrafficStyle> styles = options.getLabels();

      // The labels list must hold one style per leg, or checkArgument throws before any overlay is
      // made.
      checkArgument(route.legs().size() == styles.size(), "# routes != # textureTypes");

      List<RouteSegment> segments = Lists.a(route.legs().size());
      for (int i = 0; i < route.legs().size(); i++) {
        final RouteLeg leg = route.legAt(i);
        TrafficStyle style = styles.get(i);

        // Selection here comes from each style's selected flag, not from route.selectedIndex() as
        // in createClientLines.
        boolean selectedLeg = style.selected;
        if (!selectedLeg && !options.isNightModeShown()) {
          continue;
        }

        // A segment the leg already has for this style is reused; a new overlay is built only when
        // segmentFor returns null.
        RouteSegment segment = leg.segmentFor(style);
        if (segment == null) {
          // With no traffic data, the two traffic styles drop to their uniform forms, and every
          // other style stays as it is. For example, SELECTED_WITH_TRAFFIC becomes
          // SELECTED_UNIFORM.
          TrafficDelayInfo traffic = leg.trafficDelays;
          if (traffic == null) {
            switch (style) {
              case SELECTED_WITH_TRAFFIC:
                style = TrafficStyle.SELECTED_UNIFORM;
                break;
              case UNSELECTED_WITH_TRAFFIC:
                style = TrafficStyle.UNSELECTED_UNIFORM;
                break;
              default:
                break;
            }
          }
          SegmentOverlay overlay = SegmentOverlay.create(leg, style, traffic, true, stylingProvider, end);
          // A leg whose overlay cannot be made is left out of the viewport's segment list.
          if (overlay == null) {
            continue;
          }

          // The new overlay is registered on the leg as selected or unselected, with the traffic
          // data when there is any.
          if (traffic != null) {
            if (selectedLeg) {
              leg.addSelectedSegment(overlay, traffic);
            } else {
              leg.addUnselectedSegment(overlay, traffic);
            }
          } else {
            if (selectedLeg) {
              leg.addSelectedSegment(overlay);
            } else {
              leg.addUnselectedSegment(overlay);
            }
          }
          segments.add(overlay);
        } else {
          segments.add(segment);
        }
      }

      final RouteViewport viewport = RouteViewport.create(
          segments, options.getPolylines(), options.getPoints(), options.isTollsAvoided(),
          options.getEndIndex(), options.getMaxAlternates());
      // The viewport is built on the scheduler thread, but the callback runs on the given
      // executor, which createOverlayInternal sets to backgroundExecutor.
      executor.execute(() -> callback.onViewport(viewport));
    }
  }

  /**
   * Creates and draws the route on the map for the route at the specified start index.
   */
  public void createOverlay(RouteOptions routeOptions, SearchResultListener listener) {
    ThreadAffinity.UI_THREAD.verify(true);
    // force is false, so a request equal to the one still pending is ignored.
    createOverlayInternal(routeOptions, /*force=*/false, listener);
  }

  /** Clears the current request and the rendered routes. */
  public void clearOverlay() {
    ThreadAffinity.UI_THREAD.verify(true);
    synchronized (stateLock) {
      pendingRequest.options = null;
      pendingRequest.callback = null;
      // cleared makes the next createOverlay draw again even with the same options.
      pendingRequest.cleared = true;
      clearRenderedRoutes();
    }
  }

  /**
   * Helper that schedules creating the map data and lines for the given options.
   *
   * @param force set to true if recreating polylines, otherwise false
   */
  private void createOverlayInternal(RouteOptions routeOptions, boolean force,
                                     SearchResultListener listener) {
    try (TraceSection trace = Trace.beginSection("DirectionsOverlayManager.createOverlayInternal()")) {
      RouteCallback callback = createRouteCallback(routeOptions, listener);
      synchronized (stateLock) {
        // Skips when the request is not forced, has not been cleared, and equals the stored
        // options. For example, createOverlay(A) twice draws once; after clearOverlay, A draws
        // again.
        if (!force && !pendingRequest.cleared && routeOptions.equals(pendingRequest.options)) {
          // We are complete, or a request is in progress
          return;
        }
        pendingRequest.options = routeOptions;
        pendingRequest.callback = callback;
        pendingRequest.cleared = false;
        // Old lines are cleared under stateLock, before the new jobs are queued.
        clearRenderedRoutes();
      }
      // Both jobs capture routeOptions directly and do not read pendingRequest again when they
      // run.
      scheduler.execute(() -> createMapData(routeOptions, backgroundExecutor, textureProvider, callback));
      scheduler.execute(
          () -> createClientLines(renderingService.getRenderer().getCache(), routeOptions));
    }
  }

  /**
   * Sets route result data.
   * @param update the route result
   */
  public void setMapSource(RouteUpdate update) {
    // Stored without a lock.
    mapSource = update;

    synchronized (renderLock) {
      if (overlayRenderer != null) {
        overlayRenderer.notifyStarted();
      }
    }

    // Recoloring needs the routeOverlays flag and a non-null value, which is cast to
    // RouteColorScheme. The renderers are walked under stateLock because that lock guards the
    // list.
    if (configSource.getCameraState().config.routeOverlays && update.getValue() != null) {
      synchronized (stateLock) {
        for (LayerSet renderer : renderers) {
          renderer.setColor((RouteColorScheme) update.getValue());
        }
      }
    }
  }

  @Override
  public void onModeChanged(GuidanceSession.State2 oldMode, GuidanceSession.State2 newMode) {
    GuidanceSession.State2 off = GuidanceSession.State2.OFF;
    // For example, OFF to any other state shows the labels, a state back to OFF hides them, and a
    // change between two states other than OFF changes nothing.
    if (oldMode == off || newMode == off) {
      // Only transitions to or from OFF change the visibility.
      setVisibleInternal(newMode != off);
    }
  }

  /**
   * Sets the overlay visibility based on the provided value.
   * @param visible true to show the route or false to hide it
   */
  private void setVisibleInternal(boolean visible) {
    synchronized (renderLock) {
      // Only the alternates renderer's labels are touched; with no renderer the call is a no-op.
      if (overlayRenderer != null) {
        overlayRenderer.setLabelsHidden(!visible);
      }
    }
  }

  /**
   * Sets the {@link RenderMode} for this overlay.
   * @param renderMode The {@link RenderMode} to set.
   */
  public void setRenderMode(RenderMode renderMode) {
    // Stored even when there is no renderer yet.
    this.renderMode = renderMode;
    synchronized (renderLock) {
      if (overlayRenderer != null) {
        overlayRenderer.setPendingRoute(renderMode);
      }
    }
  }

  /** Recreates the overlay for the current request. */
  public void recreateOverlay(SearchResultListener listener) {
    ThreadAffinity.UI_THREAD.verify(true);
    RouteOptions oldOptions;
    // Only the options are read under the lock. They are null before the first request and after
    // clearOverlay, and then nothing is drawn.
    synchronized (stateLock) {
      oldOptions = pendingRequest.options;
    }
    if (oldOptions == null) {
      return;
    }
    // A copy is passed with force set to true, so the equals check is skipped and the lines are
    // cleared and drawn again.
    createOverlayInternal(oldOptions.copy(), true, listener);
  }
}
