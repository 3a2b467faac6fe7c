/*
 * Renders a bottom-sheet body with a centred title, an illustration and caption, and a full-width
 * primary button. The caller supplies the title text. The caption and the button label come from
 * string resources. The composable keeps no state; a button click goes straight to the caller's
 * callback.
 */
package com.veltavik.ui.home.editroute.components.mainsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.veltavik.kit.compose.theme.AppTheme
import com.eltavo.route_optimiser.R

@Composable
fun SetupLocationsSheetContent(
    title: String,
    onSetupLocationsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its size and padding sit outside the fixed 16/24 dp
    // inner padding set here.
    Column(
        modifier = modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
            .requiredHeightIn(max = Dp.Infinity),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // zIndex(2f) draws the title above the illustration block wherever their layouts overlap.
        Text(
            text = title,
            style = AppTheme.typography.title.heavy,
            color = AppTheme.colors.foreground.content.idle,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(2f)
        )
        // weight(1f) gives this middle block all the height left after the title and button are
        // measured, and its content is centred vertically within that space.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The image also takes weight(1f), so it gets whatever height the caption leaves,
            // capped at 153 dp; Fit keeps its aspect ratio, and the null description makes
            // accessibility services skip it.
            Image(
                painter = painterResource(id = R.drawable.setup_locations_illustration),
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .sizeIn(maxHeight = 153.dp),
                contentScale = ContentScale.Fit,
            )
            // The first padding narrows the caption by 40 dp on each side, and the second adds a
            // 16 dp gap below the image.
            Text(
                text = stringResource(R.string.route_setup_locations_title),
                style = AppTheme.typography.body.small,
                color = AppTheme.colors.foreground.content.idle,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .padding(top = 16.dp)
            )
        }
        // Padding comes before fillMaxWidth, so the 24 dp gap sits above the button and the button
        // spans the column's full content width.
        CircuitButton(
            text = stringResource(R.string.route_setup_locations_button_title),
            onClick = onSetupLocationsClick,
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            colors = CircuitButtonColors.primary()
        )
    }
}
