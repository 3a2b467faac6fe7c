package com.veltavik.ui.home.editroute

/** What the planning screen's effect handler tells its view model about the dialogs it shows. */
sealed class UiEvent {
    /** The optimising progress dialog closed, by the driver or by a close effect. */
    object OptimizingDialogDismissed : UiEvent()

    /** A prompt of the optimise or navigation flow was cancelled: nothing more runs for it. */
    object TerminateOptimizationFlow : UiEvent()
}
