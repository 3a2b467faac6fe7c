/*
 * Builds the navigation controllers, with their shared providers and view models, and passes host
 * lifecycle, configuration and fragment state events to them in list order. Two flags gate
 * activation: one is set by host start and stop, the other by navigation start and stop.
 * Controllers get onHostStarted and the session is acquired only once both flags are true, and
 * they get onHostStopped and the session is released as soon as either turns false. Fragment state
 * changes that carry an initial state are merged per controller in an insertion-ordered map and
 * delivered one per task on the UI executor; changes without one go out inline. Travel mode and
 * unit system are passed straight to the map controller.
 */
package com.google.android.libraries.navigation.internal.navcontrol;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.arrows.TurnArrowDrawables;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.InstanceSuppliers;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.oblique.ObliqueCameraListener;
import com.google.android.libraries.navigation.internal.cards.CardRegistry;
import com.google.android.libraries.navigation.internal.curvular.CardUpdater;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.ua.NavComponents;
import com.google.android.libraries.navigation.internal.cuetext.CueRenderer;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.guidancecard.VisibilityFlags;
import com.google.android.libraries.navigation.internal.fragment.FragmentState;
import com.google.android.libraries.navigation.internal.announcements.CardFactory;
import com.google.android.libraries.navigation.internal.guidancecards.Deps;
import com.google.android.libraries.navigation.internal.guidancecards.DetourCardFactory;
import com.google.android.libraries.navigation.internal.announcements.EtaRerouteCardPresenterFactory;
import com.google.android.libraries.navigation.internal.announcements.PromptBuilder;
import com.google.android.libraries.navigation.internal.announcements.RouteCreator;
import com.google.android.libraries.navigation.internal.guidancecards.TripCardFactory;
import com.google.android.libraries.navigation.internal.announcements.ViewFactoryBuilder;
import com.google.android.libraries.navigation.internal.guidednav3.GuidedNavViewModel;
import com.google.android.libraries.navigation.internal.guidednav2.GuidedStepViewModelFactory;
import com.google.android.libraries.navigation.internal.guidednav2.HeaderViewModel;
import com.google.android.libraries.navigation.internal.mapviews.MapViewListener;
import com.google.android.libraries.navigation.internal.mapviews.StateChangeListener;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.layers.LayerSettings;
import com.google.android.libraries.navigation.internal.lazy.LazySingleton;
import com.google.android.libraries.navigation.internal.location5.LocationSettingsChecker;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.events2.MapEventDispatcher;
import com.google.android.libraries.navigation.internal.layercontrol.MapLayerController;
import com.google.android.libraries.navigation.internal.mapview.MapContainer;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.overlay.OverlayStateManager;
import com.google.android.libraries.navigation.internal.providers.ProviderFactory;
import com.google.android.libraries.navigation.internal.routedispatch.RequestRouter;
import com.google.android.libraries.navigation.internal.routedispatch.TransitRequestRouter;
import com.google.android.libraries.navigation.internal.services.Services;
import com.google.android.libraries.navigation.internal.mapcontrol2.CompassPresenter;
import com.google.android.libraries.navigation.internal.mapcontrol2.NavigationMapController;
import com.google.android.libraries.navigation.internal.session.SessionController;
import com.google.android.libraries.navigation.internal.shared.Holder;
import com.google.android.libraries.navigation.internal.style3.ColorSupplier;
import com.google.android.libraries.navigation.internal.style3.LineStyleSupplier;
import com.google.android.libraries.navigation.internal.style3.OutlineStyleSupplier;
import com.google.android.libraries.navigation.internal.style3.TypefaceSupplier;
import com.google.android.libraries.navigation.internal.trace.Trace;
import com.google.android.libraries.navigation.internal.trace.TraceSection;
import com.google.android.libraries.navigation.internal.callout.TravelMode;
import com.google.android.libraries.navigation.internal.callout.UnitSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Forwards host lifecycle and navigation events to a group of controllers, which are only active
 * while both the host and navigation are started.
 */
