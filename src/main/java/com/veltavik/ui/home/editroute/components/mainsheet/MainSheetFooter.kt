/*
 * Builds the footer of the route-editing sheet: a route-actions card with an optional sheet handle
 * under it, and a paywall card that can slide in over them. Both sit in a Box aligned to the
 * bottom centre, so the paywall card, added last, is drawn on top of the column. The card's
 * buttons forward to the route callbacks, and two of them also ask the sheet to return to its
 * default position.
 */
package com.veltavik.ui.home.editroute.components.mainsheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.editroute.EditRouteCallbacks
import app.editroute.ToolbarAction
import com.veltavik.components.compose.bottomShadow
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.BottomSheetHandle
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.editroute.paywall.MapLayoutState
import com.veltavik.ui.home.editroute.paywall.PaywallActionsListener
import androidx.compose.animation.core.spring
import transitions.slideTransition

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun MainSheetFooter(
    page: EditRoutePage,
    paywallUiModel: MapLayoutState,
    showSheetHandle: Boolean,
    toolbarAction: ToolbarAction?,
    routeActionsListener: EditRouteCallbacks,
    paywallActionsListener: PaywallActionsListener,
    onUndoOptimizationClick: () -> Unit,
    requestSheetChange: (DraggableSheetPosition) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier, contentAlignment = Alignment.BottomCenter) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // The target becomes null whenever the page is not Stops, so switching pages or
            // clearing the action animates the card out with a downward slide driven by a spring.
            AnimatedContent(
                // Route actions are only shown on the stops page
                targetState = toolbarAction.takeIf { page == EditRoutePage.Stops },
                modifier = Modifier.fillMaxWidth(),
                transitionSpec = {
                    slideTransition(AnimatedContentTransitionScope.SlideDirection.Down, spring())
                }
            ) { action ->
                if (action != null) {
                    RouteActionsCard(
                        action,
                        {
                            // This handler and the expand handler below call the listener before
                            // asking the sheet to go back to Default. The load-vehicle and finish
                            // handlers leave the sheet position alone.
                            routeActionsListener.onPrimaryAction()
                            requestSheetChange(DraggableSheetPosition.Default)
                        },
                        routeActionsListener::onLoadVehicleClick,
                        {
                            routeActionsListener.onExpand()
                            requestSheetChange(DraggableSheetPosition.Default)
                        },
                        routeActionsListener::onFinishRouteClick,
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    // An empty Spacer gives the null state something to render, so the outgoing
                    // card still has a target to animate away to.
                    Spacer(Modifier)
                }
            }
            if (showSheetHandle) {
                BottomSheetHandle()
            }
        }
        // The lambdas return the full height as the offset, so the card enters from just below its
        // own bounds and leaves the same way.
        AnimatedVisibility(
            visible = paywallUiModel.showPaywall,
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
        ) {
            BlockedAccessCard(
                paywallUiModel,
                onUndoOptimizationClick,
                paywallActionsListener::onPurchase,
                Modifier
                    .bottomShadow()
            )
        }
    }
}
