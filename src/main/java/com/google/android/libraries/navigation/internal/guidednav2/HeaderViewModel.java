/*
 * Builds and drives the guided-navigation header pager. It turns the legs of the current route
 * into per-step view models, tracks which one is selected, and forwards page swipes and step
 * events to the navigation controller. setFragmentState is the main input: it stores the fragment
 * state, derives the route UI state and active step, refreshes the header text, starts the card
 * when the route first starts, and then either patches the existing headers or rebuilds them. Page
 * selection, step handling and the swipe callbacks all read the shared fragmentState, activeStep,
 * headers and visibleHeaders fields, so they depend on that setup having run with a route.
 */
package com.google.android.libraries.navigation.internal.guidednav2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.apps.gmm.base.views.viewpager.ArrowViewPager;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.SwipeableHeaderView;
import com.google.android.libraries.navigation.internal.accessibility.Accessibility;
import com.google.android.libraries.navigation.internal.session4.AccountSession;
import com.google.android.libraries.navigation.internal.futures.FutureTransforms;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.callbacks2.VoidCallback;
import com.google.android.libraries.navigation.internal.camera3.CameraMode;
import com.google.android.libraries.navigation.internal.cards.CardAdapter;
import com.google.android.libraries.navigation.internal.navigationui.ConfigurationFlags;
import com.google.android.libraries.navigation.internal.navigationui.DriveModeController;
import com.google.android.libraries.navigation.internal.navigationui.DriveSessionState;
import com.google.android.libraries.navigation.internal.cards.NavigationCard;
import com.google.android.libraries.navigation.internal.navigationui.NavigationOverlayView;
import com.google.android.libraries.navigation.internal.cards.PagerDelegate;
import com.google.android.libraries.navigation.internal.navigationui.TriStateMuteController;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.cuetext.CueMessages;
import com.google.android.libraries.navigation.internal.cuetext.CueRenderer;
import com.google.android.libraries.navigation.internal.curvular.CardUpdater;
import com.google.android.libraries.navigation.internal.curvular.SpanBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewActions;
import com.google.android.libraries.navigation.internal.ng.EligibilityChecker;
import com.google.android.libraries.navigation.internal.events4.FlagEvent;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.flags.FeatureFlags;
import com.google.android.libraries.navigation.internal.fragment.FragmentState;
import com.google.android.libraries.navigation.internal.futures.FutureCallback;
import com.google.android.libraries.navigation.internal.futures.FutureUtils;
import com.google.android.libraries.navigation.internal.futures.ListenableFuture;
import com.google.android.libraries.navigation.internal.guidanceres.NavStrings;
import com.google.android.libraries.navigation.internal.hosts.CardModel;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationFlags;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationFragmentHost;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationViewHost;
import com.google.android.libraries.navigation.internal.inject.LazyProvider;
import com.google.android.libraries.navigation.internal.mapviews.InteractiveListener;
import com.google.android.libraries.navigation.internal.mapviews.MapViewListener;
import com.google.android.libraries.navigation.internal.layers.BaseLayer;
import com.google.android.libraries.navigation.internal.layout.LayoutHelper;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.qz.MapPinOptions;
import com.google.android.libraries.navigation.internal.navconfig2.AdaptiveTurnCard;
import com.google.android.libraries.navigation.internal.navprefs.Settings;
import com.google.android.libraries.navigation.internal.navprovider.NavProvider;
import com.google.android.libraries.navigation.internal.paging.PageEvent;
import com.google.android.libraries.navigation.internal.gt.GuidedNavPanel;
import com.google.android.libraries.navigation.internal.gt.NavigationState;
import com.google.android.libraries.navigation.internal.progress.ProgressListener;
import com.google.android.libraries.navigation.internal.prompts.RouteResult;
import com.google.android.libraries.navigation.internal.providers.Provider;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.signs.SignViewModel;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.speech.SpeechPriority;
import com.google.android.libraries.navigation.internal.ur.SpeechQueue;
import com.google.android.libraries.navigation.internal.uu.CardInfo;
import com.google.android.libraries.navigation.internal.bn.StateListener;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.tracker.ProgressTracker;
import com.google.android.libraries.navigation.internal.tracking.TrackingSession;
import com.google.android.libraries.navigation.internal.travelmode.NavigationSettings;
import com.google.android.libraries.navigation.internal.ui.RouteUiState;
import com.google.android.libraries.navigation.internal.visibility.Visibility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** ViewModel for the guided navigation header and card panels. */
public class HeaderViewModel
    implements ArrowViewPager.OverscrollListener,
    SwipeableHeaderView.SwipeListener,
    StateListener,
    NavigationState.Listener,
    GuidedNavPanel
{
  public static final Logger2 LOGGER =
      Logger2.forName("com/google/android/libraries/navigation/internal/gs/d");

  /**
   * Handed to the pager delegate's attach call at the end of the constructor.
   */
  private final Visibility.VisibilityTracker visibilityTracker = new Visibility.VisibilityTracker();
  private final MapViewListener featureGate;
  private final InteractiveListener navigationController;
  private final Context appContext;
  private final GuidedStepViewModelFactory headerFactory;
  private final Provider<SpeechPlayer> eventManager;
  private final Executor executor;
  private final SheetStateController sheetController;
  private final TrackingSession.Handle trackingHandle;
  private final ProgressListener progressListener;
  private final DriveSessionState guidance;
  private final LocationSource locationSource;
  private final FeatureFlags featureFlags;
  private final EligibilityChecker routeFetcher;
  private final NavigationContext config;
  private final CardUpdater viewHelper;
  private final ConfigProvider configProvider;
  private final DurationFormatter analytics;
  private final LayoutHelper layoutHelper;
  /**
   * True when no pin options were supplied or they report active; while true, handleStepUpdate
   * skips its two early returns for re-selecting the active step.
   */
  private final boolean isLargeScreen;
  /**
   * Taken from the account info at construction; enables the early return in handleStepUpdate that
   * skips re-applying the active step.
   */
  private final boolean useCompactLayout;
  /**
   * First gate in isScrollable: while false, isScrollable returns FALSE before any other check
   * runs.
   */
  private final boolean canShowHeaders;
  private final PagerDelegate pagerDelegate;
  private final CardAdapter cardAdapter;

  /**
   * May be null; rebuildHeaders wraps it with Checks.ofNullable before passing it to every step
   * view model.
   */
  private Runnable dismissCallback;
  /**
   * Stays null until setFragmentState receives a fragment whose routeResult is non-null, and many
   * methods return early while it is null.
   */
  private FragmentState fragmentState;
  
  private boolean isEnabled;
  private boolean isLoading;
  /**
   * Written only by setVisible, and a change there triggers a rebuild; every new step view model
   * receives it through isCollapsed2.
   */
  private boolean isCollapsed;
  /**
   * Null when the route result carries no cue message; rebuildHeaders passes only whether it is
   * non-empty, and getTitle returns it as is.
   */
  private String headerText;

  /**
   * Stored by setSelectedIndex and only takes effect on the next rebuildHeaders, which passes it
   * to each new step view model.
   */
  private int selectedIndex;
  /**
   * Step of the current route UI state; rebuildHeaders starts building at its legIndex, and steps
   * are compared to it by identity.
   */
  private RouteLeg2 activeStep;
  private RouteUiState navState;
  /**
   * Cleared on every rebuild and found again by refreshSelectedHeader, so it can be null between
   * the two calls.
   */
  private GuidedStepViewModel currentHeader;

  /**
   * Either the same list as headers or its first six entries; both start as empty lists so index
   * and size checks work before the first rebuild.
   */
  private List<GuidedStepViewModel> visibleHeaders = ImmutableList.of();
  private List<GuidedStepViewModel> headers = ImmutableList.of();
  private ConfigurationFlags viewController;

  /**
   * Passes every argument through to the private constructor and adds the shared LayoutHelper
   * instance.
   */
  public HeaderViewModel(
          MapViewListener featureGate,
          InteractiveListener navigationController,
          Context appContext,
          NavigationCard card,
          Provider<NavigationOverlayView> overlayProvider,
          NavProvider navProvider,
          SpeechQueue eventBus,
          GuidedStepViewModelFactory headerFactory,
          LazyProvider<VoidCallback> dismissCallback,
          NavigationContext config,
          ConfigProvider configProvider,
          Provider<SpeechPlayer> eventManager,
          Executor executor,
          SheetStateController sheetController,
          Settings settings,
          LocationSource locationSource,
          FeatureFlags featureFlags,
          EligibilityChecker routeFetcher,
          AccountSession accountSession,
          MapPinOptions mapPinOptions,
          DriveSessionState guidance,
          DriveModeController driveModeController,
          CardUpdater viewHelper,
          CueRenderer cueRenderer,
          ProgressTracker progressTracker,
          ClientFactory clientFactory,
          DurationFormatter analytics)
  {
    this(featureGate, navigationController, appContext, card, overlayProvider, navProvider, eventBus,
        headerFactory, dismissCallback, config, configProvider, eventManager, executor, sheetController,
        settings, locationSource, featureFlags, routeFetcher, accountSession, mapPinOptions, guidance,
        driveModeController, viewHelper, cueRenderer, progressTracker, clientFactory, analytics,
        LayoutHelper.INSTANCE);
  }

  /**
   * Points currentHeader at the visible view model whose step is the same object as the fragment's
   * step. If the current one already matches it is kept; if none matches, currentHeader keeps its
   * previous value, which after a rebuild is null.
   */
  private final void refreshSelectedHeader() {
    FragmentState fragment = fragmentState;
    if (fragment == null) {
      return;
    }
    RouteLeg2 step = fragment.step;
    if (currentHeader != null && currentHeader.getStep() == step) {
      return;
    }
    for (GuidedStepViewModel header : visibleHeaders) {
      if (header.getStep() == step) {
        currentHeader = header;
        break;
      }
    }
  }

  /**
   * While pinned, collapses the sheet before showing guidance at the start of a swipe; onSwipeEnd
   * hides it again.
   */
  @Override
  public void onSwipeStart() {
    if (isPinned()) {
      if (sheetController != null) {
        sheetController.collapse();
      }
      showGuidance();
    }
  }

  @Override
  public void onSwipeEnd() {
    if (isPinned()) {
      hideGuidance();
    }
  }

  /**
   * Clears the step lists and the selection but keeps fragmentState and navState, so a later
   * rebuildHeaders can build everything again from them.
   */
  public void reset() {
    visibleHeaders = ImmutableList.of();
    headers = ImmutableList.of();
    currentHeader = null;
    activeStep = null;
  }

  /**
   * Needs both a fragment state and a route UI state; without either it returns and leaves the
   * current lists untouched.
   */
  public void rebuildHeaders() {
    if (fragmentState == null || navState == null) {
      return;
    }

    List<GuidedStepViewModel> updatedHeaders = new ArrayList<>();
    // Builds view models only from the active leg onward: with an active legIndex of 3 and 10
    // legs, legs 3 to 9 give seven view models; with no active step it starts at leg 0.
    int startIndex = activeStep == null ? 0 : activeStep.legIndex;
    List<RouteLeg2> legs = ImmutableList.copyOf(navState.route.legs);

    // NavigationState of active step (if any)
    NavigationState activeHeader = null;
    // The old first visible header stands for the active step; it is handed only to the first new
    // view model, so that model can pick up the earlier state.
    if (visibleHeaders != null && activeStep != null && !visibleHeaders.isEmpty()) {
      activeHeader = visibleHeaders.get(0);
    }

    for (int i = startIndex; i < legs.size(); i++) {
      RouteLeg2 leg = legs.get(i);
      // Each leg gets its own update task bound to this view model.
      StepUpdateTask stepUpdateTask = new StepUpdateTask(this, leg);

      GuidedStepViewModel viewModel = headerFactory.createStepViewModel(
          leg, fragmentState, this, fragmentState.isNavMode,
          () -> {
            // Evaluated each time the view model asks, so it reflects the pager's card at that
            // moment: true only when a card exists and is active.
            BaseLayer navCard = pagerDelegate.getCard();
            return navCard != null && navCard.isActive();
          },
          isScrollable(), !TextUtils.isEmpty(headerText),
              (i == startIndex) ? activeHeader : null, stepUpdateTask,
          Checks.ofNullable(dismissCallback), isPinned(), isCollapsed2(), false, selectedIndex);

      updatedHeaders.add(viewModel);
    }

    headers = updatedHeaders;
    // When limited, only the first six headers become visible, e.g. 10 headers give 6 visible and
    // 4 give all 4. subList returns a view backed by headers.
    visibleHeaders =
        fragmentState.isLimited
            ? headers.subList(0, Math.min(headers.size(), 6))
            : updatedHeaders;
    // Cleared so refreshSelectedHeader has to resolve it against the new view models.
    currentHeader = null;
  }

  public void flushTracker() {
    if (progressListener != null) {
      progressListener.flush();
    }
  }

  /**
   * A snap maps to USER_SWIPE, so onPageSelected forwards the step to the navigation controller;
   * otherwise PROGRAMMATIC, which skips that call.
   */
  @Override
  public void setStateAnimated(int index, boolean snap) {
    onPageSelected(index, snap ? ArrowViewPager.ScrollSource.USER_SWIPE : ArrowViewPager.ScrollSource.PROGRAMMATIC, null);
  }

  /**
   * Returns null unless the header is scrollable and a location source exists.
   */
  @Override
  public SignViewModel getSignViewModel() {
    if (!isScrollable() || locationSource == null) {
      return null;
    }
    return locationSource.getSignViewModel();
  }

  public CardAdapter getCardAdapter() {
    return cardAdapter;
  }

  public PagerDelegate getPagerDelegate() {
    return pagerDelegate;
  }

  /**
   * When no controller exists and the header is scrollable with a drive session state, this throws
   * NoSuchMethodError; otherwise it returns the field as is.
   */
  @Override
  public NavigationFlags getCameraModel() {
    if (viewController == null) {
      if (isScrollable() && guidance != null) {
        throw new NoSuchMethodError();
      }
      viewController = null;
    }
    return viewController;
  }

  /**
   * Runs only while the cards are visible: prepares the controller before attaching it, then posts
   * a true flag event. It returns the shared default action so it can be bound as a view action.
   */
  public ViewActions.Defaults showGuidance() {
    if (isCardsVisible()) {
      navigationController.prepare();
      navigationController.onAttach();
      configProvider.post(new FlagEvent(true));
    }
    return ViewActions.Defaults.INSTANCE;
  }

  /**
   * Counterpart of showGuidance: needs a fragment state, a pinned header and a hidden header, then
   * detaches the controller and posts a false flag event.
   */
  public ViewActions.Defaults hideGuidance() {
    if (fragmentState != null && isPinned() && fragmentState.isHeaderHidden()) {
      navigationController.onDetach();
      configProvider.post(new FlagEvent(false));
    }
    return ViewActions.Defaults.INSTANCE;
  }

  /**
   * Clears the muted flag on the pager card's map model when a card exists.
   */
  @Override
  public ViewActions.Defaults getMode() {
    NavigationViewHost host = pagerDelegate.getCard();
    if (host != null) {
      host.getMapModel().setMuted(false);
    }
    return ViewActions.Defaults.INSTANCE;
  }

  /**
   * Converts the numeric layout value from the tile config; a number with no matching enum
   * constant gives UNKNOWN_ADAPTIVE_TURN_CARD_LAYOUT_TYPE instead of null.
   */
  public AdaptiveTurnCard.LayoutType getCardLayoutType() {
    AdaptiveTurnCard.LayoutType layout =
        AdaptiveTurnCard.LayoutType.forNumber(
            config.getTileCache().tileConfig.cardLayoutType);
    return (layout == null) ? AdaptiveTurnCard.LayoutType.UNKNOWN_ADAPTIVE_TURN_CARD_LAYOUT_TYPE
        : layout;
  }

  /**
   * Reports the card's map-model muted state, and FALSE when there is no card.
   */
  @Override
  public Boolean isFooterShown() {
    NavigationViewHost host = pagerDelegate.getCard();
    return host == null ? Boolean.FALSE : host.getMapModel().isMuted();
  }

  /**
   * Checks run in order: any disabled gate or an active tracker gives FALSE; with TalkBack off, or
   * in a mode other than DRIVE, it gives TRUE; otherwise the eligibility check decides.
   */
  @Override
  public Boolean isScrollable() {
    if (!canShowHeaders || featureFlags == null || FeatureFlags.isEnabled() || routeFetcher == null) {
      return Boolean.FALSE;
    }
    if (isTrackingEnabled()) {
      return Boolean.FALSE;
    }
    if (!SpanBinding.isTalkBackEnabled(appContext)) {
      return Boolean.TRUE;
    }

    if (this.fragmentState != null && !NavigationSettings.DRIVE.equals(this.fragmentState.getMode())) {
      return Boolean.TRUE;
    }

    // While the eligibility future is pending this answers FALSE and registers a callback that
    // refreshes the bound views on success. A failure is ignored, so the views keep showing FALSE.
    ListenableFuture<Boolean> future = routeFetcher.isEligible();
    if (!future.isDone()) {
      // Refresh the views once the eligibility check completes.
      FutureTransforms.addCallback(
          future,
          new FutureCallback<Boolean>() {
            private void refreshViews() {
              CardUpdater.refresh(HeaderViewModel.this);
            }

            @Override
            public void onSuccess(Boolean result) {
              refreshViews();
            }

            @Override
            public void onFailure(Throwable t) {}
          },
          executor);
      return Boolean.FALSE;
    }
    // isCancelled is tested first because reading a cancelled future's value would throw.
    // Cancelled gives TRUE; otherwise the result is inverted, so eligible gives FALSE.
    return future.isCancelled() || !FutureUtils.getDone(future);
  }

  /**
   * Dismissable only in nav mode, and FALSE before any fragment state arrives.
   */
  @Override
  public Boolean isDismissable() {
    FragmentState state = this.fragmentState;
    return state != null && state.isNavMode;
  }

  private HeaderViewModel(
          MapViewListener featureGate,
          InteractiveListener navigationController,
          Context appContext,
          NavigationCard card,
          Provider<NavigationOverlayView> overlayProvider,
          NavProvider navProvider,
          SpeechQueue eventBus,
          GuidedStepViewModelFactory headerFactory,
          LazyProvider<VoidCallback> dismissCallback,
          NavigationContext config,
          ConfigProvider configProvider,
          Provider<SpeechPlayer> eventManager,
          Executor executor,
          SheetStateController sheetController,
          Settings settings,
          LocationSource locationSource,
          FeatureFlags featureFlags,
          EligibilityChecker routeFetcher,
          AccountSession accountSession,
          MapPinOptions mapPinOptions,
          DriveSessionState guidance,
          DriveModeController driveModeController,
          CardUpdater viewHelper,
          CueRenderer cueRenderer,
          ProgressTracker progressTracker,
          ClientFactory clientFactory,
          DurationFormatter analytics,
          LayoutHelper layoutHelper)
  {
    new HeaderViewModelListener(this);
    this.featureGate = featureGate;
    this.navigationController = navigationController;
    this.appContext = appContext;
    this.headerFactory = headerFactory;
    this.eventManager = eventManager;
    this.executor = executor;
    this.sheetController = sheetController;
    this.guidance = guidance;
    this.locationSource = locationSource;
    this.featureFlags = featureFlags;
    this.routeFetcher = routeFetcher;
    this.config = config;
    this.viewHelper = viewHelper;
    this.configProvider = configProvider;
    this.analytics = analytics;
    this.layoutHelper = layoutHelper;
    // Null pin options count as a large screen.
    isLargeScreen = mapPinOptions == null || mapPinOptions.isActive();
    // Compact nav header on narrow devices: a smallest width of 360dp gives true, 411dp gives
    // false.
    boolean useNavHeader =
        appContext.getResources().getConfiguration().smallestScreenWidthDp <= 360;
    useCompactLayout = config.getAccountInfo().isCompact;

    // Set before the isScrollable calls below, since they read it.
    this.canShowHeaders = false;
    if (isScrollable() && guidance != null) {
      throw new NoSuchMethodError();
    }
    viewController = null;

    // Only a scrollable header gets a card adapter; otherwise the field stays null and
    // getLaneModel returns null.
    this.cardAdapter =
        isScrollable().booleanValue()
            ? new CardAdapter(appContext, viewHelper, configProvider, dismissCallback, true, useNavHeader)
            : null;

    // Each optional collaborator is built only when its source is present: no map layer without a
    // nav provider, and no footer controller without a speech queue.
    BaseLayer mapLayers = navProvider == null ? null : navProvider.model().getLayer();
    TriStateMuteController footerController =
        eventBus == null
            ? null
            : new TriStateMuteController(appContext, viewHelper, eventBus, config);
    pagerDelegate =
        new PagerDelegate(
            null,
            card,
            overlayProvider,
            mapLayers,
            footerController,
            fragmentState == null ? null : fragmentState.getMode(),
            fragmentState == null ? null : fragmentState.camera.mode,
            accountSession,
            config,
            viewHelper,
            isScrollable());
    pagerDelegate.attach(visibilityTracker, appContext);
    // With no progress listener, isTrackingEnabled is false and every tracker update is skipped.
    progressListener = null;
    trackingHandle = null;
  }

  /**
   * Used when touch is enabled: collapses the sheet first and then applies the step with no
   * further checks.
   */
  private final void notifyStepChanged(RouteLeg2 step) {
    if (sheetController != null) {
      sheetController.collapse();
    }
    applyStep(step);
  }

  /**
   * Used when touch is disabled. Outside the expanded-and-swipeable state it may skip re-selecting
   * the active step, send inspect-step mode to the controller's own handler, or apply the step; in
   * that state it hides guidance instead.
   */
  private final void handleStepUpdate(RouteLeg2 step) {
    FragmentState fragment = fragmentState;
    if (fragment == null) {
      return;
    }
    if (!isExpanded()
        || !isSwipeable().booleanValue()) {
      // Re-selecting the active step is ignored on compact small-screen layouts without tracking,
      // and, in the next check, with tracking when the card layout is GM2_PARITY.
      if (useCompactLayout
          && !isTrackingEnabled()
          && step == activeStep
          && !isLargeScreen) {
        return;
      }
      if (isTrackingEnabled()
          && getCardLayoutType() == AdaptiveTurnCard.LayoutType.GM2_PARITY
          && step == activeStep
          && !isLargeScreen) {
        return;
      }
      if (fragment.camera.mode == CameraMode.INSPECT_STEP) {
        navigationController.onInspectStepSelected();
        return;
      }
      applyStep(step);
    } else {
      hideGuidance();
    }
  }

  /**
   * Always tells the controller about the step. With accessibility off and the step being the
   * active one, it speaks a newly built card at PULL_GUIDANCE priority; with a tracker, it also
   * records the leg index.
   */
  private final void applyStep(RouteLeg2 step) {
    navigationController.onEvent(step);
    if (!Accessibility.isEnabled(appContext) && step == activeStep && navState != null) {
      CardInfo spans = eventManager.get().getVoice().createCard(navState, null);
      eventManager.get().speak(spans, SpeechPriority.PULL_GUIDANCE, null);
    }
    if (progressListener != null) {
      progressListener.setStep(step.legIndex);
    }
  }

  /**
   * Ignored when the gate is disabled or the index is past the visible list, e.g. index 6 with 6
   * visible headers. Otherwise it applies the route name to the bound view and forwards the step
   * unless the change was programmatic.
   */
  @Override
  public void onPageSelected(int index, ArrowViewPager.ScrollSource scrollSource, PageEvent pageEvent) {
    if (!featureGate.isEnabled() || visibleHeaders.size() <= index) {
      return;
    }

    RouteLeg2 step = visibleHeaders.get(index).getStep();
    View view = CardUpdater.getView(this);
    if (view != null) {
      LayoutHelper.apply(view, visibleHeaders.get(index).getRouteName());
    }
    if (scrollSource != ArrowViewPager.ScrollSource.PROGRAMMATIC) {
      navigationController.onEvent(step);
    }
    // On a truncated list, reaching the last visible page announces the lockout: with 10 headers
    // and 6 visible, index 5 triggers it.
    if (visibleHeaders.size() < headers.size() && index >= visibleHeaders.size() - 1) {
      featureGate.announce(NavStrings.stepListInteractionLockout);
    }
  }

  /**
   * Stores the argument as the collapsed flag and rebuilds only when it changes, so repeated calls
   * with the same value cost nothing.
   */
  @Override
  public void setVisible(boolean visible) {
    if (isCollapsed != visible) {
      isCollapsed = visible;
      rebuildHeaders();
    }
  }

  /**
   * Pushes the new nav-mode flag into the existing visible view models without rebuilding them.
   */
  private final void updateHeaderFlags(FragmentState fragment) {
    for(NavigationState viewModel : visibleHeaders) {
      viewModel.setCompact(fragment.isNavMode);
    }
  }

  /**
   * A missing previous state, or a change in the limited flag (which changes the visible subset),
   * forces a full rebuild. newState must not be null.
   */
  private static boolean isDifferentFragment(FragmentState oldState, FragmentState newState) {
    return oldState == null
        || newState.isLimited != oldState.isLimited;
  }

  /**
   * A collapsed sheet (touch enabled) applies the step directly; otherwise handleStepUpdate
   * decides what to do.
   */
  @Override
  public void onEvent(RouteLeg2 step) {
    if (!featureGate.isEnabled()) {
      return;
    }

    if (isTouchEnabled()) {
      notifyStepChanged(step);
    } else {
      handleStepUpdate(step);
    }
  }

  public void setDismissCallback(Runnable dismissCallback) {
    this.dismissCallback = dismissCallback;
  }

  @Override
  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  /**
   * fragment must not be null. When its routeResult is null, nothing changes, not even the stored
   * fragment state.
   */
  public void setFragmentState(FragmentState fragment) {
    boolean switchedFromInspectStep;
    TraceSection section = Trace.beginSection("HeaderViewModelImpl.setFragmentState");
    try {
      RouteResult routeResult = fragment.routeResult;
      if (routeResult != null) {
        // The previous state is captured before the overwrite so that later comparisons use the
        // old values.
        FragmentState lastState = fragmentState;
        fragmentState = fragment;
        navState = routeResult.uiStates.create();
        activeStep = navState.step;
        if (progressListener != null) {
          String routeId = analytics.format(navState.route.routeId);
          progressListener.setRouteId(routeId);
          progressListener.setRouteResult(routeResult);
          // Tracked data is flushed when the camera leaves inspect-step mode.
          switchedFromInspectStep = wasInspectStep(fragment, lastState);
          if (switchedFromInspectStep) {
            flushTracker();
          }
        }
        updateHeaderText(routeResult);

        // Start the card once the route has started
        NavigationCard navCard = pagerDelegate.getCard();
        // Starts the card only on the transition into a started route: an unstarted or missing
        // previous state, and a started new state.
        if ((lastState == null || !lastState.isRouteStarted)
            && fragment.isRouteStarted
            && navCard != null) {
          navCard.start();
        }

        // Update headers, either by creating a whole new set or by updating the existing ones
        if (lastState != null
            && !isDifferentFragment(lastState, fragment)
            && isHeaderCurrent()) {
          boolean navModeChanged;
          dispatchFragmentState(fragment);
          navModeChanged = hasNavModeChanged(lastState, fragment);
          if (navModeChanged) {
            updateHeaderFlags(fragment);
          }
        } else {
          rebuildHeaders();
        }

        pagerDelegate.setRouteFlags(navState.route.routeFlags);
        // Only allow fullscreen when nav mode is off
        boolean useFullscreen = fragment.isFullscreen && !fragment.isNavMode;
        pagerDelegate.setFullscreen(useFullscreen);
        if (viewController != null) {
          viewController.setEnabled(useFullscreen);
        }
        pagerDelegate.setCameraMode(fragment.camera.mode);
        // Runs after any rebuild, so the selection resolves against the current view models.
        refreshSelectedHeader();
      }
    } catch (Throwable t) {
      // On failure the trace section is closed, any close error is attached as suppressed, and the
      // original error is rethrown; the normal path closes it below.
      if (section != null) {
        try {
          section.close();
        } catch (Throwable closeError) {
          SuppressedExceptions.addSuppressed(t, closeError);
        }
      }
      throw t;
    }
    if (section != null) {
      section.close();
    }
  }

  public void setLoading(boolean isLoading) {
    this.isLoading = isLoading;
  }

  /**
   * Only the first visible header, which holds the active step, gets the new state.
   */
  private final void dispatchFragmentState(FragmentState fragment) {
    if (!visibleHeaders.isEmpty()) {
      visibleHeaders.get(0).setFragmentState(fragment);
    }
  }

  /**
   * True only when moving from inspect-step mode to another mode, which is what triggers the
   * tracker flush.
   */
  private static boolean wasInspectStep(FragmentState newState, FragmentState lastState) {
    return lastState != null
        && lastState.camera.mode == CameraMode.INSPECT_STEP
        && newState.camera.mode != CameraMode.INSPECT_STEP;
  }

  public void setEnabled(boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  /**
   * The cue message id is a string resource resolved through the app context; with no message the
   * text becomes null.
   */
  private final void updateHeaderText(RouteResult routeResult) {
    if (CueMessages.hasMessage(routeResult)) {
      int textId = CueMessages.getMessageId2(routeResult);
      this.headerText = appContext.getString(textId);
    } else {
      this.headerText = null;
    }
  }

  /**
   * A null old state counts as a change, though setFragmentState only calls this with a non-null
   * one.
   */
  private static boolean hasNavModeChanged(FragmentState oldState, FragmentState newState) {
    return oldState == null || newState.isNavMode != oldState.isNavMode;
  }

  /**
   * Compares steps by identity, so a newly created RouteUiState whose step is a different object
   * counts as stale and forces a rebuild.
   */
  private final boolean isHeaderCurrent() {
    return !visibleHeaders.isEmpty() && visibleHeaders.get(0).getStep() == this.activeStep;
  }

  private final boolean isTrackingEnabled() {
    return progressListener != null;
  }

  /**
   * Static accessors let HeaderViewModelListener read private state.
   */
  public static DurationFormatter getAnalytics(HeaderViewModel model) {
    return model.analytics;
  }

  public static CardUpdater getViewHelper(HeaderViewModel model) {
    return model.viewHelper;
  }

  public static RouteUiState getNavState(HeaderViewModel model) {
    return model.navState;
  }

  public static ProgressListener getProgressListener(HeaderViewModel model) {
    return model.progressListener;
  }

  @Override
  public String getTitle() {
    return headerText;
  }

  /**
   * Returns every header, not just the limited visible subset used for paging.
   */
  @Override
  public List<? extends NavigationState> getStates() {
    return headers;
  }

  @Override
  public ArrowViewPager.OverscrollListener getPagerAdapter() {
    return this;
  }

  @Override
  public void setState(int stateIndex) {
  }

  @Override
  public CardModel getLaneModel() {
    return getCardAdapter();
  }

  @Override
  public NavigationFragmentHost getSpeedModel() {
    return getPagerDelegate();
  }

  /**
   * Can be null after a rebuild until refreshSelectedHeader finds a match.
   */
  @Override
  public NavigationState getCurrentState() {
    return currentHeader;
  }

  @Override
  public SwipeableHeaderView.SwipeListener getHeaderListener() {
    return this;
  }

  /**
   * Cards are visible only when pinned with the header not hidden; isSwipeable covers the hidden
   * case.
   */
  public Boolean isCardsVisible() {
    return fragmentState != null && isPinned().booleanValue() && !isSwipeable().booleanValue();
  }

  /**
   * True when header text exists and the fragment state shows the header.
   */
  @Override
  public Boolean isCollapsed() {
    return headerText != null && fragmentState != null && !fragmentState.isHeaderHidden();
  }

  @Override
  public Boolean isExpanded() {
    // Returns FALSE in every case; the isPinned call's result is not used.
    isPinned().booleanValue();
    return Boolean.FALSE;
  }

  @Override
  public Boolean isAnimating() {
    return Boolean.FALSE;
  }

  @Override
  public Boolean isSwipeable() {
    return fragmentState != null && isPinned().booleanValue() && fragmentState.isHeaderHidden();
  }

  /**
   * Returns FALSE in every case, so isCardsVisible, isSwipeable and the swipe handlers' pinned
   * branches all evaluate as not pinned.
   */
  @Override
  public Boolean isPinned() {
    return Boolean.FALSE;
  }

  /**
   * Returns the flag stored by setVisible, which is separate from isCollapsed().
   */
  public Boolean isCollapsed2() {
    return isCollapsed;
  }

  /**
   * True only with a sheet controller whose sheet is collapsed; onEvent uses it to choose its
   * path.
   */
  @Override
  public Boolean isTouchEnabled() {
    return sheetController != null && sheetController.isCollapsed();
  }

  /**
   * Uses the same 360dp smallest-width threshold as the compact nav header chosen in the
   * constructor.
   */
  @Override
  public Boolean isHeaderShown() {
    return appContext.getResources().getConfiguration().smallestScreenWidthDp <= 360;
  }
}
