/*
 * Builds the footer of the main navigation sheet from two layers stacked in one bottom-centered
 * Box. The first layer is a column holding an animated route actions card and, optionally, a sheet
 * handle below it. The second layer is a paywall card that slides over that column while
 * paywallUiModel.shouldShow is true. Button clicks go to the route and paywall listeners. Opening
 * the route options or starting navigation also asks the sheet to move to its Default position.
 */
package com.veltavik.ui.home.navigate.components.mainsheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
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
import androidx.compose.ui.unit.IntOffset
import com.veltavik.components.compose.navigationBarPadding
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.SheetHandle
import com.veltavik.ui.home.navigate.NavigationPage
import paywall.PaywallActionsListener
import com.veltavik.ui.home.navigate.paywall.PaywallUiModel
import routes.RouteActionsListener
import routes.RouteSummary
import transitions.slideContent

@Composable
internal fun MainSheetFooter(
    page: NavigationPage,
    paywallUiModel: PaywallUiModel,
    showSheetHandle: Boolean,
    route: RouteSummary?,
    routeActionsListener: RouteActionsListener,
    paywallActionsListener: PaywallActionsListener,
    onUndoOptimizationClick: () -> Unit,
    requestSheetChange: (DraggableSheetPosition) -> Unit,
) {
    val alignment = Alignment.BottomCenter

    Box(
        modifier = Modifier,
        contentAlignment = alignment
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // The target is null unless the Stops page is showing and a route exists. Every change
            // of this value, including one route replacing another, runs the slide transition.
            AnimatedContent(
                targetState = route.takeIf { page == NavigationPage.Stops },
                transitionSpec = {
                    slideContent(
                        AnimatedContentScope.SlideDirection.Down,
                        spring(
                            stiffness = Spring.StiffnessMedium,
                            visibilityThreshold = IntOffset.VisibilityThreshold,
                        ),
                    )
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // it is the animated state, not route itself, so content that is leaving keeps
                // rendering the value it had before the change.
                if (it != null) {
                    RouteActionsCard(
                        route = it,
                        onViewOptionsClick = {
                            routeActionsListener.onViewRouteClick()
                            requestSheetChange(DraggableSheetPosition.Default)
                        },
                        onViewLoadClick = routeActionsListener::onLoadVehicleClick,
                        onStartNavigationClick = {
                            routeActionsListener.onNavigateClick()
                            requestSheetChange(DraggableSheetPosition.Default)
                        },
                        onFinishRouteClick = routeActionsListener::onFinishRouteClick,
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    // A zero-size Spacer stands for the null state, so the card animates out
                    // rather than vanishing at once.
                    Spacer(Modifier)
                }
            }

            if (showSheetHandle) {
                SheetHandle()
            }
        }

        // This is placed after the Column in the Box, so it draws on top of the route card.
        // slideInVertically { it } starts the card one full height lower, just below its final
        // position.
        AnimatedVisibility(
            visible = paywallUiModel.shouldShow,
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
        ) {
            BlockedAccessCard(
                uiModel = paywallUiModel,
                onUndoOptimizationClick = onUndoOptimizationClick,
                onPurchase = paywallActionsListener::onPurchase,
                modifier = Modifier.navigationBarPadding()
            )
        }
    }
}
