/*
 * Builds the navigate screen's Epoxy list from two inputs, NavigateData and PaywallState: a
 * loading row, an empty state, or the route. The route is an optional top section, one row per
 * stop item, a spacer and an optional finish footer. User actions on rows go through shared
 * listener objects. Some of them first record a pending transition, then every listener call goes
 * out to each registered NavigateListener. An interceptor set up in init applies any pending
 * transition and scroll request to the attached list, so callers set pendingTransition or
 * pendingScrollToPosition before asking for a rebuild.
 */
package com.veltavik.ui.home.navigate

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.OnModelLongClickListener
import com.veltavik.components.CenteredHeroEmptyBindingModel_
import com.veltavik.components.FinishFooterBindingModel_
import com.veltavik.components.NavigateLoadingBindingModel_
import com.veltavik.components.NavigateStopBindingModel_
import com.veltavik.components.SetupCardBindingModel_
import com.veltavik.components.SpacerBindingModel_
import com.veltavik.components.StartLoadingButtonsBindingModel_
import com.veltavik.components.databinding.StopRowBinding
import com.veltavik.components.recyclerview.BiTypedEpoxyController
import com.veltavik.components.swipe.SwipeListener
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.extensions.NullableViewProperty
import com.veltavik.kit.extensions.dp
import com.veltavik.kit.ui.extensions.resolveThemeColor
import com.veltavik.kit.ui.list.TransitionableRecyclerView
import com.veltavik.kit.ui.transitions.TransitionHelpers
import com.veltavik.kit.utils.ExpiringValue
import com.veltavik.kit.utils.expiringDelegate
import com.veltavik.ui.home.navigate.transitions.StopTransition
import com.veltavik.ui.home.paywall.PaywallState
import com.veltavik.utils.formatters.TextCreators
import com.eltavo.route_optimiser.R

/**
 * The activity supplies string resources, drawables and theme colour lookups; textCreators turns
 * stops and routes into the notes, times, labels and package texts shown on each row.
 */
