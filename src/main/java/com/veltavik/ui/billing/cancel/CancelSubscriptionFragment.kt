/*
 * Shows the cancel screen with scale and fade transitions and binds its layout to a view model
 * obtained through the scoped factory. Each action the view model emits is turned into one of
 * several outcomes: navigation, a toast, a dialog, an intent or the retention offer. Dialog
 * buttons pass the user's choices back through the view model, so one action can lead to another.
 * For example, Finish can lead to Dismiss or to SendToSubscription.
 */
package com.veltavik.ui.billing.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentBindingDelegate
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.dialog.DialogFactory
import app.databinding3.FragmentCancelBinding
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.kit.ui.extensions.navigateBackOrFinish
import com.veltavik.kit.ui.extensions.navigateToDirections
import com.veltavik.kit.ui.extensions.showToastResource
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.utils.binding.bindToViewModel
import com.eltavo.route_optimiser.R
import app.di5.MapViewModelFactory
import app.billing.di.CancelSubscriptionAction
import androidx.fragment.app.FragmentDirections
import app.transition.ClearEnterTransitionListener
import app.transition.ScaleFadeTransitions.ScaleFadeVisibility
import app.transition.ScaleFadeTransitions.ScaleInVisibility
import app.transition.ScaleFadeTransitions.ScaleOutVisibility
import java.util.concurrent.TimeUnit

/**
 * Cancel subscription screen.
 */
class CancelSubscriptionFragment(
    factory: MapViewModelFactory,
    private val dialogFactory: DialogFactory,
) : Fragment() {
    private val layout by FragmentBindingDelegate(FragmentCancelBinding::inflate)
    private val viewModel: CancelSubscriptionViewModel by circuitViewModel(factory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        enterTransition = ScaleFadeVisibility().addListener(ClearEnterTransitionListener(this))
        exitTransition = ScaleOutVisibility()
        reenterTransition = ScaleInVisibility()
        // With a zero timeout, the postponed enter transition starts on the next main-thread turn
        // without waiting for an explicit start call.
        postponeEnterTransition(0L, TimeUnit.MILLISECONDS)
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing viewLifecycleOwner ties event handling to this view's lifetime rather than the
        // fragment's, so actions are handled while a view exists.
        viewModel.events().collectWithLifecycle(viewLifecycleOwner, ::onEvent)
        layout.bindToViewModel(viewModel)
        layout.toolbar.setNavigationOnClickListener {
            this@CancelSubscriptionFragment.navigateBackOrFinish()
        }
    }

    private fun onEvent(action: CancelSubscriptionAction) {
        when (action) {
            is CancelSubscriptionAction.Dismiss -> navigateBackOrFinish()
            is CancelSubscriptionAction.Toast -> requireContext().showToastResource(action.res, 1)
            is CancelSubscriptionAction.Finish -> {
                // OK does not navigate directly; it sends Dismiss through viewModel.sendEvent.
                // Resubscribe sends SendToSubscription the same way and also records that the
                // driver changed their mind.
                CircuitDialog(requireContext()).apply {
                    setTitleRes(R.string.subscription_cancelled_title)
                    setDescriptionRes(R.string.subscription_cancelled_description)
                    setPrimaryButton(R.string.ok) {
                        viewModel.sendEvent(CancelSubscriptionAction.Dismiss)
                    }
                    setSecondaryButton(R.string.resubscribe_button) {
                        viewModel.sendEvent(CancelSubscriptionAction.SendToSubscription())
                        viewModel.eventTracking.dispatch(DriverEvents.ChangedMindAfterCanceling)
                    }
                }.show()
            }

            is CancelSubscriptionAction.SendToSubscription ->
                navigateToDirections(
                    FragmentDirections.actionSubscription().setSku(action.sku),
                )

            is CancelSubscriptionAction.OpenIntent ->
                startActivity(action.intent)

            is CancelSubscriptionAction.ShowCancellationOffer -> {
                // Accepting is left to tappedAcceptOffer. Declining dispatches the ignored-offer
                // event before unsubscribe runs, so that event is recorded whatever unsubscribe
                // then does.
                dialogFactory.showCancellationOffer(
                    requireContext(),
                    action.discount,
                    {
                        viewModel.tappedAcceptOffer()
                    },
                    {
                        viewModel.eventTracking.dispatch(DriverEvents.IgnoringCancellationOffer)
                        viewModel.unsubscribe()
                    }
                )
            }
        }
    }
}
