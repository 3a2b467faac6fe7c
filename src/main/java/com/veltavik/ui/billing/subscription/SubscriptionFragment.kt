/*
 * Hosts the subscription screen as a Compose view backed by a view model built from the injected
 * factory. The Compose content reads the view model's state and sends taps back to it. One-off
 * events return through onEvent, which opens a URI, shows a dialog, shows a toast or pops the back
 * stack. Scroll tracking skips the view model and goes straight to the event dispatcher.
 * Transitions are set in onCreateView, before the view exists, and later dropped in onViewCreated.
 */
package com.veltavik.ui.billing.subscription

import analytics.EventDispatcher
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.compose.buildFragmentComposeView
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.kit.ui.extensions.applyLightStatusBar
import com.veltavik.kit.ui.extensions.launchInViewLifecycle
import com.veltavik.kit.ui.extensions.navigateBackOrFinish
import com.veltavik.kit.ui.extensions.openUriFromFragment
import com.veltavik.kit.ui.extensions.showFragmentToastResource
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.base.circuitViewModel
import com.eltavo.route_optimiser.R
import app.di5.MapViewModelFactory
import app.billing.subscription.SubscriptionEvent
import insets.makeOverlaySafe
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import app.transition.ClearEnterTransitionListener
import app.transition.ScaleFadeTransitions
import app.window.setStatusBarColor

class SubscriptionFragment(
    factory: MapViewModelFactory,
    val eventTracking: EventDispatcher
) : Fragment() {
    /**
     * Obtained through circuitViewModel using the factory passed to the constructor.
     */
    private val viewModel: SubscriptionViewModel by circuitViewModel(factory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        enterTransition = ScaleFadeTransitions.ScaleFadeVisibility().addListener(
            ClearEnterTransitionListener(this)
        )
        exitTransition = ScaleFadeTransitions.ScaleOutVisibility()
        reenterTransition = ScaleFadeTransitions.ScaleInVisibility()

        // With a zero duration, the enter transition is postponed and then allowed to start at
        // once.
        postponeEnterTransition(0, TimeUnit.MILLISECONDS)

        return buildFragmentComposeView(requireContext()) {
            SubscriptionContent()
        }
    }

    @Composable
    private fun SubscriptionContent() {
        // State is collected as Compose state, so each new value recomposes the screen; back
        // navigation and scroll analytics are handled here, and the other callbacks go to the view
        // model.
        SubscriptionScreen(
            viewModel.state.collectAsState().value,
            viewModel::tappedPrimaryButton,
            viewModel::tappedSecondaryButton,
            viewModel::tappedCategory,
            { navigateBackOrFinish() },
            { eventTracking.dispatch(DriverEvents.ScrolledSubscriptionActivity) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These status bar and inset calls need the created view, which is why they sit here
        // rather than in onCreateView.
        view.setStatusBarColor(Color.TRANSPARENT)
        view.makeOverlaySafe(true)
        view.applyLightStatusBar(true)

        // Clear the enter transition shortly after the view has been created.
        launchInViewLifecycle {
            // The coroutine is tied to the view lifecycle, so it is cancelled if the view is
            // destroyed within these 300 ms.
            delay(300)
            enterTransition = null
        }

        // Collection is bound to viewLifecycleOwner, so onEvent runs only while the view lifecycle
        // is active.
        viewModel.events().collectWithLifecycle(viewLifecycleOwner, ::onEvent)
    }

    private fun onEvent(event: SubscriptionEvent) {
        when (event) {
            is SubscriptionEvent.OpenUri -> {
                openUriFromFragment(uri = event.uri, inCustomTab = true)
            }
            is SubscriptionEvent.Dismiss -> {
                // The dialog's primary button opens a fixed URI outside a custom tab; the
                // secondary button only carries a cancel label and sets no action.
                val circuitDialog = CircuitDialog(requireContext()).also {
                    it.setTitleRes(R.string.teams_app_required_dialog_title)
                    it.setDescriptionRes(R.string.teams_app_required_dialog_message)
                    it.setPrimaryButton(R.string.teams_app_required_dialog_button) {
                        openUriFromFragment(
                            uri = Uri.parse("https://play.google.com/store/apps/details?id=com.veltavik.team"),
                            inCustomTab = false
                        )
                    }
                    it.setSecondaryButton(R.string.cancel)
                }
                circuitDialog.show()
            }
            is SubscriptionEvent.Done -> {
                // Removes this screen from the navigation back stack.
                findNavController().popBackStack()
            }
            is SubscriptionEvent.Toast -> {
                showFragmentToastResource(event.res)
            }
        }
    }
}
