/*
 * Composables for the navigation alert bar, one per navigation state. The ETA display prints the
 * state's own text in fixed white. The out-of-order and finished displays both go through
 * AlertBarMessage, which pairs a drawable with a string resource in a centred row. All three use
 * the medium body style.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navmap.NavigationState
import app.theme2.NeutralColors
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalTypography

/** The ETA line of the alert bar, e.g. "12 min · 4.2 km · 10:30". */
@Composable
internal fun InternalNavigationAlertBar_EtaDisplay(
    model: NavigationState.EtaState,
    modifier: Modifier = Modifier,
) {
    // Applies the caller's modifier, unlike the other two displays, which take none.
    Text(
        text = model.text,
        modifier = modifier,
        color = NeutralColors.white,
        style = LocalTypography.current.body.medium,
        textAlign = TextAlign.Center,
    )
}

/** Tells the driver they are navigating to a stop out of the route's order. */
@Composable
internal fun InternalNavigationAlertBar_CtaDisplay(model: NavigationState.IdleState) {
    AlertBarMessage(R.drawable.make_next, R.string.internal_navigation_navigating_out_of_order_title)
}

/** Shown once navigation to the destination is done. */
@Composable
internal fun InternalNavigationAlertBar_DoneDisplay(model: NavigationState.FinishedState) {
    AlertBarMessage(R.drawable.ic_end, R.string.internal_navigation_finished_title)
}

/**
 * Both arguments are resource ids: icon is a drawable and title is a string.
 */
@Composable
private fun AlertBarMessage(icon: Int, title: Int) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
        // Size comes before padding, so the icon occupies 32 by 32 dp, and the end padding leaves
        // 24 dp of width for the glyph plus an 8 dp gap before the title. With no content
        // description, accessibility services read only the title.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp).padding(end = 8.dp),
            tint = LocalCircuitColors.current.foreground.primary.base,
        )
        // Uses the same foreground colour as the icon, so both follow the theme together.
        Text(
            text = stringResource(title),
            color = LocalCircuitColors.current.foreground.primary.base,
            style = LocalTypography.current.body.medium,
            textAlign = TextAlign.Center,
        )
    }
}
