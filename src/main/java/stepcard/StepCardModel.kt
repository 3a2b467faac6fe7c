/*
 * Holds everything one step card draws as plain immutable values. The card reads them through the
 * alias getters below, and each alias returns a constructor field unchanged, so a field and its
 * alias never disagree.
 */
package stepcard

import app.stop.detail.ChipDescription
import app.stop.detail.StopProperties
import app.text.TextResource
import com.veltavik.components.steps.StepBadge
import markers.StepMarkerStyle

/**
 * What a step card ([com.veltavik.components.steps.StepCard]) shows: its marker, its address, its
 * chips and inline details, and whether it is selected in multi-selection.
 */
data class StepCardModel(
    val cardIcon: StepBadge,
    val tint: StepMarkerStyle,
    val title: TextResource,
    val subtitle: TextResource?,
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val chips: List<ChipDescription>,
    val accent: Boolean,
    val isHighlighted: Boolean,
    val position: Int,
    val isDone: Boolean,
    val details: StopProperties = StopProperties(emptyList()),
    val detailsExpanded: Boolean = false,
    val detailsLines: Int = Int.MAX_VALUE,
    val addressMaxLines: Int = 3,
) {
    // The names the card reads the same values under.
    val addressLineOne: TextResource get() = title
    val addressLineTwo: TextResource? get() = subtitle
    val icon: StepBadge get() = cardIcon
    val iconColor: StepMarkerStyle get() = tint
    /**
     * selectionMode returns isEnabled and isSelected returns isChecked, so a card in
     * multi-selection is built with isEnabled true and its pick in isChecked.
     */
    val selectionMode: Boolean get() = isEnabled
    val isSelected: Boolean get() = isChecked
    val isFaded: Boolean get() = isDone
}
