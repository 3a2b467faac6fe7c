/*
 * Holds the immutable display state for one stop row in the edit-route list. It covers its key,
 * two text lines, badge and tint, time, attempt, chips, properties, swipe actions, connector line
 * colours and several display flags. Text colour is derived from isFaded on each read. A companion
 * object holds the two shared brand colour resolvers.
 */
package app.editroute

import app.text.TextResource
import androidx.compose.runtime.Immutable
import app.stop.detail.ChipDescription
import app.stop.detail.StopProperties
import app.theme.AttrColorResolver
import app.theme.ColorResolver
import com.veltavik.core.entity.Attempt
import com.veltavik.ui.home.editroute.StopListKey
import com.eltavo.route_optimiser.R

@Immutable
data class StopUiModel(
    val key: StopListKey,
    val lineOne: TextResource,
    val lineTwo: TextResource,
    val isFaded: Boolean,
    val iconTint: ColorResolver,
    val icon: StopBadge,
    val time: String?,
    val attempt: Attempt = Attempt.PENDING,
    val skippedMessage: TextResource? = null,
    val properties: StopProperties = StopProperties(),
    val maxProperties: Int = Int.MAX_VALUE,
    val chips: List<ChipDescription> = emptyList(),
    val swipeActions: StopSwipeActions = StopSwipeActions(),
    val lineAboveColor: ColorResolver? = null,
    val lineBelowColor: ColorResolver? = null,
    val showDot: Boolean = false,
    val showDeleteButton: Boolean = false,
    val isSkipped: Boolean = false,
    val showDisclosureIcon: Boolean = false,
    val isNextStop: Boolean = false,
    val swipeRevealKey: String? = null,
) {
    /**
     * Built anew on every read: a faded row resolves fgDefaultMuted, and any other row resolves
     * fgDefaultNeutral.
     */
    val textColor
        get() = AttrColorResolver(
            attrId = if (isFaded) R.attr.fgDefaultMuted else R.attr.fgDefaultNeutral
        )

    /**
     * Shared resolvers created once for all rows, so callers can reuse them without allocating a
     * new AttrColorResolver per stop.
     */
    companion object {
        val brandMutedColor = AttrColorResolver(R.attr.fgBrandMuted)
        val brandNeutralColor = AttrColorResolver(R.attr.fgBrandNeutral)
    }
}
