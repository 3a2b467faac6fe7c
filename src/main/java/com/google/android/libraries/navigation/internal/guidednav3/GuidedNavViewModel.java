/*
 * Presents guidance and the route overview to the guidance card, driven by fragment state changes.
 * onModeChanged and onFragmentStateChanged copy the camera and route flags and hand the steps to
 * GuidedStepsController. They then rebuild the card labels and summary through updateLabels, swap
 * the route overlay in updateRouteModel, and finally tell the route listener and the registered
 * Runnable listeners. NavEvents subscribed in onCreate only rebuild the header views, and
 * onDestroy unregisters from the same ConfigProvider. The index field, written in updateLabels, is
 * shared with the GuidedNavIndexSupplier that each new route overlay receives.
 */
package com.google.android.libraries.navigation.internal.guidednav3;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.google.android.libraries.navigation.internal.camera3.CameraMode;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.events.NavEvent;
import com.google.android.libraries.navigation.internal.gt.GuidanceProvider;
import com.google.android.libraries.navigation.internal.gt.GuidedNavPanel;
import com.google.android.libraries.navigation.internal.gt.RouteUpdateListener;
import com.google.android.libraries.navigation.internal.guidancecard.ItemModel;
import com.google.android.libraries.navigation.internal.guidancecard.VisibilityFlags;
import com.google.android.libraries.navigation.internal.guidednav2.GuidedStepsController;
import com.google.android.libraries.navigation.internal.guidednav2.HeaderViewModel;
import com.google.android.libraries.navigation.internal.guidednav2.SheetStateController;
import com.google.android.libraries.navigation.internal.guidednav2.StepInstructionText;
import com.google.android.libraries.navigation.internal.headermodels.LaneGuidanceModel;
import com.google.android.libraries.navigation.internal.headermodels.SpeedModel;
import com.google.android.libraries.navigation.internal.navigationui.TriStateMuteController;
import com.google.android.libraries.navigation.internal.impression.Impression;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.logproto.UiElement;
import com.google.android.libraries.navigation.internal.mapcontrol2.BaseMapPresenter;
import com.google.android.libraries.navigation.internal.mapviews.InteractiveListener;
import com.google.android.libraries.navigation.internal.mapviews.MapViewListener;
import com.google.android.libraries.navigation.internal.navfragment.FragmentState;
import com.google.android.libraries.navigation.internal.overlay.OverlayView;
import com.google.android.libraries.navigation.internal.prompts.Prompt;
import com.google.android.libraries.navigation.internal.prompts.RouteResult;
import com.google.android.libraries.navigation.internal.res.StringIds;
import com.google.android.libraries.navigation.internal.routedispatch.RouteRequestHandler;
import com.google.android.libraries.navigation.internal.routes.RouteSegment;
import com.google.android.libraries.navigation.internal.signboard.SignBoardModel;
import com.google.android.libraries.navigation.internal.threading.SerialExecutor;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.timeformat.TextBuilder;
import com.google.android.libraries.navigation.internal.timeformat.TextJoiner;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Adaptor that combines guidance and route overview. */
public class GuidedNavViewModel extends BaseMapPresenter
  implements ItemModel {

  private static final Logger2 logger
    = Logger2.forClass("com/google/android/libraries/navigation/internal/wn/b");

  /**
   * Visibility flags passed in at construction and returned unchanged by getVisibilityFlags.
   */
  private final VisibilityFlags guidanceSettings;

  public static class ViewModelArgs {
    public final TextJoiner.Formatter formatter;

    public ViewModelArgs(TextJoiner.Formatter formatter) {
      this.formatter = formatter;
    }
  }

  /**
   * Index of the current route segment, written on every updateLabels call before its values are
   * checked. It stays -1 until the first route arrives.
   */
  public int index = -1;  // read by GuidedNavIndexSupplier

  @Override
  public OverlayView getOverlayView() {
    return routeModel;
  }

  @Override
  public ViewModel2.Defaults onPrimaryAction() {
    // Both flags come from the last state that had a route and start out false, so before any
    // route this takes the overview branch. Following is turned off before the overview is shown.
    if (followingEnabled && !traceEnabled) {
      getViewListener().resumeGuidance();
    } else {
      getViewListener().setCameraFollowing(false);
      getViewListener().showRouteOverview();
    }
    return ViewModel2.Defaults.DEFAULT_INSTANCE;
  }

  @Override
  public ViewModel2.Defaults onSecondaryAction() {
    getViewListener().openStepList();
    return ViewModel2.Defaults.DEFAULT_INSTANCE;
  }

  @Override
  public void onDestroy() {
    configProvider.unregister(this);
  }

  @Override
  public void onHostStarted() {
    // Starts the lane and sign models only when the header supplies them, then refreshes the mute
    // view.
    try (TraceSection ts
         = Trace.beginSection(
             "SharedGuidedNavViewModelImpl.onHostStarted()")) {
      LaneGuidanceModel laneManeuverModel = (LaneGuidanceModel) headerViewModel.getLaneModel();
      if (laneManeuverModel != null) {
        laneManeuverModel.onHostStarted();
      }
      SignBoardModel signBoardModel = headerViewModel.getSignViewModel();
      if (signBoardModel != null) {
        signBoardModel.onHostStarted();
      }
      SpeedModel speedModel
        = (SpeedModel) headerViewModel.getSpeedModel();
      TriStateMuteController mute
        = (TriStateMuteController) speedModel.getMuteController();
      if (mute != null) {
        mute.refreshMuteView();
      }
    }
  }

  @Override
  public void onHostStopped() {
    // Counterpart of onHostStarted: it stops the lane and sign models and unregisters the mute
    // controller instead of refreshing it.
    LaneGuidanceModel laneManeuverModel = (LaneGuidanceModel) headerViewModel.getLaneModel();
    if (laneManeuverModel != null) {
      laneManeuverModel.onHostStopped();
    }
    SignBoardModel signBoardModel = headerViewModel.getSignViewModel();
    if (signBoardModel != null) {
      signBoardModel.onHostStopped();
    }
    SpeedModel speedModel
      = (SpeedModel) headerViewModel.getSpeedModel();
    TriStateMuteController mute
      = (TriStateMuteController) speedModel.getMuteController();
    if (mute != null) {
      mute.unregister();
    }
  }

  /**
   * Cached from the last non-null route in onFragmentStateChanged. followingEnabled and
   * traceEnabled choose the primary action's branch, and recentering is what isEnabled returns.
   */
  private boolean followingMode;
  private boolean followingEnabled;
  private boolean traceEnabled;
  private boolean recentering;

  private FragmentState fragmentState;

  private final SheetStateController sheetStateController;

  /**
   * A collapsed sheet gives firstLabel and any other sheet state gives secondLabel. Both are built
   * in updateLabels, so the result is null before the first route and always null without a sheet
   * controller.
   */
  public String getLabel() {
    if (sheetStateController == null) return null;
    if (sheetStateController.isCollapsed()) {
      return firstLabel;
    } else {
      return secondLabel;
    }
  }

  /**
   * Each listener is posted to the serial executor rather than run here. The method is
   * synchronized like addListener and removeListener, so the list cannot change during the loop.
   */
  public synchronized void notifyListeners() {
    for (Runnable listener : listeners) {
      serialExecutor.execute(listener);
    }
  }

  /**
   * Returns oldText only when both texts have the same characters and, if both are Spanned, the
   * same number of character styles and no foreground color that differs at the same position.
   * Otherwise it returns newText. This lets callers keep the old instance when nothing visible
   * changed. Example: two equal texts, each with one ForegroundColorSpan, return old when both
   * spans are red and new when one is red and the other blue.
   */
  private static CharSequence mergeText(CharSequence oldText,
                                        CharSequence newText) {
    // Either side null returns newText, so a null new text always clears the value.
    if ((oldText == null) || (newText == null)) {
      return newText;
    }

    if (!oldText.toString().contentEquals(newText)) {
      return newText;
    }

    // Do a deeper analysis of the text if both are spanned.
    if (oldText instanceof Spanned && newText instanceof Spanned) {
      Spanned oldSpan = (Spanned) oldText;
      CharacterStyle[] oldCharacterStyles = oldSpan.getSpans(
          0,
          oldText.length(),
          CharacterStyle.class);
      CharacterStyle[] newCharacterStyles = ((Spanned) newText).getSpans(
          0,
          newText.length(),
          CharacterStyle.class);
      if (oldCharacterStyles.length != newCharacterStyles.length) {
        return newText;
      }

      for (int i = 0; i < oldCharacterStyles.length; i++) {
        // Styles are paired by array position, and a pair is compared only when both are
        // foreground color spans. Any other style kind at a position is not compared.
        if (oldCharacterStyles[i].getUnderlying() instanceof ForegroundColorSpan
            && newCharacterStyles[i].getUnderlying() instanceof ForegroundColorSpan
            && ((ForegroundColorSpan) oldCharacterStyles[i].getUnderlying())
                    .getForegroundColor()
                != ((ForegroundColorSpan)
                        newCharacterStyles[i].getUnderlying())
                    .getForegroundColor()) {
          return newText;
        }
      }
    }

    return oldText;
  }

  /**
   * Route overlay from routeRequestHandler. It is replaced only when the prompt object changes and
   * is null when there is no prompt.
   */
  private OverlayView routeModel;

  /**
   * Last accepted instruction texts, used as mergeText baselines. They are assigned only when
   * updateLabels has complete data, so missing data leaves the old values in place.
   */
  private CharSequence primaryText;
  private CharSequence secondaryText;
  /**
   * Second line of the card: the new primary text, a separator and summaryText. It is cleared
   * together with the summary.
   */
  private CharSequence distanceText;
  private String firstLabel;
  private String secondLabel;

  /**
   * Guarded by this; each entry is posted to serialExecutor on every notifyListeners call.
   */
  private final List<Runnable> listeners = new ArrayList();

  private String etaText;
  private String summaryText;

  private final HeaderViewModel headerViewModel;

  private final Context context;
  private final EventLogger eventLogger;
  private final DurationFormatter durationFormatter;
  private final TextJoiner textJoiner;
  private final ConfigProvider configProvider;
  private final RouteUpdateListener routeUpdateListener;
  private final RouteRequestHandler routeRequestHandler;
  private final SerialExecutor serialExecutor;
  private final GuidedStepsController guidanceController;

  @Override
  public String getSummaryText() {
    return summaryText;
  }

  /** Logs an impression when text follows the last non-breaking space. */
  private void announceText(String primaryInstruction) {
    // With no such space, lastIndexOf returns -1 and the whole string is checked. Example: "Go
    // 200" followed by the space and "m" logs, while text ending in the space leaves an empty tail
    // and logs nothing.
    int lastSpaceIndex = primaryInstruction.lastIndexOf("\u00a0");
    String distanceText = primaryInstruction.substring(lastSpaceIndex + 1);
    if (!distanceText.isEmpty()) {
      eventLogger.impressions().log(Impression.of(UiElement.GUIDANCE_DISTANCE));
    }
  }

  /**
   * NavEvent handler dispatched by NavEventSubscriber. It only rebuilds headers and leaves labels
   * and listeners untouched.
   */
  public void onNavEvent(NavEvent event) {
    rebuildHeaders();
  }

  @Override
  public void onModeChanged(FragmentState newState, FragmentState oldState) {
    // Mode changes always notify listeners.
    onFragmentStateChanged(newState, oldState, true);
  }

  public void onFragmentStateChanged(
      FragmentState newState, FragmentState oldState, boolean notify) {
    // The order matters. Flags and header state are set first. Steps are updated next, so the
    // instruction text read by updateLabels is current. The overlay and the route listener follow,
    // and listeners run last, after all fields are set. With notify false, listeners are not run.
    try (TraceSection ts =
        Trace.beginSection(
            "SharedGuidedNavViewModelImpl.onFragmentStateChanged")) {
      RouteResult route = newState.route;
      // A state without a route resets the header and returns early. The previous flags, labels,
      // overlay and index stay as they were.
      if (route == null) {
        this.headerViewModel.reset();
        return;
      }

      this.fragmentState = newState;
      this.followingMode =
          newState.cameraState.mode == CameraMode.FOLLOWING;
      this.recentering = newState.recentering;
      this.followingEnabled = route.guidanceState.isFollowingEnabled();
      this.traceEnabled = route.traceEnabled;
      this.headerViewModel.setFragmentState(newState);

      // The third argument is true when there is no sheet controller or the sheet fraction is
      // exactly 1.
      guidanceController.updateSteps(
        newState,
        headerViewModel.getStates(),
        sheetStateController == null
        || sheetStateController.getFraction() == 1f,
        this);

      updateLabels(route);
      updateRouteModel(newState);

      // The route listener may be null, in which case it is skipped.
      RouteUpdateListener listener = routeUpdateListener;
      if (listener != null) {
        listener.onRouteUpdate(newState.cameraState);
      }

      if (notify) {
        notifyListeners();
      }
    }
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    notifyListeners();
  }

  @Override
  public void onCreate(Bundle bundle) {
    NavEventSubscriber.subscribe(configProvider, this);
  }

  public synchronized void removeListener(Runnable listener) {
    listeners.remove(listener);
  }

  public synchronized void addListener(Runnable listener) {
    listeners.add(listener);
  }

  /**
   * Prompts are compared by reference, so the same prompt (or null twice) returns before the
   * header or view is touched. Otherwise the header is enabled only when there is a prompt, a new
   * overlay is requested with an index supplier over this model, the loading state is copied from
   * it, and the view refreshes.
   */
  private final void updateRouteModel(FragmentState fragmentState) {
    Prompt newRoute = fragmentState.prompt;
    if ((routeModel == null ? null : routeModel.getPrompt()) == newRoute) {
      return;
    }
    headerViewModel.setEnabled(newRoute != null);
    if (newRoute == null) {
      this.routeModel = null;
    } else {
      this.routeModel =
          routeRequestHandler.route(newRoute, new GuidedNavIndexSupplier(this));
    }
    headerViewModel.setLoading(
        routeModel != null && routeModel.isLoading());
    getViewListener().refresh();
  }

  /**
   * Builds the card texts from the controller's current instruction text and the route's current
   * segment. The instruction's secondary text becomes the new primary text, and its primary text
   * becomes the new secondary text. When the segment index or time is -1, or either text is null,
   * the ETA, summary and distance texts are cleared and the instruction is not marked displayed.
   * The labels are rebuilt in every case.
   */
  private void updateLabels(RouteResult route) {
    StepInstructionText instructionText = guidanceController.getInstructionText();
    CharSequence newPrimaryText = mergeText(primaryText, instructionText.getSecondaryText());
    CharSequence newSecondaryText = mergeText(secondaryText, instructionText.getPrimaryText());

    RouteSegment segment
      = route.guidanceState.currentSegment();

    // This chained assignment also publishes -1 to GuidedNavIndexSupplier when the segment has no
    // index.
    int segmentIndex = index = segment.getIndex();
    int time = segment.time;

    if ((segmentIndex == -1)
        || (time == -1)
        || (newPrimaryText == null)
        || (newSecondaryText == null)) {
      etaText = null;
      summaryText = null;
      distanceText = null;
    } else {
      etaText =
          durationFormatter.formatDuration(time, segment.info.units, true, true);
      // Example: a formatted duration "12 min" and secondary text "Main St" give "12 min", then
      // the separator string, then "Main St".
      summaryText = etaText + "  \u2022  " + newSecondaryText;

      // Logs a distance impression when the secondary text has something after its last
      // non-breaking space.
      announceText(newSecondaryText.toString());

      if (summaryText != null) {
        // distanceText keeps its old instance when the joined text is equal to it with the same
        // colors.
        distanceText = mergeText(distanceText,
                                 TextUtils.concat(newPrimaryText,
                                                  "  \u2022  ",
                                                  summaryText));
      }
      primaryText = newPrimaryText;
      secondaryText = newSecondaryText;
      // Marked displayed only once both texts are accepted.
      instructionText.markDisplayed();
    }

    CharSequence displayText = guidanceController.getDisplayText();

    // Both labels start with the controller's display text. They differ only in the appended
    // collapsed or expanded string, and getLabel picks between them.
    firstLabel =
        new TextBuilder(context)
            .appendText(displayText)
            .appendString(context.getString(StringIds.collapsedLabel))
            .toString();
    secondLabel =
        new TextBuilder(context)
            .appendText(displayText)
            .appendString(context.getString(StringIds.expandedLabel))
            .toString();
  }

  /**
   * Event subscription waits until onCreate. The header's dismiss callback notifies listeners, the
   * steps controller is built here from the shared resources, the text joiner and args.formatter,
   * and listener callbacks go through a SerialExecutor over uiThreadExecutor.
   */
  public GuidedNavViewModel(
          MapViewListener viewListener,
          InteractiveListener interactiveListener,
          Context context,
          EventLogger eventLogger,
          ConfigProvider configProvider,
          DurationFormatter durationFormatter,
          Clock2 clock,
          SheetStateController sheetStateController,
          ViewModelArgs args,
          HeaderViewModel headerViewModel,
          RouteUpdateListener routeUpdateListener,
          RouteRequestHandler routeRequestHandler,
          VisibilityFlags vf,
          Executor uiThreadExecutor) {
    super(viewListener, interactiveListener);
    this.context = context;
    this.eventLogger = eventLogger;
    this.durationFormatter = durationFormatter;
    this.textJoiner = new TextJoiner(context.getResources());
    this.sheetStateController = sheetStateController;
    this.configProvider = configProvider;
    this.headerViewModel = headerViewModel;
    headerViewModel.setDismissCallback(this::notifyListeners);
    this.routeUpdateListener = routeUpdateListener;
    this.routeRequestHandler = routeRequestHandler;
    this.guidanceSettings = vf;
    this.guidanceController = new GuidedStepsController(
        context,
        configProvider,
        clock,
        context.getResources(),
        this.textJoiner,
        args.formatter);
    this.serialExecutor = new SerialExecutor(uiThreadExecutor);
  }

  @Override
  public Boolean isEnabled() {
    // Reports the recentering flag from the last state that had a route.
    return recentering;
  }

  @Override
  public VisibilityFlags getVisibilityFlags() {
    return guidanceSettings;
  }

  @Override
  public CharSequence getPrimaryText() {
    // The primary text is the sheet-dependent label, not the primaryText field, which
    // getTertiaryText returns.
    return getLabel();
  }

  @Override
  public CharSequence getSecondaryText() {
    return distanceText;
  }

  @Override
  public CharSequence getTertiaryText() {
    return primaryText;
  }

  public GuidedNavPanel getPanel() {
    return headerViewModel;
  }

  public Boolean hasRoute() {
    return routeModel != null;
  }

  public void rebuildHeaders() {
    headerViewModel.rebuildHeaders();
  }

  @Override
  public GuidanceProvider getGuidanceController() {
    return this.guidanceController;
  }
}
