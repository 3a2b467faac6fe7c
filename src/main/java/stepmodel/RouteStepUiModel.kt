/*
 * Declares the immutable values that describe one step-list row and its parts. RouteStepUiModel
 * carries the row's texts, marker, ETA and flags, with its two buttons held as a StepActions and
 * its connector lines as StepConnector values. A StepConnector is Regular or Emphasized and always
 * carries a Color, which is Neutral, Highlighted or a colour taken from a stop. All are data
 * classes or objects, so two rows built from the same values compare equal.
 */
package stepmodel

import androidx.annotation.AttrRes
import app.stop.detail.ChipDescription
import app.stop.detail.StopProperties
import app.text.TextResource
import com.veltavik.components.steps.StepBadge
import com.veltavik.ui.home.editroute.components.mainsheet.steplist.StepAction
import com.veltavik.ui.home.editroute.steplist.RouteStepListKey
import com.veltavik.ui.home.editroute.steplist.SkippedUiModel
import com.veltavik.ui.home.editroute.steplist.TrailingStepIcon
import markers.StepMarkerStyle
import routelist.RouteStepItem

/**
 * One row of the route's step list, a stop or a break, as `RouteStepUiModelFormatter` builds it.
 */
data class RouteStepUiModel(
    override val key: RouteStepListKey,
    val addressLine: TextResource,
    val postcodeLine: TextResource,
    val hasHighlightedTag: Boolean,
    val backgroundColor: StepMarkerStyle,
    val stepContent: StepBadge,
    val etaFormatted: String?,
    val stepIcon: TrailingStepIcon,
    val chips: StopProperties,
    val showTimeWindow: StepActions,
    val stepIndicatorColor: StepConnector?,
    val notchModel: StepConnector?,
    val prominentEta: Boolean,
    val showEtaPlaceholder: Boolean,
    val isNextStep: Boolean,
    val isHighlighted: Boolean,
    val maxAddressLines: Int = 3,
    val stopChipsData: List<ChipDescription> = emptyList(),
    val skippedReason: SkippedUiModel? = null,
    val navigationAddress: String? = null,
    val isFocused: Boolean = false,
    val isSelectable: Boolean = false,
    val isSelected: Boolean = false,
    val isCollapsible: Boolean = true,
    val focusedLabel: TextResource? = null,
    val isEmphasized: Boolean = false,
) : RouteStepItem

/** The row's two buttons: the icon action and the text action; null where the row offers none. */
data class StepActions(val icon: StepAction?, val text: StepAction?)

/** The line joining a step's marker to its neighbour; emphasized lines are drawn stronger. */
sealed class StepConnector {
    /**
     * Declared on the base so that drawing code can read color from any connector without first
     * matching Regular or Emphasized.
     */
    abstract val color: Color

    data class Regular(override val color: Color) : StepConnector()
    data class Emphasized(override val color: Color) : StepConnector()

    sealed class Color {
        /**
         * Neutral and Highlighted are singletons with no data, so they compare by identity; only
         * OfStop varies.
         */
        object Neutral : Color()
        object Highlighted : Color()
        data class OfStop(@AttrRes val color: Int) : Color()
    }
}
