package com.veltavik.components.utils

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

/**
 * Gives a new UUID on first composition and keeps it across recompositions; a fresh value comes
 * only when this call site leaves and reenters composition.
 */
@Composable
fun rememberRandomKey(): String = remember { UUID.randomUUID().toString() }

@Composable
fun asPx(dp: Dp): Float = dp.run { LocalDensity.current.run { toPx() } }

/**
 * Disposes the composition once the view leaves the window, so a view that gets reattached later
 * composes from scratch.
 */
fun buildComposeView(context: Context, content: @Composable () -> Unit): ComposeView {
    return ComposeView(context).apply {
        setThemedContent(content)
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
    }
}

/**
 * Keeps the composition alive for the whole fragment view lifecycle, so it survives detach and
 * reattach during fragment transitions; isTransitionGroup lets the view animate as a single unit.
 */
fun buildFragmentComposeView(context: Context, content: @Composable () -> Unit): ComposeView {
    return ComposeView(context).apply {
        setThemedContent(content)
        isTransitionGroup = true
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }
}

/**
 * Wraps [content] in the app theme, following the system dark mode setting unless [darkTheme] is given.
 */
@Composable
fun DriverTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    CircuitTheme(darkTheme) {
        content()
    }
}

/**
 * Every ComposeView built here gets DriverTheme, so callers don't wrap content again.
 */
fun ComposeView.setThemedContent(content: @Composable () -> Unit) {
    setContent {
        DriverTheme {
            content()
        }
    }
}

/**
 * Set content for a given activity based on the given composable function. This will set the content computed by the
 * composable as the activities content.
 * This method automatically wraps the given composable in [DriverTheme].
 *
 * @param content Composable function that provides the content that is set for the activity.
 */
fun ComponentActivity.setThemedContent(content: @Composable () -> Unit) {
    setContent {
        DriverTheme {
            content()
        }
    }
}
