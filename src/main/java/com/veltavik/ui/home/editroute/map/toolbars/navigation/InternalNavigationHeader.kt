/*
 * Draws the navigation header as a themed surface whose content depends on the
 * NavigationHeaderState variant. Loading states show a message chosen by their reason. Current and
 * next maneuver states both show the same maneuver message, built from the maneuver, its distance
 * and a delay text resolved by PlanTextResolver.
 */
package com.veltavik.ui.home.editroute.map.toolbars.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.padding.padding
import dimens.HeaderDimensions
import header.HeaderStyles
import header.NavigationHeaderState
import text.PlanTextResolver
import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun InternalNavigationHeader(
    model: NavigationHeaderState,
    contentPadding: () -> PaddingValues,
    modifier: Modifier = Modifier,
) {
    val headerColors = HeaderStyles.surface(AppTheme.colors)
    CircuitSurface(
        modifier = modifier,
        backgroundColor = headerColors.background,
        contentColor = headerColors.contentColor
    ) {
        // The caller's padding lambda is applied first, then the fixed 16 dp horizontal and 10 dp
        // vertical insets. The minimum header height therefore holds inside both paddings.
        Box(
            modifier = Modifier
                .padding { contentPadding() }
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .heightIn(min = HeaderDimensions.minHeight),
            contentAlignment = Alignment.CenterStart
        ) {
            // Any state not listed below renders nothing inside the box, but the surface and its
            // padded minimum height are still drawn.
            when (model) {
                is NavigationHeaderState.Loading -> {
                    when (model.reason) {
                        // Offline uses a 16 dp icon, while the finding-directions and rerouting
                        // reasons use 24 dp icons.
                        NavigationHeaderState.Loading.Reason.Offline -> OfflineMessage(iconSize = 16.dp)
                        NavigationHeaderState.Loading.Reason.FindingDirections -> FindingDirectionsMessage(iconSize = 24.dp)
                        NavigationHeaderState.Loading.Reason.Rerouting -> ReroutingMessage(iconSize = 24.dp)
                    }
                }

                is NavigationHeaderState.CurrentManeuver -> {
                    InternalNavigationManeuverMessage(
                        model.maneuver,
                        model.distance,
                        PlanTextResolver.resolve(model.delayInfo)
                    )
                }

                is NavigationHeaderState.NextManeuver -> {
                    InternalNavigationManeuverMessage(
                        model.maneuver,
                        model.distance,
                        PlanTextResolver.resolve(model.delayInfo)
                    )
                }

                else -> {}
            }
        }
    }
}
