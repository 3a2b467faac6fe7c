/*
 * Holds the composable lambdas for a dialog that explains route optimization types: a close icon,
 * a title badge with a description for each type, and a Rive animation for each type. The two
 * typed lambdas take an OptimizationType and run in an AnimatedContentScope, so they can serve as
 * AnimatedContent content keyed on the selected type. They read their title, icon, description and
 * animation name from that value, and all styling comes from AppTheme.
 */
package com.veltavik.ui.dialogs.optimizationexplainer

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Fit
import com.veltavik.components.compose.Badge
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme
import l4.TimeWindowEdit
import app.rive.runtime.kotlin.core.Alignment as RiveAlignment

internal val closeIconLambda: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.close),
    contentDescription = stringResource(R.string.generic_close),
    tint = AppTheme.colors.content.neutral.secondary
  )
}

internal val typeContentLambda: @Composable AnimatedContentScope.(OptimizationType) -> Unit = {
  Column(horizontalAlignment = Alignment.CenterHorizontally) {
    // The badge shows the localized type title, with 8dp of space below it, in accent colours on a
    // subtle accent fill.
    Badge(
      stringResource(it.titleRes),
      Modifier.padding(bottom = 8.dp),
      TimeWindowEdit(
        AppTheme.colors.fill.accent.subtle,
        AppTheme.colors.content.accent.primary,
        AppTheme.typography.body.small
      )
    ) {
      // The icon sits beside the badge's title text, so it has no content description.
      Icon(
        painter = painterResource(it.iconRes),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = AppTheme.colors.content.accent.primary
      )
    }
    Text(
      text = stringResource(it.descriptionRes),
      color = AppTheme.colors.content.neutral.primary,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.body.medium
    )
  }
}

/**
 * The factory runs only when the view is created. It loads the raw Rive file with the option's
 * animation and the named state machine, then fills two text runs with localized strings so the
 * animation's labels match the app language. The update block then replays the current option's
 * animation on that same view.
 */
internal val riveAnimationLambda: @Composable AnimatedContentScope.(OptimizationType) -> Unit = { option ->
  AndroidView(
    factory = { context: Context ->
      val view = RiveAnimationView(context)
      view.setRiveResource(
        R.raw.route_optimization_explainer,
        animationName = option.animationName,
        stateMachineName = "State Machine 1",
        fit = Fit.FIT_WIDTH,
        alignment = RiveAlignment.CENTER
      )
      view.setTextRunValue(
        "SmallDeviationsRUN",
        context.getString(R.string.optimization_explainer_small_deviations)
      )
      view.setTextRunValue(
        "FasterRouteRUN",
        context.getString(R.string.optimization_explainer_faster_route)
      )
      view
    },
    modifier = Modifier,
    update = {
      // Restart the animation for the currently shown option
      it.stop()
      it.play(option.animationName)
    }
  )
}