public class ControllerGroup implements StateChangeListener {
  /**
   * Public so callers can reach the guided navigation view model; the same instance is also one of
   * the listed controllers, so it gets every fanned-out callback.
   */
  public final GuidedNavViewModel navigator;
  private final SessionController sessionController;
  /**
   * Copied at construction, so the fan-out list is fixed once the group exists; its order is the
   * order in which every loop below calls the controllers.
   */
  private final List<StateChangeListener> controllers;
  /**
   * Set by onNavigationStarted and onNavigationStopped; together with hostStarted it decides
   * whether the controllers should be running.
   */
  private boolean navigationStarted = false;
  private boolean hostStarted = false;
  /**
   * True from a startControllers call that ran its loop until the next stopControllers call that
   * runs its loop; it keeps start and stop from repeating.
   */
  private boolean active = false;

  /**
   * At most one pending event per controller, guarded by synchronizing on this map; insertion
   * order makes dispatchPending deliver to controllers in the order their entries were first
   * added.
   */
  private final LinkedHashMap<StateChangeListener, PendingEvent> pendingEvents =
      new LinkedHashMap<>();
  /**
   * True from the moment a dispatchPending task is posted until a run finds the map empty; read
   * and written only under the pendingEvents lock, it keeps onStateChanged from starting a second
   * task chain.
   */
  private boolean scheduled;
  /**
   * The UI executor from create; every dispatchPending run is posted here.
   */
  private final Executor executor;
  /**
   * The map controller that gets travel mode and unit system changes; it is also in the controller
   * list.
   */
  private final NavigationMapController dispatcher;
  public final ObliqueCameraListener eventForwarder;

  private ControllerGroup(
      List<StateChangeListener> controllers,
      SessionController sessionController,
      Executor executor,
      GuidedNavViewModel navigator,
      ObliqueCameraListener eventForwarder,
      NavigationMapController dispatcher) {
    this.controllers = new ArrayList<>(controllers);
    this.sessionController = sessionController;
    this.executor = executor;
    this.navigator = navigator;
    this.eventForwarder = eventForwarder;
    this.dispatcher = dispatcher;
  }

