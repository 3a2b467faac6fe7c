/*
 * Renders the bottom sheet content for three vehicle loading states: finished, nothing selected,
 * and partly loaded. Each sheet is a Column padded by 32dp and centered both ways, with a graphic
 * above a centered title and a secondary subtitle. The finished sheet drives one flag into both
 * its check icon's animation and the appearance of its button, with the same 500ms duration and
 * 300ms delay, so the two move together. The partial sheet draws a progress ring whose sweep
 * follows the progress value. The empty sheet embeds an Android Lottie view through AndroidView.
 */
package com.veltavik.ui.loading

import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.airbnb.lottie.LottieAnimationView
import com.veltavik.components.compose.pluralStringResource
import com.veltavik.kit.compose.buttons.CircuitButton
import com.eltavo.route_optimiser.R

import animation.CompositionLoadedListener
import button.ButtonPadding
import com.veltavik.kit.compose.theme.AppTheme
import k0.g
import k0.j

import java.lang.ref.WeakReference

/**
 * Check icon whose surrounding ring collapses onto it. When completed is false, the layout is 72dp
 * with a 36dp icon and a fully opaque ring. When it turns true, after a 300ms delay and over
 * 500ms, the box shrinks to 48dp, the icon grows to 48dp and the ring fades to alpha 0. The ring
 * ends up hugging the icon before it disappears.
 */
@Composable
internal fun completedIcon(completed: Boolean, modifier: Modifier = Modifier) {
    val strokeColor = AppTheme.colors.semantic.success.main
    val strokeWidth = 5.dp
    // Two specs with equal timing are needed because tween is typed per value, and the Dp and
    // Float animations must stay in step.
    val animationSpecDp = tween<Dp>(durationMillis = 500, delayMillis = 300)
    val animationSpecFloat = tween<Float>(durationMillis = 500, delayMillis = 300)

    val iconSize: Dp by animateDpAsState(
        targetValue = if (completed) 48.dp else 36.dp,
        label = "Icon size",
        animationSpec = animationSpecDp
    )
    val totalSize: Dp by animateDpAsState(
        targetValue = if (completed) 48.dp else 72.dp,
        label = "Total size",
        animationSpec = animationSpecDp
    )
    val alpha: Float by animateFloatAsState(
        targetValue = if (completed) 0f else 1f,
        label = "Stroke alpha",
        animationSpec = animationSpecFloat
    )

    // Color.Unspecified leaves the drawable's own colors untinted. The first requiredSize fixes
    // the draw area at totalSize. The inner one forces the icon to iconSize, and because this
    // breaks the outer constraint, the icon is centered inside it, e.g. 36dp inside 72dp.
    Icon(
        painter = painterResource(R.drawable.load_vehicle_check),
        tint = Color.Unspecified,
        contentDescription = null,
        modifier = modifier
            .drawWithContent {
                // With no radius given, the circle is centered and takes half the smaller side of
                // the totalSize area. The stroke straddles that edge, so half of its 5dp falls
                // outside the layout bounds.
                drawCircle(
                    color = strokeColor,
                    style = Stroke(strokeWidth.toPx()),
                    alpha = alpha
                )
                // The content is drawn after the circle so the icon sits on top of the ring.
                drawContent()
            }
            .requiredSize(totalSize)
            .requiredSize(iconSize)
    )
}

/**
 * The button calling onDoneClick is composed only while isCompleteIconVisible is true. Until then
 * the sheet shows the icon, title and subtitle alone.
 */
@Composable
fun loadVehicleCompletedSheet(
    onDoneClick: () -> Unit,
    isCompleteIconVisible: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        completedIcon(isCompleteIconVisible)
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.loading_vehicle_completed_title),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.standard.title,
            color = AppTheme.colors.semantic.text.primary,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = stringResource(R.string.loading_vehicle_completed_subtitle),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.standard.body,
            color = AppTheme.colors.semantic.text.secondary,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(24.dp))
        // The enter animation uses the icon's 500ms duration and 300ms delay, so the button fades
        // and expands from its bottom center while the icon settles.
        AnimatedVisibility(
            visible = isCompleteIconVisible,
            enter = fadeIn(tween(500, 300)) + expandIn(
                tween(500, 300),
                Alignment.BottomCenter
            )
        ) {
            CircuitButton(
                title = stringResource(R.string.string_0x7f13025e),
                style = ButtonPadding.Large,
                onClick = onDoneClick
            )
        }
    }
}

