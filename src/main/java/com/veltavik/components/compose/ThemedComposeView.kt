/*
 * Base view that wraps each subclass's ThemedContent in DriverTheme, so subclasses supply only the
 * themed body.
 */
package com.veltavik.components.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

abstract class ThemedComposeView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs) {
    @Composable
    override fun Content() {
        DriverTheme {
            ThemedContent()
        }
    }

    @Composable
    abstract fun ThemedContent()
}
