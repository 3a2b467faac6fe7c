/*
 * Holds composable lambdas shared by stop-list rows. There is a trash icon and an attempt-status
 * badge that picks a failed, succeeded or empty view from an Attempt. Each is a val in an object,
 * so it is built once and the same instance is passed everywhere. The status lambda has an
 * AnimatedVisibilityScope receiver, so it can serve as the content of an animated container keyed
 * by the attempt value.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.animation.AnimatedVisibilityScope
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
import com.veltavik.core.entity.Attempt
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R

object StopListItemLambdas {
    /**
     * The icon is decorative, with a null description. It is tinted with the theme's critical
     * colour.
     */
    val deleteIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.baseline_delete_24),
            contentDescription = null,
            tint = LocalCircuitColors.current.content.critical.secondary,
        )
    }
    /**
     * The `when` covers all three Attempt values, so every state draws something, even if that is
     * nothing visible.
     */
    val attemptStatusLambda: @Composable AnimatedVisibilityScope.(Attempt) -> Unit = { targetState ->
        when (targetState) {
            // A Spacer with a bare Modifier has zero size, so a pending stop shows no badge and
            // takes no room.
            Attempt.PENDING -> Spacer(modifier = Modifier)
            // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
            // current content colour. The 4dp start padding sets it apart from the text before it.
            Attempt.FAILED -> Icon(
                painter = painterResource(R.drawable.color_cross),
                contentDescription = stringResource(R.string.delivery_failed_title),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.dp),
                tint = Color.Unspecified,
            )

            Attempt.SUCCEEDED -> {
                Icon(
                    painter = painterResource(R.drawable.color_check),
                    contentDescription = stringResource(R.string.delivery_successfully_title),
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(16.dp),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}
