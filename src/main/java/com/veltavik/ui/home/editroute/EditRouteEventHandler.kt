/*
 * Turns each UiEffect emitted for the edit-route screen into an action on the fragment:
 * navigating, starting an intent, or showing one of several dialogs. EditRouteEventsCollector
 * creates one handler and passes every collected effect to onEvent. Dialog results go to small
 * callback objects that take the fragment, its view model or the effect itself, and some cancel
 * listeners send UiEvent.TerminateOptimizationFlow back to the view model. The optimizing dialog
 * is the one piece of state carried between effects: ShowOptimizingDialog stores it on the
 * fragment and CloseOptimizingDialog reads it back.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.api.optimize.OptimizationError
import com.veltavik.components.dialog.UnreachableStopsDialog
import com.veltavik.core.entity.OptimizeType
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.kit.ui.extensions.navigateToDirections
import com.veltavik.kit.ui.extensions.navigateToId
import com.veltavik.ui.home.editroute.components.dialogs.InternalNavigationWelcomeDialog
import com.eltavo.route_optimiser.R
import dialog.OptimizingDialog
import app.editroute.UiEffect
import route.navigation.AppNavDirections

class EditRouteEventHandler(
    private val fragment: EditRouteFragment
) {
    /**
     * Branches call requireContext or requireActivity, which throw when the fragment is not
     * attached, so this must run while the fragment's lifecycle is active, as the collector
     * arranges.
     */
    fun onEvent(event: UiEffect) {
        when (event) {
            is UiEffect.ShowEditStopWindow -> {
                fragment.navigateToDirections(AppNavDirections.actionEditStop(event.stop))
            }

            is UiEffect.DismissAll -> fragment.dialogFactory.showReoptimiseRemainingStops(
                fragment.requireContext(),
                onResult = EditRouteFragmentReoptimiseRemainingStops(fragment)
            ).setOnCancelListener {
                // Backing out of the reoptimise dialog, rather than answering it, ends the
                // optimization flow in the view model.
                fragment.viewModel().onEvent(UiEvent.TerminateOptimizationFlow)
            }

            is UiEffect.ShowReoptimiseDialog -> fragment.showOptimizationChoiceDialog(event)

            is UiEffect.OpenIntent -> fragment.startActivity(event.intent)
            is UiEffect.Reload -> fragment.dialogFactory.showChooseNavigationApp(
                fragment.requireContext(),
                onGoogleMaps = EditRouteFragmentChooseGoogleMaps(fragment.viewModel()),
                onOtherApp = EditRouteFragmentChooseOtherNavigationApp(fragment)
            )

            is UiEffect.ShowOptimisationError -> when (val error = event.error) {
                is OptimizationError.StopIssue.CannotFindRoad,
                is OptimizationError.StopIssue.ConnectionNotFound,
                is OptimizationError.CannotCreateRoute -> {
                    // Two stop errors and the route-creation error share one unreachable-stops
                    // dialog with no callbacks.
                    UnreachableStopsDialog(fragment.requireContext()).show()
                }

                is OptimizationError.CannotCreateFromStartLocation -> {
                    CircuitDialog(fragment.requireContext()).apply {
                        setTitleRes(R.string.optimisation_error_current_location_title)
                        setDescriptionRes(R.string.optimisation_error_current_location_message)
                        setPrimaryButton(R.string.ok)
                    }.show()
                }

                is OptimizationError.BadTimeWindows -> {
                    CircuitDialog(fragment.requireContext()).apply {
                        setTitleRes(R.string.optimisation_error_cant_create_route_title)
                        setDescriptionRes(R.string.optimisation_error_cant_create_route_message)
                        setPrimaryButton(R.string.ok)
                    }.show()
                }

                is OptimizationError.Network -> {
                    // Network errors offer a retry, and the retry callback is handed the whole
                    // effect, not only the error.
                    fragment.dialogFactory.showNetworkingErrorRetry(
                        fragment.requireContext(),
                        EditRouteFragmentNetworkErrorRetry(fragment, event)
                    )
                }

                is OptimizationError.NotEnoughStops -> {
                    val context = fragment.requireContext()
                    // A route with a start or end set gets the start/end variant of the message;
                    // otherwise the plain one.
                    val descriptionRes = if (error.hasStartOrEnd) {
                        R.string.optimisation_error_add_at_least_start_end_message
                    } else {
                        R.string.optimisation_error_add_at_least_message
                    }
                    CircuitDialog(context).apply {
                        setTitleRes(R.string.optimisation_error_add_at_least_title)
                        setDescriptionRes(descriptionRes)
                        setPrimaryButton(R.string.ok)
                        // Unlike the other error dialogs built here, this one is explicitly made
                        // cancelable.
                        setCancelable(true)
                    }.show()
                }

                is OptimizationError.Timeout,
                is OptimizationError.Unknown -> {
                    // Timeouts and unknown errors get one dialog with both a retry and a
                    // contact-support action.
                    fragment.dialogFactory.showOptimisationError(
                        fragment.requireContext(),
                        onRetry = EditRouteFragmentOptimisationErrorRetry(fragment, event),
                        onContactSupport = ShowOptimisationErrorAction(fragment)
                    )
                }
            }

            is UiEffect.Retry -> fragment.dialogFactory.showUseNotification(
                fragment.requireContext(),
                onConfirm = EditRouteFragmentConfirmNotificationsPrompt(fragment)
            )

            is UiEffect.ShowOptimizingDialog -> {
                // Cancel any dialog left from an earlier effect so repeated effects do not stack
                // dialogs and the stored reference points at the newest one.
                fragment.optimizingDialog?.cancel()

                val optimizingDialog = OptimizingDialog(fragment.requireContext())
                val action = event.type
                val stopCount = event.stopCount

                // Partial reoptimisations (keep next stops, skip reorder) show two steps; every
                // other type uses the dialog's default steps.
                optimizingDialog.steps = when (action) {
                    OptimizeType.REMAINING_KEEP_NEXT_STOPS,
                    OptimizeType.SKIP_REORDER -> listOf(
                        R.string.optimizing_analysing,
                        R.string.optimizing_creating
                    )

                    else -> optimizingDialog.defaultSteps
                }
                // Order matters: personalising is checked first, so a personalising run with
                // SKIP_REORDER still gets the personalising title.
                val titleResId = when {
                    event.personalising -> R.string.optimizing_wizard_personalising_title
                    action == OptimizeType.REMAINING_KEEP_NEXT_STOPS ||
                            action == OptimizeType.SKIP_REORDER -> R.string.adjusting_route_title

                    else -> R.string.optimizing_route_title
                }
                optimizingDialog.title = optimizingDialog.context.resources.getString(titleResId)
                // RESTART_ROUTE gets a 5000 ms progress animation; every other type gets 2000 ms.
                optimizingDialog.progressDuration =
                    if (action == OptimizeType.RESTART_ROUTE) 5000L else 2000L
                // Text timing grows by 60 ms per stop on top of 5000 ms, e.g. 50 stops gives 5000
                // + 3000 = 8000 ms.
                optimizingDialog.textDuration = 5000L + stopCount * 60L
                // Any dismissal of this dialog is reported back to the view model as
                // OptimizingDialogDismissed.
                optimizingDialog.setOnDismissListener {
                    fragment.viewModel().onEvent(
                        UiEvent.OptimizingDialogDismissed
                    )
                }
                optimizingDialog.show()
                // Kept on the fragment so CloseOptimizingDialog and the next ShowOptimizingDialog
                // can reach it.
                fragment.optimizingDialog = optimizingDialog
            }

            is UiEffect.CloseOptimizingDialog -> {
                // Nothing happens if no optimizing dialog has been stored.
                fragment.optimizingDialog?.apply {
                    // An immediate close, or one while the dialog is already closing, dismisses at
                    // once instead of restarting the animations.
                    if (event.immediate || isClosing) {
                        dismiss()
                    } else {
                        // Finish the progress animation from where it is now, over at least 800 ms.
                        var duration = progressDuration - progressAnimator.currentPlayTime
                        if (duration < 0) duration = 0
                        // Example: with progressDuration 2000 and 1500 ms already played, 500
                        // remains and is raised to 800; with 500 played, 1500 remains unchanged.
                        if (duration < 800) duration = 800

                        startAnimator(progressAnimator, duration)
                        // The text animation gets three quarters of that time, e.g. 800 gives 600
                        // ms and 1500 gives 1125 ms.
                        startAnimator(textAnimator, (duration * .75).toLong())
                        // The dialog is not dismissed here; only its pending flag is set after
                        // both animators are restarted.
                        isDismissPending = true
                    }
                }
            }

            is UiEffect.Cancel -> {
                // The overlay-permission dialog sends its cancel to EditRouteCancelListener
                // instead of an inline lambda.
                fragment.dialogFactory.showGrantSystemOverlay(
                    fragment.requireContext(),
                    onGrant = EditRouteFragmentGrantOverlayPermission(fragment)
                ).setOnCancelListener(
                    EditRouteCancelListener(fragment)
                )
            }

            is UiEffect.ShowDeliveryFlow -> {
                fragment.navigateToDirections(
                    AppNavDirections.actionDelivery(event.args)
                )
            }

            is UiEffect.ShowConfirmDeleteProofDialog -> {
                // This dialog is built with the activity rather than the fragment's context.
                val activity = fragment.requireActivity()
                fragment.dialogFactory.showDeleteProofDialog(
                    activity,
                    onConfirm = EditRouteFragmentConfirmDeleteProof(fragment, event)
                )
            }

            is UiEffect.Confirm -> fragment.navigateToId(R.id.action_load_vehicle)

            is UiEffect.Back -> fragment.navigateToId(R.id.action_setup)

            is UiEffect.Refresh -> fragment.internalNavigationManager
                .showWarning(
                    fragment.requireActivity(),
                    onResult = EditRouteFragmentDismissInternalNavigationWarning(fragment)
                )

            is UiEffect.Undo -> {
                // Accepting goes straight to the view model, choosing a different app goes through
                // the fragment, and cancelling ends the optimization flow as the reoptimise dialog
                // does.
                InternalNavigationWelcomeDialog(
                    fragment.requireActivity(),
                    onAcceptClick = EditRouteFragmentAcceptInternalNavigationTerms(
                        fragment.viewModel(),
                    ),
                    onDifferentAppClick = EditRouteFragmentChooseDifferentNavigationApp(fragment),
                ).apply {
                    setOnCancelListener {
                        fragment.viewModel().onEvent(UiEvent.TerminateOptimizationFlow)
                    }
                }
                    .show()
            }

            is UiEffect.ShowConfirmAddMapStopDialog -> {
                CircuitDialog(fragment.requireContext()).apply {
                    setTitleRes(R.string.add_stop_reoptimize_dialog_title)
                    setDescriptionRes(R.string.add_stop_reoptimize_dialog_subtitle)
                    // Only the primary button carries a callback, which receives the effect; the
                    // secondary Cancel button is set with no listener.
                    setPrimaryButton(
                        R.string.add_stop,
                        listener = EditRouteFragmentConfirmAddMapStop(fragment, event),
                    )
                    setSecondaryButton(R.string.cancel)
                }.show()
            }

            is UiEffect.ShowDuplicateStopWarningDialog -> {
                // The duplicate-stop callback is also handed the whole effect.
                fragment.dialogFactory.showDuplicateStopWarningDialog(
                    fragment.requireContext(),
                    EditRouteFragmentConfirmDuplicateStop(fragment, event)
                )
            }
        }
    }
}
