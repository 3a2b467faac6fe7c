/*
 * Renders a raised card button with a left chevron, an accent-colored title and an optional
 * single-line subtitle, and calls onClick when it is tapped. Title and subtitle arrive as
 * TextResource values and are resolved to strings during composition, so callers pass resources
 * rather than raw text.
 */
package com.veltavik.ui.home.editroute.map.toolbars.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.veltavik.kit.compose.base.CircuitCard
import com.eltavo.route_optimiser.R

import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitShapes

import app.ui.context.resolveString

import app.text.TextResource

@Composable
fun QuickReturnToNextStopButton(
	title: TextResource,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	subtitle: TextResource? = null
) {
	// heightIn keeps the card at least 40dp tall when its content is shorter, but still lets
	// larger text make it grow.
	CircuitCard(
		onClick = onClick,
		modifier = modifier.heightIn(min = 40.dp),
		elevation = 8.dp,
		shape = CircuitShapes.small
	) {
		Row(
			modifier = Modifier.padding(start = 8.dp, top = 10.dp, end = 12.dp, bottom = 10.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			// The icon has no content description, so screen readers rely on the title text that
			// follows.
			Icon(
				painter = painterResource(R.drawable.chevron_left),
				contentDescription = null,
				modifier = Modifier.size(22.dp),
				tint = AppTheme.colors.foreground.accent.idle
			)
			Text(
				text = title.resolveString(),
				style = AppTheme.typography.heavy.caption,
				color = AppTheme.colors.foreground.accent.idle
			)
			// A null subtitle adds nothing. Otherwise it is limited to one line with an ellipsis,
			// so long text cannot wrap and make the card taller.
			subtitle?.let {
				Text(
					text = subtitle.resolveString(),
					modifier = Modifier.padding(start = 12.dp),
					style = AppTheme.typography.default.caption,
					color = AppTheme.colors.foreground.content.idle,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1
				)
			}
		}
	}
}
