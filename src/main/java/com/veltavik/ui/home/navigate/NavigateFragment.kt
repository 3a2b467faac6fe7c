/*
 * Shows the navigate screen as a Compose view inside a fragment, linking two view models built
 * from the injected factory to the header, sheets and map composables. onCreateView provides
 * formatters, seating side, event tracker and factory as composition locals, and then Content
 * collects view-model state and lays out NavigateLayout for the current breakpoint. One-off
 * view-model effects open the optimisation dialog, and the user's choice goes back to the view
 * model either directly or after a restart confirmation. Each onResume reports the resume and
 * signals view-model flows.
 */
package com.veltavik.ui.home.navigate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.Fragment
import app.di.MessengerApi as ChatHandler
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.compose.LocalDriverSeatingPosition
import com.veltavik.components.compose.LocalEventTracking as LocalEventTracker
import com.veltavik.kit.ui.dialog.CircuitDialog as CircuitOptimizingDialog
import com.veltavik.components.dialog.DialogFactory
import com.veltavik.components.formatters.LocalFormatters as LocalFormatter
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.BreakpointLayout
import com.veltavik.components.compose.buildFragmentComposeView
import com.veltavik.core.device.DriverSeatingPosition
import com.veltavik.ui.base.LocalViewModelFactory
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.ui.dialogs.speech.SpeechInputFragment
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.home.navigate.components.NavigateLayout
import com.veltavik.ui.home.navigate.components.mainsheet.header.rememberSearchFieldState
import com.veltavik.ui.home.navigate.components.rememberSheetSwitcherState
import com.veltavik.ui.search.SearchViewModel
import com.veltavik.utils.extensions.onFragmentResult
import com.veltavik.core.device.DeviceUtils
import device.RightHandDrive
import com.veltavik.kit.EventQueue
import analytics.EventDispatcher as EventTracker
import com.veltavik.components.formatters.UiFormatters
import app.insets.fillSystemWindows
import app.editroute.EditRouteInsetsListener as NavigateInsetsListener
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.di5.MapViewModelFactory as ViewModelFactory

