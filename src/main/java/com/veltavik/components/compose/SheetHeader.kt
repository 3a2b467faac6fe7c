/*
 * Builds three sheet header bars, each a full-width Box at least 60 dp tall with a title centred
 * over the whole width and controls pinned to the start and end edges. The navigation variant
 * shows an optional back arrow at the start and a close icon at the end. The close variant puts
 * its close icon at the start. The done variant uses text buttons whose labels come from string
 * resources. All clicks go straight to caller lambdas, and no state is held here.
 */
package com.veltavik.components.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.veltavik.kit.compose.theme.AppTheme
import com.eltavo.route_optimiser.R

@Composable
fun sheetHeaderWithNavigation(
    title: String,
    showNavigation: Boolean,
    onNavigationClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // heightIn sets only a minimum, so the bar can grow past 60 dp if its content is taller, and
    // fillMaxWidth spans whatever width the caller allows.
    Box(
        modifier = modifier
            .heightIn(min = 60.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // When showNavigation is false, no start slot is kept, but the title stays centred because
        // it aligns to the Box, not after the button.
        if (showNavigation) {
            CircuitIconButton(
                onClick = onNavigationClick,
                modifier = Modifier.size(56.dp).align(Alignment.CenterStart)
            ) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
        }
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = title,
            color = AppTheme.colors.background.text.primary,
            style = AppTheme.typography.body.medium,
        )

        // The close button is always drawn at the end, whatever showNavigation is.
        CircuitIconButton(
            onClick = onCloseClick, modifier = Modifier
                .size(56.dp)
                .align(Alignment.CenterEnd)
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

@Composable
fun sheetHeaderWithClose(
    title: String,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    Box(
        modifier = modifier
            .heightIn(min = 60.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        // The close icon here is 60 dp, which matches the bar's minimum height, while the
        // navigation variant uses 56 dp icons.
        CircuitIconButton(
            onClick = onCloseClick, modifier = Modifier
                .size(60.dp)
                .align(Alignment.CenterStart)
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = title,
            color = AppTheme.colors.background.text.primary,
            style = AppTheme.typography.body.medium,
        )
    }
}

/**
 * doneText and leftText are resource ids, which stringResource turns into text during composition;
 * by default they are the done and clear labels.
 */
@Composable
fun sheetHeaderWithDoneButton(
    text: String,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
    showLeftButton: Boolean = true,
    onLeftClick: () -> Unit = {},
    doneEnabled: Boolean = true,
    @StringRes doneText: Int = R.string.done_btn_title,
    @StringRes leftText: Int = R.string.clear_button_title,
) {

    Box(
        modifier = modifier
            .heightIn(min = 60.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        // The left button shows by default, but onLeftClick defaults to an empty lambda, so it
        // does nothing unless the caller passes a handler.
        if (showLeftButton) {
            CircuitButton(
                text = stringResource(leftText),
                onClick = onLeftClick,
                colors = CircuitButtonColors.ButtonColorsFactory
                    .textButtonColors(AppTheme.colors.background.text.secondary),
                modifier = Modifier.align(Alignment.CenterStart)
            )
        }
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            color = AppTheme.colors.background.text.primary,
            style = AppTheme.typography.body.medium,
        )



        // When doneEnabled is false, the button is drawn but disabled. It uses the accent colour,
        // while the left button uses the secondary text colour.
        CircuitButton(
            text = stringResource(doneText),
            onClick = onDone,
            enabled = doneEnabled,
            colors = CircuitButtonColors.ButtonColorsFactory
                .textButtonColors(contentColor = AppTheme.colors.foreground.accent.primary),
            modifier = Modifier
                .align(Alignment.CenterEnd)
        )
    }
}
