/*
 * Bundles every argument the tablet split pane needs and forwards them all unchanged to SplitPane
 * when invoked from a composition.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.navigate.components.DragHandle
import pane.PaneState
import pane.SplitPaneState

/**
 * Primary and details content lambdas share one signature: page data, a Float provider, a
 * PaneState and a DragHandle. dragState and dragHandleState are separate parameters of the same
 * type.
 */
internal class SplitPaneLayout(
    private val stateHolder: SplitPaneState,
    private val page: EditRoutePage,
    private val dragState: PaneState,
    private val primaryContent: @Composable (EditRoutePage.Primary, () -> Float, PaneState, DragHandle) -> Unit,
    private val transition: Transition<EditRoutePage.RouteStepDetails?>,
    private val dragHandleState: PaneState,
    private val detailsContent: @Composable (EditRoutePage.RouteStepDetails, () -> Float, PaneState, DragHandle) -> Unit,
    private val header: @Composable () -> Unit,
    private val shape: Shape,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match SplitPane's parameter list. Swapping
        // same-typed values such as the two PaneState fields would pass without a compile error.
        SplitPane(
            stateHolder,
            page,
            dragState,
            primaryContent,
            transition,
            dragHandleState,
            detailsContent,
            header,
            shape,
            modifier
        )
    }
}
