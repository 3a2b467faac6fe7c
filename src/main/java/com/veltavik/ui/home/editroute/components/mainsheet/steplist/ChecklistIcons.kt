/*
 * Draws the small round status marks of step rows. The done, late and failed marks each pass their
 * icon, the caller's disc colour and an optional description to one shared private composable.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

/** A done step's mark: a check on a disc of [color]. */
@Composable
fun ChecklistDone(color: Color) = ChecklistMark(R.drawable.ic_check, color, R.string.delivery_successfully_title)

/** A late step's mark: a clock on a disc of [color]. */
@Composable
fun ChecklistLate(color: Color) = ChecklistMark(R.drawable.clock, color, null)

/** A failed step's mark: a cross on a disc of [color]. */
@Composable
fun ChecklistFail(color: Color) = ChecklistMark(R.drawable.cross_circle_16, color, R.string.delivery_failed_title)

/**
 * Shared by the three marks. A null description leaves the icon without an accessibility label,
 * which is the case for the late mark.
 */
@Composable
private fun ChecklistMark(@DrawableRes icon: Int, color: Color, description: Int?) {
    // Draws a 22 dp disc with a 4 dp leading gap. The 14 dp icon inside leaves 4 dp of colour on
    // each side.
    Box(
        Modifier.padding(start = 4.dp).size(22.dp).background(color, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is always tinted with the theme's strong neutral content colour, whatever disc
        // colour is passed.
        Icon(
            painter = painterResource(icon),
            contentDescription = description?.let { stringResource(it) },
            modifier = Modifier.size(14.dp),
            tint = AppTheme.colors.content.neutral.strong,
        )
    }
}
