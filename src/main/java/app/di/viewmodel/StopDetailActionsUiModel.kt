/*
 * Immutable UI state for a stop detail sheet's actions: which buttons show, the navigate button's
 * state and the success button's text. DEFAULT hides every action and leaves navigate null.
 */
package app.di.viewmodel

import androidx.compose.runtime.Immutable
import app.text.TextResource

@Immutable
data class StopDetailActionsUiModel(
    val navigateButton: NavigateButtonState?,
    val showMarkRouteAsCompleted: Boolean,
    val showMakeNext: Boolean,
    val showDeliveryOptions: Boolean,
    val successButtonText: TextResource,
    val showOptionalNavigate: Boolean,
    val showEditStop: Boolean,
    val showEditEndLocation: Boolean,
    val showRemoveStop: Boolean,
    val showDuplicateStop: Boolean,
) {
    /**
     * Only mark-completed, navigate, delivery options and make-next count here. The optional
     * navigate, edit, remove and duplicate flags alone leave this false, while a non-null navigate
     * state counts even when Hidden.
     */
    val hasAnyAction: Boolean = showMarkRouteAsCompleted ||
            navigateButton != null ||
            showDeliveryOptions || showMakeNext

    sealed class NavigateButtonState {

        object Active: NavigateButtonState()

        object Hidden: NavigateButtonState()

        object Completed: NavigateButtonState()
    }

    companion object {
        val DEFAULT: StopDetailActionsUiModel = StopDetailActionsUiModel(
            navigateButton = null,
            showMarkRouteAsCompleted = false,
            showMakeNext = false,
            showDeliveryOptions = false,
            successButtonText = TextResource.EmptyText,
            showOptionalNavigate = false,
            showEditStop = false,
            showEditEndLocation = false,
            showRemoveStop = false,
            showDuplicateStop = false,
        )
    }
}
