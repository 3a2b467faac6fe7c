package com.veltavik.components.utils

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Wrapper for custom views of type AbstractComposeView. Wraps [composeContent] in [DriverTheme].
 */
abstract class ThemedComposeView(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs) {
    /**
     * Any subclass gets DriverTheme automatically, so implementers put only their UI in
     * composeContent.
     */
    @Composable
    override fun Content() {
        DriverTheme {
            composeContent()
        }
    }

    /**
     * Called inside the theme, so MaterialTheme-style lookups here see the app theme.
     */
    @Composable
    abstract fun composeContent()
}
