/*
 * Defines a reusable composable lambda, run inside animated content, that turns an optional
 * SuccessChip into a success-styled StopChip.
 */
package com.veltavik.ui.edit

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.ChipColors
import com.veltavik.components.compose.StopChip
import com.eltavo.route_optimiser.R
import e7.appTheme
import g7.resolveText

// Shows a success chip with a check icon while there is a chip to show.
internal val stopChipContent: @Composable AnimatedContentScope.(SuccessChip?) -> Unit =
    { chip: SuccessChip? ->
        if (chip != null) {
            // A null chip draws nothing, which leaves the animated slot empty; otherwise the label
            // is resolved to text, and a 16 dp check icon leads the chip, tinted with the theme's
            // success colour and without a content description.
            StopChip(
                text = resolveText(chip.label),
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.check_circle),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = appTheme().colors.success.main,
                    )
                },
                styles = ChipColors.Success,
            )
        }
    }
