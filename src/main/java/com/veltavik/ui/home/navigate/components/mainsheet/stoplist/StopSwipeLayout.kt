/*
 * Wraps a stop row in a swipeable box whose start and end swipe actions come from the stop model's
 * swipe configuration. Each configured side is drawn as one icon-and-label action. Completing a
 * swipe runs performSwipeAction, which maps the configured SwipeAction to the matching
 * StopItemListener callback and marks status changes as swipe-triggered.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.stoplist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.kit.compose.theme.LocalColors
import com.veltavik.kit.compose.theme.LocalTypography
import com.veltavik.ui.home.navigate.StopListKey
import me.saket.swipe.SwipeableActionsBox
import app.swipe.SwipeAction
import stops.StopItemListener
import stops.StopItemModel
import androidx.compose.ui.res.painterResource
import resources.resolveColor
import resources.resolveString
import swipe.SwipeActionItem
import kotlin.collections.emptyList

@Composable
fun StopSwipeLayout(
    model: StopItemModel,
    listener: StopItemListener,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val layout = model.swipeConfig
    val height = 64.dp
    val backgroundColor = LocalColors.current.surface.secondary.main
    // A side whose configured action is null gets an empty list, so no action is offered in that
    // direction. Below the 64dp threshold the secondary surface color shows behind the row instead
    // of the action background.
    SwipeableActionsBox(
        modifier = modifier,
        startActions = layout.start?.toSwipeActions {
            performSwipeAction(model.key, layout.start, listener)
        } ?: emptyList(),
        endActions = layout.end?.toSwipeActions {
            performSwipeAction(model.key, layout.end, listener)
        } ?: emptyList(),
        swipeThreshold = height,
        backgroundUntilSwipeThreshold = backgroundColor,
        content = { content() },
    )
}

private fun performSwipeAction(
    stopKey: StopListKey,
    swipeAction: SwipeAction,
    listener: StopItemListener,
) {
    // Only the calls that mark a status (done or failed) take this SWIPE source; Edit, Remove and
    // Configure pass none.
    val trackedVia = TrackedViaType.SWIPE
    when (swipeAction) {
        SwipeAction.Done -> listener.onMarkDone(stopKey, trackedVia)
        // Done and Delivered both go through onMarkDone, so either one has the same effect on the
        // stop.
        SwipeAction.Delivered -> listener.onMarkDone(stopKey, trackedVia)
        SwipeAction.Edit -> listener.onEdit(stopKey)
        SwipeAction.Failed -> listener.onMarkFailed(stopKey, trackedVia)
        SwipeAction.Remove -> listener.onRemove(stopKey)
        // Configure does not use stopKey; it opens the swipe settings rather than acting on this
        // stop.
        SwipeAction.Configure -> listener.onConfigureSwipes()
    }
}

@Composable
private fun SwipeAction.toSwipeActions(
    onAction: () -> Unit
): List<SwipeActionItem> {
    // The icon is tinted with the action's content color and sits above its label, while the
    // container color fills the revealed background.
    val item = SwipeActionItem(
        action = onAction,
        icon = {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    tint = resolveColor(content)
                )
                Text(
                    text = resolveString(labelRes),
                    style = LocalTypography.current.body.small,
                    color = resolveColor(labelColor)
                )
            }
        },
        background = resolveColor(container),
    )
    // Exactly one item is returned for each side that has a configured action.
    return listOf(item)
}
