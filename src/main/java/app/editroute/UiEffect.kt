/*
 * Lists the one-off effects the edit-route screen hands to its view as a sealed hierarchy, so a
 * handler can match every case in an exhaustive when. Data classes carry what each dialog, screen
 * or intent needs, while the objects are plain signals with no payload.
 */
package app.editroute

import android.content.Intent
import app.model.Stop
import com.veltavik.api.optimize.OptimizationError
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.StopId
import com.veltavik.kit.entity.Point
import com.veltavik.ui.delivery.DeliveryArgs

/** One-off effects for the view to carry out. */
sealed class UiEffect {
    data class ShowEditStopWindow(val stop: StopId) : UiEffect()
    data class OpenIntent(val intent: Intent) : UiEffect()

    data class ShowReoptimiseDialog(
        val selectedByDefault: OptimizeType,
        val options: List<OptimizeType>,
        val confirmDestructiveOptions: List<OptimizeType>,
    ) : UiEffect()

    /**
     * The address is nullable, so an optimisation error can be raised without one.
     */
    data class ShowOptimisationError(
        val error: OptimizationError,
        val type: OptimizeType,
        val address: Address?,
    ) : UiEffect()

    data class ShowOptimizingDialog(
        val type: OptimizeType,
        val stopCount: Int,
        val personalising: Boolean,
    ) : UiEffect()

    data class CloseOptimizingDialog(val immediate: Boolean) : UiEffect()

    data class ShowDeliveryFlow(
        val args: DeliveryArgs,
    ) : UiEffect()

    data class ShowConfirmDeleteProofDialog(
        val stop: Stop,
    ) : UiEffect()

    data class ShowDuplicateStopWarningDialog(
        val stopId: StopId
    ) : UiEffect()

    data class ShowConfirmAddMapStopDialog(
        val point: Point
    ) : UiEffect()

    /**
     * Each object is a singleton, so it compares equal only to itself.
     */
    object Back : UiEffect()
    object Cancel : UiEffect()
    object Refresh : UiEffect()
    object Confirm : UiEffect()
    object Retry : UiEffect()
    object Reload : UiEffect()
    object Undo : UiEffect()
    object DismissAll : UiEffect()

    /**
     * Because this getter returns the Cancel singleton, an effect equal to ShowOverlayPrompt
     * cannot be told apart from Cancel.
     */
    companion object {
        /**
         * The overlay-permission prompt that the navigation journey asks for; the effect handler
         * shows it for [Cancel].
         */
        val ShowOverlayPrompt: UiEffect get() = Cancel
    }
}
