/*
 * Provides fixed composable lambdas for the time window picker: a close icon, a blinking text
 * cursor and two sample sheets. The icon and the cursor take their colours from AppTheme when they
 * are composed. The two sheets each build a TimeWindowSheet with only a start time, callbacks that
 * do nothing and the sheet background, and differ only in start time and the specificDate flag.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.veltavik.ui.theme.AppShapes
import com.veltavik.kit.compose.theme.AppTheme
import com.eltavo.route_optimiser.R
import org.threeten.bp.LocalTime

/**
 * The 12dp padding around the 24dp icon makes a 48dp square, and the content description is the
 * clear button title string.
 */
internal val closeButtonLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.close),
        contentDescription = stringResource(R.string.clear_button_title),
        modifier = Modifier
            .padding(12.dp)
            .size(24.dp),
        tint = AppTheme.colors.content.primary.subtle,
    )
}

/**
 * Runs as AnimatedVisibilityScope content. Alpha rises from 0 to 1 over 500 ms and Reverse plays
 * it back down, so one full blink from hidden to visible and back takes 1000 ms and repeats while
 * the cursor is composed.
 */
internal val cursorLineLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    val inf = rememberInfiniteTransition(label = "cursor inf transition")
    val alpha by inf.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(500),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "cursor alpha"
    )

    Box(
        modifier = Modifier
            .height(20.dp)
            .width(1.dp)
            .alpha(alpha)
            .background(AppTheme.colors.content.primary.accent)
    )
}

internal val emptyPickerLambda: @Composable () -> Unit =
    @Composable {
        // Gives only a start time of midnight, so endTime stays null, and sets specificDate to
        // false.
        TimeWindowSheet(
            timeWindow = TimeWindowPickerDialog.TimeWindow(
                startTime = LocalTime.MIDNIGHT,
            ),
            onDismissRequest = { },
            onClearRequest = { },
            onTimeWindowChanged = {},
            modifier = Modifier
                .background(
                    AppTheme.colors.background.primary.sheet,
                    AppShapes.sheet
                ),
            specificDate = false
        )
    }

internal val pickerLambda: @Composable () -> Unit =
    @Composable {
        // Matches the empty sheet except that the start is 11:10 and specificDate is true.
        TimeWindowSheet(
            timeWindow = TimeWindowPickerDialog.TimeWindow(
                startTime = LocalTime.of(11, 10),
            ),
            onDismissRequest = { },
            onClearRequest = { },
            onTimeWindowChanged = {},
            modifier = Modifier
                .background(
                    AppTheme.colors.background.primary.sheet,
                    AppShapes.sheet
                ),
            specificDate = true
        )
    }