class NavigateFragment(
  private val factory: ViewModelFactory,
  // The route printer (utils/printing); nothing in this screen reads it.
  private val printer: dagger.Lazy<*>,
  private val chat: ChatHandler,
  private val eventTracking: EventTracker,
  private val dialogFactory: DialogFactory,
  private val uiFormatters: UiFormatters,
  private val deviceUtils: DeviceUtils,
) : Fragment() {
  /**
   * Both view models come from the same injected factory, which is also provided to the
   * composition as LocalViewModelFactory.
   */
  private val navigateViewModel: NavigateViewModel by circuitViewModel(factory)
  private val searchViewModel: SearchViewModel by circuitViewModel(factory)

  private var dialog: CircuitOptimizingDialog? = null

  @Composable
  private fun Content(breakpoint: Breakpoint) {
    val navigateState = navigateViewModel.state.collectAsState()
    val page = navigateViewModel.currentPage
    val sheetState = navigateViewModel.sheetState.collectAsState()
    val searchFieldState = rememberSearchFieldState()
    val sheetSwitcherState = rememberSheetSwitcherState(page)
    val coroutineScope = rememberCoroutineScope()
    // Animates between 0 and 1 as the sheet expands or collapses, and the map receives this State
    // so it reads the in-between fraction rather than a jump.
    val sheetExpansion = animateFloatAsState(if (sheetState.value.isExpanded) 1f else 0f)

    // Keyed on Unit, so collection starts once when Content enters composition and stops when it
    // leaves; only ShowOptimizeOptions is acted on here, and other effects pass by.
    LaunchedEffect(Unit) {
      navigateViewModel.effects.collect { effect ->
        if (effect is NavigateEffect.ShowOptimizeOptions) {
          showOptimizationChoiceDialog(effect)
        }
      }
    }
    // A non-null transcript replaces the search query with the cursor placed after its last
    // character; focus returns to the search field even when the result is null.
    onFragmentResult(SpeechInputFragment.speechResultKey) { result ->
      if (result != null) searchViewModel.onQueryChanged(TextFieldValue(result, TextRange(result.length)))
      searchFieldState.focusRequester.requestFocus()
    }
    // Only the StopDetails page intercepts back, and on every other page the system back behaviour
    // applies.
    BackHandler(enabled = page is NavigationPage.StopDetails) {
      navigateViewModel.onBackPressed()
    }
    // Keyed on the State object, so the same lambda is reused across recompositions; it ignores
    // the page it is given and reads the sheet's expansion at call time.
    val isSheetExpanded = remember(sheetState) {
      { _: NavigationPage -> sheetState.value.isExpanded }
    }

    // Arguments are positional, so their order must match NavigateLayout's parameters; the final
    // lambda opens the routes drawer.
    NavigateLayout(
      sheetSwitcherState,
      breakpoint,
      isSheetExpanded,
      {},
      { modifier -> NavigateHeader(breakpoint, searchFieldState, navigateViewModel, modifier) },
      { modifier -> NavigateSheets(sheetSwitcherState, breakpoint, coroutineScope, navigateViewModel, modifier) },
      { modifier ->
        NavigateMap(
          breakpoint,
          sheetExpansion,
          navigateState,
          sheetState,
          modifier
        )
      },
      { openDrawer() },
    )
  }

  private fun openDrawer() {
    // The fragment must be hosted by a HomeFragment, because the cast throws for any other parent
    // or none; a null drawer just skips opening.
    val drawer = (parentFragment as HomeFragment).routesDrawer
    if (drawer != null) {
      val materialDrawer = drawer.materialDrawer
      materialDrawer.drawerLayout.openDrawer(materialDrawer.slider)
    }
  }

  private fun showOptimizationChoiceDialog(effect: NavigateEffect.ShowOptimizeOptions) {
    // The offered list is types followed by options. For example, with types [A, B] and options
    // [C], picking C asks for restart confirmation first, while A or B is applied at once. Every
    // pick is tracked before branching.
    dialogFactory.showOptimizeTypeChoice(
      requireContext(),
      effect.type,
      effect.types + effect.options
    ) { optimizationChoice ->
      eventTracking.dispatch(DriverEvents.ReoptimizeDialogAction(optimizationChoice))
      // A value present in both lists takes this confirmation path.
      if (effect.options.contains(optimizationChoice)) {
        dialogFactory.showConfirmRestartRouteDialog(
          requireContext(),
          onRestart = {
            navigateViewModel.optimisationRequestConfirmed(optimizationChoice)
          },
          onCancel = {
            navigateViewModel.optimisationChoiceCancelled(effect)
          }
        )
      } else {
        navigateViewModel.performOptimise(optimizationChoice)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ) = buildFragmentComposeView(requireContext()) {
    CompositionLocalProvider(
      LocalFormatter provides uiFormatters,
      // The seating side follows the device's country
      LocalDriverSeatingPosition provides (if (RightHandDrive.countryCodes.contains(deviceUtils.countryCode()))
          DriverSeatingPosition.RightSideOfVehicle
        else
          DriverSeatingPosition.LeftSideOfVehicle),
      LocalEventTracker provides eventTracking,
      LocalViewModelFactory provides factory
    ) {
      BreakpointLayout(Modifier.fillMaxSize()) { Content(it) }
    }
  }.apply {
    fillSystemWindows(true)
    // Keeps the display awake while this view is shown.
    keepScreenOn = true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.setOnApplyWindowInsetsListener(NavigateInsetsListener(this, view))
  }

  override fun onResume() {
    super.onResume()
    // Inside apply, unqualified members resolve to the view model, but eventTracking is still the
    // fragment's field.
    navigateViewModel.apply {
      eventTracking.track(DriverEvents.NavigateResumed)
      if (triggerNavigationAfterChathead) {
        triggerNavigationAfterChatheadPermission()
      }
      // Notify the view model that we have resumed/or refocused
      undoRequested.tryEmit(Unit)

      navigationPaywallController.actions.tryEmit(Unit)
    }
  }

}
