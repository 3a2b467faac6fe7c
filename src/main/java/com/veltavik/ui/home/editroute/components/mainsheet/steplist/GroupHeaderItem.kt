/*
 * Draws one group header of the step list: an optional full-width divider above a tinted row that
 * holds an optional small icon and the group's resolved title.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.veltavik.kit.compose.base.CircuitDivider

import com.veltavik.ui.home.editroute.steplist.GroupHeaderModel

import com.veltavik.kit.compose.theme.AppTheme

import app.ui.context.resolveString

/**
 * The caller's modifier is applied to the header row, not to the outer column, so anything it adds
 * (padding, clicks, semantics) never reaches the divider; the column itself always fills the
 * width.
 */
@Composable
fun GroupHeaderItem(
    model: GroupHeaderModel,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The divider sits above the row and outside its background and padding, so with
        // showDivider false the tinted row starts right at the column's top edge.
        if (showDivider) CircuitDivider(Modifier.fillMaxWidth())
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = AppTheme.colors.surface.neutral.subtle,
                )
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null icon only the title is shown; spacedBy puts its 4.dp only between
            // children, so no gap is left in front of the title.
            model.icon?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = AppTheme.colors.content.neutral.subtle,
                )
            }

            // The title gets a fixed 20.dp box and wrapContentHeight centres the measured text
            // vertically inside it, so every header row has the same height whatever the font's
            // line metrics.
            Text(
                text = model.title.resolveString(),
                modifier = Modifier
                    .height(20.dp)
                    .wrapContentHeight(),
                color = AppTheme.colors.content.neutral.strong,
                style = AppTheme.typography.label.large,
            )

        }
    }
}
