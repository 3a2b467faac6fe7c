package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.veltavik.ui.home.editroute.steplist.TrailingStepIcon

import com.eltavo.route_optimiser.R

/**
 * Trailing icon for a step row, chosen by its TrailingStepIcon state. Every icon shares the same
 * 4dp start padding and 22dp size, and tint is Unspecified so the coloured drawables keep their
 * own colours.
 */
private val trailingStepIconLambda: @Composable AnimatedContentScope.(TrailingStepIcon) -> Unit = { icon ->
    when (icon) {
        // The duplicate marker has no content description, so screen readers skip it.
        TrailingStepIcon.DuplicateIndicator ->
            Icon(
                painter = painterResource(R.drawable.color_alert),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(22.dp),
                tint = Color.Unspecified,
            )
        // An empty Spacer still gives AnimatedContent a target, so a change to or from None
        // animates.
        TrailingStepIcon.None -> Spacer(Modifier)

        // Completed and Failed reuse the delivery result titles as their spoken descriptions.
        TrailingStepIcon.Completed ->
            Icon(
                painter = painterResource(R.drawable.color_check),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(22.dp),
                contentDescription = stringResource(R.string.delivery_successfully_title),
                tint = Color.Unspecified,
            )

        TrailingStepIcon.Failed ->
            Icon(
                painter = painterResource(R.drawable.color_cross),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(22.dp),
                contentDescription = stringResource(R.string.delivery_failed_title),
                tint = Color.Unspecified,
            )
    }
}
