/*
 * Wraps Compose content in the Circuit theme, which follows the system dark setting unless told
 * otherwise, and hosts it in an activity or a ComposeView; the two view builders differ only in
 * when their composition is disposed.
 */
package com.veltavik.components.compose

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Dp
import com.veltavik.kit.compose.theme.CircuitTheme
import java.util.UUID

/** Returns a random key that is remembered across recompositions. */
@Composable
fun rememberRandomKey(): String = remember { UUID.randomUUID().toString() }

/**
 * Converts with the density of the current composition, so 8.dp at density 2 gives 16f; it must be
 * called inside a composition.
 */
@Composable
fun asPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

/**
 * A Circuit theme that follows the system dark theme setting by default
 */
@Composable
fun DriverTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    CircuitTheme(darkTheme, content = content)
}

fun buildComposeView(
    context: Context, content: @Composable () -> Unit
): ComposeView = ComposeView(context).apply {
    setThemedContent { content() }

    // The composition is dropped as soon as the view leaves the window, so remembered state is
    // lost on detach.
    setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnDetachedFromWindow
    )
}

fun buildFragmentComposeView(context: Context, content: @Composable () -> Unit): ComposeView {
    return ComposeView(context).apply {
        setThemedContent { content() }

        // Inside fragments, the view is treated as a single group during transitions.
        isTransitionGroup = true

        // This survives detach and re-attach, disposing only when the view tree's lifecycle owner
        // is destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }
}

fun ComponentActivity.setThemedContent(content: @Composable () -> Unit) {
    setContent { DriverTheme { content() } }
}

fun ComposeView.setThemedContent(content: @Composable () -> Unit) {
    setContent { DriverTheme { content() } }
}