  /**
   * Wires everything from the given components: a layer controller, the navigation map controller,
   * single-value providers, the step, header and guided navigation view models, card factories,
   * two request routers and a compass presenter. The resulting controller order is session
   * controller, event forwarder, map controller, compass, navigator and card registry.
   */
  public static ControllerGroup create(
      Context appContext,
      NavComponents components,
      MapViewListener mapViewListener,
      MapContainer mapContainer,
      OverlayStateManager overlayElements,
      Holder sharedComponents,
      CardRegistry cardRegistry,
      TurnArrowDrawables arrowDrawables,
      ColorSupplier colorSupplier,
      OutlineStyleSupplier outlineStyleSupplier,
      LineStyleSupplier lineStyleSupplier,
      TypefaceSupplier typefaceSupplier,
      SessionController sessionController,
      ObliqueCameraListener eventForwarder,
      ConfigurableMetricSink configurableMetric,
      VisibilityFlags visibilityFlags,
      LocationSettingsChecker locationSettingsChecker) {
    // Layer update callbacks from the layer controller are ignored.
    NoOpCallback callback = new NoOpCallback();

    MapLayerController mapLayerController =
        new MapLayerController(
            callback,
            components.getFrameScheduler(),
            mapContainer,
            LayerSettings.CONTROL_SETTINGS);
    MapEventDispatcher mapEventManager = mapContainer.eventDispatcher;
    ConfigProvider configProvider = components.getConfigProvider();
    components.getTimeModel();
    EventLogger eventLogger = components.getEventLogger();
    LazySingleton provider = LazySingleton.of(InstanceSuppliers.of(mapLayerController));
    LazySingleton mapComponentsProvider = LazySingleton.of(InstanceSuppliers.of(sharedComponents));
    // The lambda defers the settings lookup until the lazy value is first requested, rather than
    // doing it while create runs.
    LazySingleton mapStylePrefsProvider =
        LazySingleton.of(() -> components.getSettings().getMapStylePrefs());
    LazySingleton.of(() -> components.getSettings().getAssets());
    LazySingleton cameraConfigProvider =
        LazySingleton.of(() -> components.getSettings().getCameraConfig());
    Executor uiExecutor = components.getUiExecutor();

    // Kept both in the controller list and in the dispatcher field, so travel mode and unit system
    // changes reach the same instance that gets lifecycle events.
    NavigationMapController dispatcher =
        new NavigationMapController(
            mapViewListener,
            mapEventManager,
            configProvider,
            eventLogger,
            sessionController,
            eventForwarder,
            configurableMetric,
            provider,
            mapContainer,
            overlayElements,
            mapComponentsProvider,
            mapStylePrefsProvider,
            cameraConfigProvider,
            uiExecutor,
            false);

    // Providers shared by the view model factories below.
    Provider cueRendererProvider = ProviderFactory.of(components.getCueRenderer());
    // The step view models get context-scoped services; the routers and card factories below get
    // the global set built from the same service context.
    Provider contextServicesProvider =
        ProviderFactory.of(Services.forContext(components.getServiceContext()));
    Provider navStateProvider = ProviderFactory.of(components.getNavState().get());
    Provider settingsProvider = ProviderFactory.of(components.getSettings());
    Provider positionProvider = ProviderFactory.of(components.getPositionSource());
    Provider contextProvider = ProviderFactory.of(appContext);
    Provider unitFormatterProvider = ProviderFactory.of(components.getUnitFormatter());
    Provider displayMetricsProvider = ProviderFactory.of(components.getDisplayMetrics());
    Provider configProviderProvider = ProviderFactory.of(components.getConfigProvider());
    // A provider that always yields Boolean.FALSE, shared by the step factory and the card
    // factories.
    Provider disabledProvider = ProviderFactory.of(Boolean.FALSE);
    Provider arrowDrawablesProvider = ProviderFactory.of(arrowDrawables);
    Provider viewInflaterProvider = ProviderFactory.of(components.getViewInflater());
    Provider routeSummaryProvider = ProviderFactory.of(components.getRouteSummary());
    Provider frameSchedulerProvider = ProviderFactory.of(components.getFrameScheduler());
    // The session controller is wrapped in Optional; the request router receives it by casting
    // this provider's value.
    Provider sessionControllerProvider = ProviderFactory.of(Optional.of(sessionController));
    Provider timeModelProvider = ProviderFactory.of(components.getTimeModel());
    Provider eventLoggerProvider = ProviderFactory.of(components.getEventLogger());
    Provider backgroundExecutorProvider = ProviderFactory.of(components.getBackgroundExecutor());
    Provider imageFetcherProvider = ProviderFactory.of(components.getImageFetcher());
    Provider cardUpdaterProvider = ProviderFactory.of(components.getCardUpdater());
    Provider trafficStateProvider = ProviderFactory.of(components.getTrafficState());
    Provider routeCreatorConfigProvider = ProviderFactory.of(components.getRouteCreatorConfig());
    Provider locationSettingsProvider = ProviderFactory.of(locationSettingsChecker);
    Provider stepContextProvider = ProviderFactory.of(appContext);
    // Providers yielding null, passed in the slots where no value is supplied.
    Provider stepNullProvider = ProviderFactory.of(null);
    Provider extraNullProvider = ProviderFactory.of(null);

    GuidedStepViewModelFactory stepViewModelFactory =
        new GuidedStepViewModelFactory(
            stepContextProvider,
            cueRendererProvider,
            displayMetricsProvider,
            unitFormatterProvider,
            contextServicesProvider,
            outlineStyleSupplier,
            lineStyleSupplier,
            typefaceSupplier,
            arrowDrawablesProvider,
            colorSupplier,
            disabledProvider,
            stepNullProvider,
            settingsProvider,
            extraNullProvider);
    Object headerDefaults = HeaderViewModel.DEFAULTS;
    // Built around the step factory above; each null argument leaves that input unset, and the
    // executor, card updater and cue renderer are taken out of their providers at this point
    // rather than passed as providers.
    HeaderViewModel headerViewModel =
        new HeaderViewModel(
            mapViewListener,
            sessionController,
            appContext,
            null,
            null,
            null,
            null,
            stepViewModelFactory,
            null,
            components.getSettings(),
            components.getConfigProvider(),
            components.getNavState(),
            (Executor) backgroundExecutorProvider.get(),
            null,
            components.getSpeechSettings(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            (CardUpdater) cardUpdaterProvider.get(),
            (CueRenderer) cueRendererProvider.get(),
            components.getReroutePolicy(),
            components.getFrameScheduler(),
            components.getDisplayMetrics());

    Provider globalServicesProvider =
        ProviderFactory.of(Services.forGlobal(components.getServiceContext()));
    // The request router always gets the Deps bundle, the card factory and the ETA reroute
    // presenter factory; the detour card factory and route creator are built only when their
    // visibility flags are on, and null is passed in those slots otherwise.
    RequestRouter requestRouter = new RequestRouter(
      components.getSettings(),
      new Deps(
        configProviderProvider,
        settingsProvider,
        navStateProvider,
        contextProvider,
        positionProvider,
        timeModelProvider,
        eventLoggerProvider,
        unitFormatterProvider,
        backgroundExecutorProvider,
        imageFetcherProvider,
        globalServicesProvider,
        trafficStateProvider,
        disabledProvider,
        locationSettingsProvider),
      new CardFactory(
        contextProvider,
        configProviderProvider,
        settingsProvider,
        navStateProvider,
        positionProvider,
        timeModelProvider,
        eventLoggerProvider,
        backgroundExecutorProvider,
        imageFetcherProvider,
        globalServicesProvider,
        disabledProvider,
        locationSettingsProvider),
      new EtaRerouteCardPresenterFactory(
        configProviderProvider,
        navStateProvider,
        positionProvider,
        contextProvider,
        settingsProvider,
        timeModelProvider,
        eventLoggerProvider,
        viewInflaterProvider,
        backgroundExecutorProvider,
        imageFetcherProvider,
        globalServicesProvider,
        unitFormatterProvider,
        disabledProvider,
        locationSettingsProvider),
      Absent.INSTANCE,
      Absent.INSTANCE,
      (Optional) sessionControllerProvider.get(),
      null,
      null,
      null,
      null,
      visibilityFlags.isDetourCardEnabled()
      ? new DetourCardFactory(
          configProviderProvider,
          settingsProvider,
          navStateProvider,
          positionProvider,
          contextProvider,
          timeModelProvider,
          eventLoggerProvider,
          backgroundExecutorProvider,
          imageFetcherProvider,
          globalServicesProvider,
          disabledProvider,
          locationSettingsProvider) : null,
      visibilityFlags.isRouteCreatorEnabled()
      ? new RouteCreator(
          configProviderProvider,
          settingsProvider,
          navStateProvider,
          positionProvider,
          contextProvider,
          timeModelProvider,
          eventLoggerProvider,
          backgroundExecutorProvider,
          imageFetcherProvider,
          globalServicesProvider,
          disabledProvider,
          locationSettingsProvider,
          routeCreatorConfigProvider) : null);

    // The prompt builder, trip card factory and view factory builder feed the transit request
    // router; both routers are then wrapped in the Content given to the navigator.
    PromptBuilder promptBuilder =
        new PromptBuilder(
            configProviderProvider,
            navStateProvider,
            contextProvider,
            positionProvider,
            timeModelProvider,
            eventLoggerProvider,
            backgroundExecutorProvider,
            imageFetcherProvider,
            globalServicesProvider,
            routeSummaryProvider,
            displayMetricsProvider,
            disabledProvider,
            cardUpdaterProvider,
            settingsProvider,
            locationSettingsProvider);
    // A separate null provider for the trip card factory's unset input.
    Provider tripNullProvider = ProviderFactory.of(null);
    TripCardFactory tripCardFactory =
        new TripCardFactory(
            configProviderProvider,
            navStateProvider,
            contextProvider,
            positionProvider,
            timeModelProvider,
            eventLoggerProvider,
            backgroundExecutorProvider,
            imageFetcherProvider,
            globalServicesProvider,
            disabledProvider,
            cardUpdaterProvider,
            tripNullProvider,
            settingsProvider,
            frameSchedulerProvider,
            locationSettingsProvider);
    ViewFactoryBuilder viewFactoryBuilder =
        new ViewFactoryBuilder(
            contextProvider,
            unitFormatterProvider,
            configProviderProvider,
            settingsProvider,
            navStateProvider,
            positionProvider,
            timeModelProvider,
            eventLoggerProvider,
            backgroundExecutorProvider,
            imageFetcherProvider,
            globalServicesProvider,
            disabledProvider,
            cardUpdaterProvider,
            locationSettingsProvider);

    TransitRequestRouter transitRequestRouter = new TransitRequestRouter(
        promptBuilder, tripCardFactory, viewFactoryBuilder);
    Content content = new Content(requestRouter, transitRequestRouter);

    CompassPresenter compassPresenter =
        new CompassPresenter(
            sessionController,
            components.getConfigProvider());

    // The navigator takes the header view model and the content built above, and runs background
    // work on the executor from the same provider as the header.
    GuidedNavViewModel navigator = new GuidedNavViewModel(
      mapViewListener,
      sessionController,
      appContext,
      components.getEventLogger(),
      components.getConfigProvider(),
      components.getDisplayMetrics(),
      components.getPositionSource(),
      null,
      Services.forDefaults(),
      headerViewModel,
      null,
      content,
      visibilityFlags,
      (Executor) backgroundExecutorProvider.get());

    // This order fixes delivery order for every callback; for example the session controller is
    // started and stopped before the map controller.
    ImmutableList<StateChangeListener> controllers =
        ImmutableList.of(
            sessionController,
            eventForwarder,
            dispatcher,
            compassPresenter,
            navigator,
            cardRegistry);

    // The group queues pending state events on the UI executor rather than delivering them
    // inline.
    return new ControllerGroup(
        controllers,
        sessionController,
        uiExecutor,
        navigator,
        eventForwarder,
        dispatcher);
  }

  /**
   * Runs its loop only while active and once either flag is false, so repeated stop signals are
   * ignored. Example: the host stops while navigating, so active goes from true to false; a later
   * navigation stop finds active false and does nothing. Every controller is stopped before the
   * session is released.
   */
  private final void stopControllers() {
    if (active && (!hostStarted || !navigationStarted)) {
      for (StateChangeListener controller : controllers) {
        controller.onHostStopped();
      }
      sessionController.release(null);
      active = false;
    }
  }

  /**
   * Runs once both flags are true and the group is not yet active; controllers are started in list
   * order before the session is acquired, and active is set last. Example: navigation starts first
   * and active stays false; the host then starts, and this loop runs exactly once.
   */
  private final void startControllers() {
    if (hostStarted && navigationStarted && !active) {
      for (StateChangeListener controller : controllers) {
        controller.onHostStarted();
      }
      sessionController.acquire();
      active = true;
    }
  }

  @Override
  public void onDestroy() {
    // Pending entries are cleared only while a task chain is posted; the posted dispatchPending
    // then finds the map empty and resets scheduled. Destroy reaches every controller whether or
    // not the group was active.
    synchronized (pendingEvents) {
      if (scheduled) {
        // Undelivered state events are dropped before the controllers are destroyed.
        pendingEvents.clear();
      }
    }

    for (StateChangeListener controller : controllers) {
      controller.onDestroy();
    }
  }

  @Override
  public void onHostStarted() {
    // Try-with-resources closes the trace section even if a controller's onHostStarted throws.
    try (TraceSection traceSection =
        Trace.begin("NavigationControllers.onHostStarted()")) {
      hostStarted = true;
      startControllers();
    }
  }

  @Override
  public void onHostStopped() {
    // The flag is cleared first so that stopControllers sees the host as stopped.
    hostStarted = false;
    stopControllers();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Forwarded to each controller inline, whether or not the group is active.
    for (StateChangeListener controller : controllers) {
      controller.onCreate(savedInstanceState);
    }
  }

  /**
   * Clears the navigation flag; running controllers are stopped whatever the host state is.
   */
  public final void onNavigationStopped() {
    navigationStarted = false;
    stopControllers();
  }

  /**
   * Called through the forwarder's executor source; it starts the controllers only if the host has
   * already started, and otherwise onHostStarted does it later.
   */
  public final void onNavigationStarted() {
    try (TraceSection traceSection =
        Trace.begin("NavigationControllers.onNavigationStarted")) {
      navigationStarted = true;
      startControllers();
    }
  }

  public final void dispatchPending() {
    // Delivers one pending state event per run
    PendingEvent event;
    // The oldest entry is taken and removed under the lock and delivered outside it, so a
    // controller's onStateChanged can queue new changes; a change queued for that controller
    // meanwhile becomes a new entry at the end of the map.
    synchronized (pendingEvents) {
      Iterator<Map.Entry<StateChangeListener, PendingEvent>> iterator =
          pendingEvents.entrySet().iterator();
      // An empty map ends the chain and clears scheduled under the same lock, so a concurrent
      // onStateChanged either finds scheduled false and posts a new chain, or had already added
      // its entry before this check.
      if (!iterator.hasNext()) {
        scheduled = false;
        return;
      }
      Map.Entry<StateChangeListener, PendingEvent> entry = iterator.next();
      StateChangeListener listener = entry.getKey();
      event = entry.getValue();
      pendingEvents.remove(listener);
    }

    event.deliver();

    // Reschedule to deliver any remaining state events
    executor.execute(this::dispatchPending);
  }

  @Override
  public void onStateChanged(FragmentState latestState, FragmentState initialState) {
    // A null initial state skips the queue and the scheduled flag and reaches every controller on
    // the calling thread.
    if (initialState == null) {
      // Without an initial state, deliver immediately to every controller
      for (StateChangeListener controller : controllers) {
        controller.onStateChanged(latestState, initialState);
      }
      return;
    }

    // Every controller gets an entry; if one already exists, its initial state is kept and only
    // latestState changes. Example: latest B with initial A is queued, then latest C with initial
    // B arrives before delivery; the controller gets one call with latest C and initial A.
    synchronized (pendingEvents) {
      for (StateChangeListener controller : controllers) {
        PendingEvent event = pendingEvents.get(controller);

        // A controller that already has a pending event only gets its latest state updated.
        if (event == null) {
          pendingEvents.put(controller, new PendingEvent(controller, latestState, initialState));
        } else {
          event.latestState = latestState;
        }
      }
      // A chain already posted will pick up the new entries, so only the first call posts a task.
      if (scheduled) {
        return;
      }
      scheduled = true;
    }

    // Posted outside the lock; scheduled was set under it, so a concurrent call returns above
    // instead of posting a second chain.
    executor.execute(this::dispatchPending);

  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // Passed to each controller inline, whether active or not.
    for (StateChangeListener controller : controllers) {
      controller.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Each controller writes into the same bundle, in list order.
    for (StateChangeListener controller : controllers) {
      controller.onSaveInstanceState(outState);
    }
  }

  /**
   * Goes straight to the map controller whether or not the group is active.
   */
  public final void setTravelMode(TravelMode t) {
    dispatcher.onMapTargetChanged(t);
  }

  public final void setUnitSystem(UnitSystem u) {
    dispatcher.setTripOrder(u);
  }

  /**
   * A state change waiting to be delivered to a single controller.
   */
  public static final class PendingEvent {
    private final StateChangeListener listener;
    /**
     * Fixed at creation: the initial state of the first change queued for this listener since its
     * last delivery.
     */
    private final FragmentState initialState;
    /**
     * Public and mutable so that onStateChanged can overwrite it under the pendingEvents lock
     * while the event waits.
     */
    public FragmentState latestState;

    public PendingEvent(
        StateChangeListener listener,
        FragmentState latestState,
        FragmentState initialState) {
      this.listener = listener;
      this.initialState = initialState;
      this.latestState = latestState;
    }

    /**
     * Called by dispatchPending after the event has left the map, outside the lock.
     */
    public final void deliver() {
      this.listener.onStateChanged(latestState, initialState);
    }
  }
}
