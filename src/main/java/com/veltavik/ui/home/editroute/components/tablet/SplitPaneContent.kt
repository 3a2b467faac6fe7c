/*
 * Wraps the route-step details pane in an animated show and hide that follows a transition over
 * the selected RouteStepDetails, and hands its styling, drag state and content to
 * SplitPaneDetails.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Transition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.navigate.components.DragHandle
import pane.PaneState

internal class SplitPaneContent(
    private val transition: Transition<EditRoutePage.RouteStepDetails?>,
    private val shape: Shape,
    private val borderStroke: BorderStroke,
    private val dragState: PaneState,
    private val content: @Composable (EditRoutePage.RouteStepDetails, () -> Float, PaneState, DragHandle) -> Unit
) {

    @Composable
    operator fun invoke() {
        // The pane is visible whenever the transition's state is non-null. It expands vertically
        // on entry and shrinks vertically on exit, so clearing the selection animates it away.
        AnimatedVisibility(
            transition = transition,
            visible = { it != null },
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // The same transition goes inside, so the details content can still read the step
            // while the exit animation runs.
            SplitPaneDetails(
                transition = transition,
                shape = shape,
                borderStroke = borderStroke,
                dragState = dragState,
                content = content
            )
        }
    }
}
