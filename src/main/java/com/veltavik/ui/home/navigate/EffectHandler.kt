/*
 * Turns each NavigateEffect into a UI action on the fragment: a navigation, an activity start, or
 * a dialog whose callbacks report back through fragment methods. Optimization failures are sorted
 * by error type into dedicated dialogs. When optimization starts, a progress dialog is created and
 * stored in the fragment's optimizingDialog field. A later finish effect reads that field to
 * dismiss the dialog or clean it up, and starting again cancels any dialog still held.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.api.optimize.OptimizationError
import com.veltavik.components.dialog.UnreachableStopsDialog
import com.veltavik.core.entity.OptimizeType
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.kit.ui.extensions.navigateTo
import com.veltavik.kit.ui.extensions.navigateToAction
import com.eltavo.route_optimiser.R
import directions.NavigationAction
import navigation.NavigateEffect
import optimizing.OptimizingDialog

internal fun NavigateFragment.handleEvent(effect: NavigateEffect) = when (effect) {
    is NavigateEffect.StopSelected -> navigateTo(
        NavigationAction.OpenStop(effect.stopId)
    )
    is NavigateEffect.OpenSetup -> navigateToAction(R.id.action_setup)
    is NavigateEffect.OpenLoadVehicle -> navigateToAction(R.id.action_load_vehicle)
    is NavigateEffect.ShowRetryDialog -> dialogFactory.showRetryDialog(
        requireContext(),
        { onRetryNavigation(dismissReason = RetryDialog.DismissReason.DialogButton) }
    ).also {
        // Back or outside cancel is reported with DismissReason.Back, while the dialog's button
        // reports DialogButton, so the two ways of closing stay distinguishable.
        it.setOnCancelListener {
            onRetryNavigation(dismissReason = RetryDialog.DismissReason.Back)
        }
    }
    is NavigateEffect.ShowSheet -> showOptimizationChoiceDialog(effect)
    is NavigateEffect.StartActivity -> {
        startActivity(effect.intent)
    }
    is NavigateEffect.ShowConfirmDialog -> dialogFactory.showConfirmDialog(
        requireContext(),
        { onConfirmDialog() },
        { onCancelDialog() }
    )
    is NavigateEffect.ShowActivityDialog -> dialogFactory.showActivityDialog(
        requireActivity(),
        { onActivityDialog(action = effect.action) },
    )
    is NavigateEffect.ShowErrorDialog -> dialogFactory.showErrorDialog(
        requireContext(),
        { onErrorDialog() },
    )
    is NavigateEffect.ShowPromptDialog -> dialogFactory.showPromptDialog(
        requireContext(),
        { onPromptDialog() }
    ).also {
        // Cancelling the prompt goes to onCancelDialog, the same callback the confirm dialog uses
        // for its second action.
        it.setOnCancelListener {
            onCancelDialog()
        }
    }
    is NavigateEffect.DeliveryOpened -> navigateTo(
        NavigationAction.OpenDelivery(effect.deliveryId)
    )
    is NavigateEffect.OptimizationStarted -> showOptimizationStarted(effect)
    is NavigateEffect.OptimizationFinished -> finishOptimization(effect)
    is NavigateEffect.OptimizationFailed -> showOptimisationError(effect)
}

private fun NavigateFragment.showOptimisationError(
    effect: NavigateEffect.OptimizationFailed
) {
    // Road and route-building failures share the unreachable-stops dialog. Timeout and Unknown
    // offer both retry and give up, Network offers only retry, and each retry passes the failed
    // effect back.
    when (effect.error) {
        is OptimizationError.StopIssue.CannotFindRoad,
        is OptimizationError.StopIssue.ConnectionNotFound,
        is OptimizationError.CannotCreateRoute -> {
            UnreachableStopsDialog(requireContext()).show()
        }
        is OptimizationError.Timeout,
        is OptimizationError.Unknown -> dialogFactory.showOptimisationErrorDialog(
            requireContext(),
            { onOptimisationRetry(effect) },
            { onOptimisationError() },
        )
        is OptimizationError.Network -> dialogFactory.showNetworkErrorDialog(
            requireContext(),
            { onOptimisationRetry(effect) }
        )
        is OptimizationError.CannotCreateFromStartLocation -> {
            CircuitDialog(requireContext()).apply {
                title(R.string.optimisation_error_current_location_title)
                message(R.string.optimisation_error_current_location_message)
                positiveButton(R.string.ok)
                show()
            }
        }
        is OptimizationError.BadTimeWindows -> {
            CircuitDialog(requireContext()).apply {
                title(R.string.optimisation_error_cant_create_route_title)
                message(R.string.optimisation_error_cant_create_route_message)
                positiveButton(R.string.ok)
                show()
            }
        }
        is OptimizationError.NotEnoughStops -> {
            // hasStartOrEnd only chooses between two message resources; the title and OK button
            // stay the same.
            val message =
                if (effect.error.hasStartOrEnd)
                    R.string.optimisation_error_add_at_least_start_end_message
                else
                    R.string.optimisation_error_add_at_least_message
            CircuitDialog(requireContext()).apply {
                title(R.string.optimisation_error_add_at_least_title)
                message(message)
                positiveButton(R.string.ok)
                // Of the dialogs here, only this one sets cancelable explicitly, and it is shown
                // after apply rather than inside it.
                setCancelable(true)
            }.show()
        }
    }
}

private fun NavigateFragment.showOptimizationStarted(
    effect: NavigateEffect.OptimizationStarted
) {
    // A dialog left over from an earlier start is cancelled first, so the field never points at a
    // stale dialog.
    optimizingDialog?.cancel()
    OptimizingDialog(requireContext()).apply {
        // SKIP_REORDER gets its own two steps; every other type uses defaultSteps.
        steps = when (effect.type) {
            OptimizeType.SKIP_REORDER ->
                listOf(R.string.optimizing_analysing, R.string.optimizing_creating)
            else ->
                defaultSteps
        }

        // The wizard flag is checked first, so a wizard run with SKIP_REORDER still gets the
        // wizard title, not the adjusting title.
        title = context.resources.getString(
            when {
                effect.wizard -> R.string.optimizing_wizard_personalising_title
                effect.type == OptimizeType.REMAINING_KEEP_NEXT_STOPS ||
                        effect.type == OptimizeType.SKIP_REORDER ->
                    R.string.adjusting_route_title
                else -> R.string.optimizing_route_title
            }
        )

        // Configure the animation for this step
        stepDuration = if (effect.type == OptimizeType.RESTART_ROUTE) 5000L else 2000L
        // The wait grows by 60 per stop on top of a 5000 base; for example, 100 stops gives
        // 100*60+5000 = 11000.
        maxWaitDuration = effect.stopCount * 60L + 5000L

        // Dismissal of the progress dialog is reported through onOptimisationError.
        setOnDismissListener {
            onOptimisationError()
        }

        show()
    }.also {
        // The dialog is stored only after show, for finishOptimization and the next start to use.
        optimizingDialog = it
    }
}

private fun NavigateFragment.finishOptimization(
    effect: NavigateEffect.OptimizationFinished
) {
    // With no stored dialog the finish effect does nothing.
    val dialog = optimizingDialog ?: return
    // The dialog is dismissed on success or when it was already cancelled; a failure while it is
    // still active only calls cleanup, leaving it open.
    if (effect.success || dialog.isCancelled) {
        dialog.dismiss()
    } else {
        dialog.cleanup()
    }
}