@StabilityInferred(parameters = 0)
class NavigateEpoxyController(
  private val activity: Activity,
  private val textCreators: TextCreators
) : BiTypedEpoxyController<NavigateData, PaywallState>() {

  /**
   * Every callback has an empty default body, so an implementer overrides only the events it
   * handles.
   */
  interface NavigateListener {
    fun onStopTapped(id: StopId) {}
    fun onStopDeliveryChanged(id: StopId, wasDelivered: Boolean) {}
    fun onStopSwipeRight(id: StopId) {}
    fun onStopSwipeLeft(id: StopId) {}
    fun onStopLongPressed(id: StopId) {}
    fun onStopStarted(id: StopId) {}
    fun onFinishRouteClicked() {}
    fun onDeleteProofClicked(id: StopId) {}
    fun onSetupClicked() {}
    fun onStartRouteClicked() {}
    fun onLoadVehicleClicked() {}
  }

  /**
   * Written by the click and swipe handlers and read once per model build by the interceptor,
   * which applies a transition only when get() returns one.
   */
  var pendingTransition: ExpiringValue<Transition> = ExpiringValue(1000L)
  /**
   * Read by the interceptor on every build; when non-null it scrolls the list to the requested
   * stop, or to the top.
   */
  var pendingScrollToPosition: NavigateEvent.ScrollToStopPosition? by expiringDelegate()

  /**
   * Kept in registration order with no removal; adding the same listener twice makes it receive
   * every event twice.
   */
  private val navigateListeners = mutableListOf<NavigateListener>()

  /**
   * Fixed Epoxy ids for the non-stop rows, so diffing recognises them across rebuilds; stop rows
   * use the stop id's value instead.
   */
  private val emptyId = "empty"
  private val spacerId = "spacer"
  private val startButtonId = "start-button"
  private val finishButtonId = "finish-button"
  private val loadingId = "loading"

  private val wizardId = "wizard"
  private val wizardSpacerTopId = "wizard-spacer-1"
  private val wizardSpacerMiddleId = "wizard-spacer-2"
  private val wizardSpacerBottomId = "wizard-spacer-3"

  /**
   * A tap records the default StopTransition, not the stop-aware one that setPendingTransition
   * builds.
   */
  private val tapListener =
    OnModelClickListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
      pendingTransition.set(StopTransition())
      navigateListeners.forEach { it.onStopTapped(model.payload()) }
    }

  private val undoListener =
    OnModelClickListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
      val stopId = model.payload()
      setPendingTransition(stopId)
      navigateListeners.forEach { it.onStopDeliveryChanged(stopId, true) }
    }

  /**
   * Swipe callbacks receive only the row view, so the stop id is read back from the row's
   * StopRowBinding; when the view has no such binding or no id, the swipe is ignored.
   */
  private val swipeListener = object : SwipeListener {
    private fun stopIdOf(view: View): StopId? {
      return DataBindingUtil.getBinding<StopRowBinding>(view)?.stopId
    }

    override fun onSwipeLeft(view: View) {
      val stopId = stopIdOf(view) ?: return
      setPendingTransition(stopId)
      navigateListeners.forEach { it.onStopSwipeLeft(stopId) }
    }

    override fun onSwipeRight(view: View) {
      val stopId = stopIdOf(view) ?: return
      setPendingTransition(stopId)
      navigateListeners.forEach { it.onStopSwipeRight(stopId) }
    }
  }

  /**
   * Unlike the delivery handlers, this one records no transition, so the next rebuild animates
   * only if a transition is already pending.
   */
  private val startListener =
    OnModelClickListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
      navigateListeners.forEach { it.onStopStarted(model.payload()) }
    }

  private val longPressListener =
    OnModelLongClickListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
      navigateListeners.forEach { it.onStopLongPressed(model.payload()) }
      // Returning true reports the long click as handled.
      true
    }

  private val finishedListener =
    OnModelClickListener<FinishFooterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { _, _, _, _ ->
      navigateListeners.forEach { it.onFinishRouteClicked() }
    }

  /**
   * The delivered and failed handlers differ only in the wasDelivered flag they pass: true here,
   * false below.
   */
  private val deliveredListener =
    OnModelClickListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
      val stopId = model.payload()
      setPendingTransition(stopId)
      navigateListeners.forEach { it.onStopDeliveryChanged(model.payload(), true) }
    }

  private val failedDeliveryListener =
    OnModelClickListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
      val stopId = model.payload()
      setPendingTransition(stopId)
      navigateListeners.forEach { it.onStopDeliveryChanged(model.payload(), false) }
    }

  private val deleteProofListener =
    OnModelClickListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
      navigateListeners.forEach { it.onDeleteProofClicked(model.payload()) }
    }

  /**
   * Starting the route records the default transition; loading the vehicle records none.
   */
  private val startRouteListener =
    OnModelClickListener<StartLoadingButtonsBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { _, _, _, _ ->
      pendingTransition.set(StopTransition())
      navigateListeners.forEach { it.onStartRouteClicked() }
    }

  private val loadVehicleListener =
    OnModelClickListener<StartLoadingButtonsBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { _, _, _, _ ->
      navigateListeners.forEach { it.onLoadVehicleClicked() }
    }

  /**
   * Null until the controller is attached to a list, so the interceptor's use of it is null-safe.
   */
  private var recyclerView: TransitionableRecyclerView? by NullableViewProperty()

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // The cast throws if the controller is attached to any RecyclerView that is not a
    // TransitionableRecyclerView.
    this.recyclerView = recyclerView as TransitionableRecyclerView
  }

  init {
    // Applies any pending transition and scroll request right before the models are committed.
    addInterceptor { models ->
      pendingTransition.get()?.let { transition ->
        recyclerView?.run {
          // The transition is handed to the list first and then started through TransitionHelpers,
          // before Epoxy diffs the new models.
          setTransition(transition)
          TransitionHelpers.applyTransition(this, transition)
        }
      }

      pendingScrollToPosition?.let { scroll ->
        val id = scroll.stopId
        val toTop = scroll.toTop
        // With toTop the target is the first model. Otherwise it is the first stop row whose
        // payload matches, and indexOfFirst gives -1 when no row matches.
        val index = if (toTop) {
          0
        } else {
          models.indexOfFirst { (it as? NavigateStopBindingModel_)?.payload() == id }
        }
        (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
          index, if (index == 0) 0 else 24.dp
        ) ?: return@addInterceptor
      }
    }
  }

  /**
   * Looks the stop up in currentData1's stops and passes StopTransition two flags: whether the
   * stop is not yet completed, and whether it is the route's last stop. If the stop isn't found,
   * nothing is set and any earlier pending transition stays.
   */
  private fun setPendingTransition(stopId: StopId) {
    val stop = currentData1.stops.findStop(stopId) ?: return
    pendingTransition.set(
      StopTransition(
        !stop.isCompleted,
        currentData1.stops.lastStop?.id == stop.id
      )
    )
  }

  fun addListener(listener: NavigateListener) {
    // There is no way to remove a listener, so each one stays registered for the life of the
    // controller.
    navigateListeners += listener
  }

  override fun buildModels(
    data1: NavigateData,
    data2: PaywallState
  ) {
    // Loading takes priority, so a route is not built while isLoading is true; without loading or
    // a route the empty hero is shown.
    when {
      data1.isLoading -> {
        NavigateLoadingBindingModel_()
          .id(loadingId)
          .addTo(this)
      }

      data1.hasRoute -> {
        buildRoute(data1, data2)
      }

      else -> {
        CenteredHeroEmptyBindingModel_()
          .id(emptyId)
          .title(activity.resources.getString(R.string.stops_empty_searchbar_description))
          .icon(R.drawable.pin_outline_add)
          .showIcon(true)
          .addTo(this)
      }
    }
  }

  /**
   * Rows come in a fixed order: an 8dp spacer, the top section, one row per stop item, a 24dp
   * spacer, then the footer if required.
   */
  private fun buildRoute(navigateData: NavigateData, paywallState: PaywallState) {
    SpacerBindingModel_()
      .id("top-spacer")
      .heightDp(8)
      .addTo(this)

    buildRouteTop(navigateData, paywallState)

    for (stopItem in navigateData.stopItems) {
      with(stopItem) {
        val stop = stop
        val stops = navigateData.stops
        // The !! throws if the route is null; this branch is reached only when hasRoute was true.
        val route = navigateData.route!!
        val notStarted = !route.state.started
        NavigateStopBindingModel_()
          .id(stop.id.value)
          .title(stop.address.title)
          .subtitle(stop.address.subtitle)
          .payload(stop.id)
          .bold(bold)
          .background(activity.resolveThemeColor(background))
          .textColorPrimary(activity.resolveThemeColor(textColorPrimary))
          .textColorSecondary(activity.resolveThemeColor(textColorSecondary))
          .iconTint(activity.resolveThemeColor(iconTint))
          .iconPadding(0)
          .apply {
            val notes = textCreators.stopNotes(stop)
            // Blank notes hide the extras area rather than showing an empty block.
            showExtras(notes.isNotBlank())
            extras(notes)
          }
          .extrasMaxLines(extrasMaxLines)
          .apply {
            showError(stop.hasError)
            // The error text is empty when the stop has no skipped reason; each SkippedReason maps
            // to its own string.
            error(
              when(stop.skippedReason) {
                null -> ""
                SkippedReason.IMPOSSIBLE_NAVIGATION -> activity.resources.getString(R.string.stops_skipped_stop_error)
                SkippedReason.IMPOSSIBLE_TIME_WINDOW -> activity.resources.getString(R.string.stops_cant_reach_time_window_error)
              }
            )
          }
          .apply {
            // An END stop always shows the end icon. Before the route has started, other stops
            // show a circle padded by 6dp. After it has started, they show their position number
            // as text.
            if (stop.type == StopType.END) icon(R.drawable.ic_end)
            else if (notStarted) {
              icon(R.drawable.circle)
              iconPadding(6.dp)
            } else position(stops.positionOf(stop).toString())
          }
          .apply {
            // A completed stop with a completion time shows that time. A stop on a started route
            // with an expected arrival shows its arrival text. Anything else shows no time.
            val timeText = when {
              stop.isCompleted && stop.completedAt != null -> {
                textCreators.formatTime(stop.completedAt!!)
              }

              !notStarted && stop.expectedArrival != null -> {
                textCreators.arrivalText(route, stops, stop)
              }

              else -> ""
            }
            time(timeText)
          }
            .showDot(showDot)
            .showAboveLine(showAboveLine)
            .showBelowLine(showBelowLine)
            .lineAboveColor(activity.resolveThemeColor(lineAboveColor))
            .lineBelowColor(activity.resolveThemeColor(lineBelowColor))

            .showSecondaryButton(showSecondaryButton)
            .showPrimaryButton(showPrimaryButton)
            .showDeliveryOptions(showDeliveryOptions)
            .showExtraBottomPadding(showExtraBottomPadding)

            .primaryButtonShortText(if (startButton) R.string.stops_start_button_title else R.string.stops_make_next_button_title_short)
            .secondaryButtonText(if (stop.isCompleted) R.string.stops_undo_button_title else R.string.done)
            .primaryButtonIcon(R.drawable.baseline_navigation_24)
            .secondaryButtonIcon(if (stop.isCompleted) R.drawable.undo else R.drawable.done_check_circle)
            .secondaryButtonIconTint(
              if (stop.isCompleted) {
                ColorStateList.valueOf(activity.resolveThemeColor(io.intercom.android.R.attr.colorSecondary))
              } else {
                null
              }
            )

            .apply {
              val labels = textCreators.chipDescriptions(route, stop)
              // Labels show only when the item allows them and at least one chip description
              // exists.
              showLabels(showLabels && labels.isNotEmpty())
              chipDescriptions(labels)
            }
            .apply {
              // On a completed stop a succeeded attempt shows a check and every other attempt a
              // cross; an unfinished stop shows no time icon.
              if (stop.isCompleted) {
                when (stop.packageInfo.attempt) {
                  Attempt.SUCCEEDED ->
                    timeIcon(activity.getDrawable(R.drawable.color_check))

                  else ->
                    timeIcon(activity.getDrawable(R.drawable.color_cross))
                }
              } else {
                timeIcon(null)
              }
            }

            .showProof(showProof)
            .apply {
              // Tint, title, icon and the delete listener are set only for rows that show proof.
              // The tint follows the attempt, with success emphasis for a succeeded attempt and
              // critical emphasis otherwise.
              if (showProof) {
                proofTint(
                  activity.resolveThemeColor(
                    when (stop.packageInfo.attempt) {
                      Attempt.SUCCEEDED -> R.attr.bgSuccessEmphasis
                      else -> R.attr.bgCriticalEmphasis
                    }
                  )
                )

                proofTitle(textCreators.packageTitle(stop.packageInfo.state))
                proofIcon(textCreators.packageIconRes(stop.packageInfo.state))
                deleteProofListener(deleteProofListener)
              }
            }

            .leftSwipeAction(leftSwipeAction)
            .rightSwipeAction(rightSwipeAction)
            .swipeableListener(swipeListener)

            .tapListener(tapListener)
            .undoListener(undoListener)
            .startListener(startListener)
            .longPressListener(longPressListener)
            .deliveredListener(deliveredListener)
            .failedListener(failedDeliveryListener)

            .addTo(this@NavigateEpoxyController)
      }
    }

    SpacerBindingModel_()
      .id(spacerId)
      .heightDp(24)
      .addTo(this)

    // Add the finish button at the end if required.
    if (navigateData.hasFinishFooter) {
      FinishFooterBindingModel_()
        .id(finishButtonId)
        .buttonIcon(R.drawable.baseline_done_all_24)
        .buttonText(R.string.finish_route_button_title)
        .description(R.string.finish_route_disclaimer)
        .tapListener(finishedListener)
        .showText(navigateData.finishShowText)
        .highlighted(!navigateData.stops.isComplete)
        .addTo(this)
    }
  }

  /**
   * Adds nothing while the paywall is visible or when neither the wizard nor the start buttons are
   * wanted. Otherwise it adds an 8dp spacer, the wizard, a 16dp spacer only when both parts show,
   * the start buttons, and a closing 16dp spacer.
   */
  private fun buildRouteTop(navigateData: NavigateData, paywallState: PaywallState) {
    // Nothing else is shown at the top while the paywall is visible.
    if (paywallState.isPaywallVisible) {
      return
    }

    // Don't display anything at the top if neither the start buttons nor the wizard are shown.
    if (!navigateData.showStartButtons && !navigateData.showWizard) {
      return
    }

    SpacerBindingModel_()
      .id(wizardSpacerTopId)
      .heightDp(8)
      .addTo(this)

    // Add wizard.
    if (navigateData.showWizard) {
      SetupCardBindingModel_()
        .id(wizardId)
        .title(textCreators.getString(R.string.wizard_title))
        .description(textCreators.getString(R.string.wizard_subtitle))
        .listener { _, _, _, _ ->
          navigateListeners.forEach { it.onSetupClicked() }
        }
        .addTo(this)
    }

    if (navigateData.showWizard && navigateData.showStartButtons) {
      SpacerBindingModel_()
        .id(wizardSpacerMiddleId)
        .heightDp(16)
        .addTo(this)
    }

    if (navigateData.showStartButtons) {
      StartLoadingButtonsBindingModel_()
        .id(startButtonId)
        .startRouteListener(startRouteListener)
        .loadVehicleListener(loadVehicleListener)
        .addTo(this)
    }

    // This closing spacer is added whenever the top section is shown, so the first stop row always
    // sits 16dp below it.
    SpacerBindingModel_()
      .id(wizardSpacerBottomId)
      .heightDp(16)
      .addTo(this)
  }
}