/**
 * The animation is fixed at 200dp wide. Its height comes from the view, since lottieView turns on
 * adjustViewBounds.
 */
@Composable
fun loadVehicleNoneSelectedSheet(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        lottieView(
            rawRes = R.raw.vehicle_loading,
            modifier = Modifier.width(200.dp)
        )
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.loading_vehicle_empty_title),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.standard.title,
            color = AppTheme.colors.semantic.text.primary,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = stringResource(R.string.loading_vehicle_empty_subtitle),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.standard.body,
            color = AppTheme.colors.semantic.text.secondary,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * progress is turned into an arc angle by partiallyLoadedIcon. The title reports loadedCount
 * against plannedCount.
 */
@Composable
fun loadVehiclePartiallyLoadedSheet(
    loadedCount: Int,
    plannedCount: Int,
    progress: Float,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        partiallyLoadedIcon(progress)
        Spacer(Modifier.height(24.dp))
        // The count placed ahead of the two format values is plannedCount, so the plural form
        // follows the planned total, not the loaded count. For example, 3 of 5 picks the form for
        // 5.
        Text(
            text = pluralStringResource(
                R.plurals.loading_vehicle_loaded_title,
                plannedCount,
                loadedCount,
                plannedCount
            ),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.standard.title,
            color = AppTheme.colors.semantic.text.primary,
            modifier = Modifier.fillMaxWidth()
        )
        // The subtitle string is the same one the empty sheet uses. LineBreak.Heading balances the
        // line lengths of this wrapped text.
        Text(
            text = stringResource(R.string.loading_vehicle_empty_subtitle),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.standard.body.copy(lineBreak = LineBreak.Heading),
            color = AppTheme.colors.semantic.text.secondary,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Package icon tinted in the subtle text color, drawn inside a 72dp ring with a brand-colored arc
 * over it. Unlike completedIcon, both sizes are fixed, so the 48dp icon is always centered in the
 * 72dp area.
 */
@Composable
internal fun partiallyLoadedIcon(progress: Float, modifier: Modifier = Modifier) {
    val strokeColor = AppTheme.colors.semantic.text.subtle
    val sweepColor = AppTheme.colors.semantic.brand.accent
    val strokeWidth = 5.dp

    // The angle is progress times 360, e.g. 0.25 gives 90°. Each new progress value animates from
    // the current angle over 500ms with no delay.
    val sweepAngle by animateFloatAsState(
        targetValue = progress * 360f,
        label = "Partially loaded icon sweep angle",
        animationSpec = tween(500)
    )

    Icon(
        painter = painterResource(R.drawable.package_icon),
        contentDescription = null,
        tint = strokeColor,
        modifier = modifier
            .drawWithContent {
                // The full track circle is drawn first so the arc paints over it. The icon is
                // drawn last, on top of both.
                drawCircle(
                    color = strokeColor,
                    style = Stroke(strokeWidth.toPx())
                )
                // In this API 0° points to 3 o'clock and angles increase clockwise, so -90° starts
                // the arc at 12 o'clock. The round cap pushes each end out by half the stroke
                // width.
                drawArc(
                    color = sweepColor,
                    startAngle = -90f,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
                )
                drawContent()
            }
            .requiredSize(72.dp)
            .requiredSize(48.dp)
    )
}

/**
 * Hosts a [LottieAnimationView] that loops the animation from the given raw resource.
 */
@Composable
internal fun lottieView(
    @RawRes rawRes: Int,
    modifier: Modifier = Modifier
) {
    // The factory only creates the view. Loading the composition, attaching a
    // CompositionLoadedListener wrapping the view, and setting bounds and repeat all happen in the
    // update block, against the view's own context. That context is passed on only through a
    // WeakReference, next to the application context. A repeatCount of -1 is the value that keeps
    // the animation repeating.
    AndroidView(
        factory = { context ->
            LottieAnimationView(context)
        },
        modifier = modifier,
        update = { lottieAnimationView ->
            val context = lottieAnimationView.context
            // Load the raw resource animation through the composition cache and hand it to the view
            val cacheKey = g.h(rawRes, context)
            g.a(
                cacheKey,
                j(
                    WeakReference(context),
                    context.applicationContext,
                    rawRes,
                    cacheKey
                )
            ).c(CompositionLoadedListener(lottieAnimationView))

            lottieAnimationView.adjustViewBounds = true
            // Loop indefinitely
            lottieAnimationView.repeatCount = -1
            lottieAnimationView.c()
        }
    )
}
