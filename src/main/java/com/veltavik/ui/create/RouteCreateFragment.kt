/*
 * Hosts the route-creation Compose screen and reacts to one-off events from its view model. A
 * date-pick event opens a date picker. A finish event leaves this screen. The package-ID event
 * leaves and then opens the package label introduction. The fragment also sets its scale/fade
 * transitions, makes the system bars transparent over a themed background, and hides the keyboard
 * when stopped.
 */
package com.veltavik.ui.create

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.di5.MapViewModelFactory
import app.routecreate.di.DateSelectionListener
import routecreate.RouteCreateEvent
import app.transition.ClearEnterTransitionListener
import app.transition.ScaleFadeTransitions
import app.window.setNavigationBarColor
import app.window.setStatusBarColor
import app.insets.fillSystemWindows
import com.veltavik.components.compose.buildComposeView
import com.veltavik.kit.ui.extensions.applyLightStatusBar
import com.veltavik.kit.ui.extensions.popOrFinish
import com.veltavik.kit.ui.extensions.navigateToId
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.base.circuitViewModel
import com.google.android.material.datepicker.MaterialDatePicker
import com.eltavo.route_optimiser.R
import java.util.concurrent.TimeUnit

class RouteCreateFragment(
  factory: MapViewModelFactory,
) : Fragment() {

  val viewModel: RouteCreateViewModel by circuitViewModel(factory)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The listener is given this fragment so it can act when the enter transition runs.
    enterTransition = ScaleFadeTransitions.ScaleFadeVisibility().addListener(
      ClearEnterTransitionListener(this)
    )
    exitTransition = ScaleFadeTransitions.ScaleOutVisibility()
    reenterTransition = ScaleFadeTransitions.ScaleInVisibility()
    // A zero timeout means the enter transition is not left waiting for a later
    // startPostponedEnterTransition call.
    postponeEnterTransition(0, TimeUnit.MILLISECONDS)
    return buildComposeView(requireContext()) {
      // Back from the Compose screen uses the same pop-or-finish path as the Finish event.
      RouteCreateScreen(viewModel, onBack = { popOrFinish() })
    }
  }

  override fun onStop() {
    super.onStop()
    requireActivity().let {
      val inputMethodManager =
        it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      // When nothing has focus, a fresh View stands in so the call still gets a view to take a
      // window token from.
      val view = it.currentFocus ?: View(it)
      inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Collection is bound to the view lifecycle, so events are only handled while the view exists.
    viewModel.events().collectWithLifecycle(viewLifecycleOwner) {
      when (it) {
        is RouteCreateEvent.PickDate -> {
          // Confirming a date hands the selection to DateSelectionListener, which receives this
          // fragment.
          val constraintsBuilder =
            MaterialDatePicker.Builder.datePicker().build().apply {
              addOnPositiveButtonClickListener(
                DateSelectionListener(this@RouteCreateFragment)
              )
            }
          // Showing it through childFragmentManager ties the dialog to this fragment, and the
          // picker's toString serves as its tag.
          constraintsBuilder.show(childFragmentManager, constraintsBuilder.toString())
        }
        RouteCreateEvent.Finish -> {
          popOrFinish()
        }
        RouteCreateEvent.ShowPackageIdIntroduction -> {
          // This screen is popped first, and the introduction is then opened from the resulting
          // destination.
          popOrFinish()
          navigateToId(R.id.action_package_label_introduction)
        }
      }
    }
    // The background is taken from the theme's windowBackground, because the transparent bars let
    // content draw behind the system windows.
    view.setBackgroundColor(requireContext().resolveAttributeData(android.R.attr.windowBackground))
    view.setStatusBarColor(Color.TRANSPARENT)
    view.setNavigationBarColor(Color.TRANSPARENT)
    view.fillSystemWindows(true)
    view.applyLightStatusBar(true)
  }

}
