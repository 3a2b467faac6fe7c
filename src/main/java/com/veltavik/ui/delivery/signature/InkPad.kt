/*
 * Embeds a NoInterceptView stroke-drawing view in Compose and links it to a ComposeViewHolder,
 * through which other code can reach the view and an optional callback. rememberInkPadState keeps
 * one holder per call site and refreshes its callback on each recomposition. InkPad configures the
 * view once in its factory, then stores it on the holder each time update runs.
 */
package com.veltavik.ui.delivery.signature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import com.veltavik.kit.compose.theme.LocalCircuitColors
import interop.ComposeViewHolder
import interop.NoInterceptView

@Composable
fun InkPad(modifier: Modifier = Modifier, holder: ComposeViewHolder = rememberInkPadState(), color: Color = LocalCircuitColors.current.content.primary.color) {
    // The factory runs only when the view is first created, so a later colour change does not
    // reach an existing pad.
    val color = color.toArgb()
    AndroidView(factory = { context ->
        NoInterceptView(context).apply {
            // enable drawing flag bits 2 and 1
            flags = flags or 2 or 1
            setSmoothingRatio(1.0f)
            setMinStrokeWidth(2f)
            setMaxStrokeWidth(6f)
            setColor(color)
            // The contains check stops a listener equal to one already registered from being added
            // twice.
            SignatureDialogListener(holder).also {
                if (!listeners.contains(it)) listeners.add(it)
            }
        }
    }, modifier = modifier, update = { holder.view = it })
}

@Composable
fun rememberInkPadState(callback: (() -> Unit)? = null): ComposeViewHolder {
    val holder = remember { ComposeViewHolder(callback) }
    // Assigned outside remember so the kept holder always carries the latest callback, including
    // null.
    holder.callback = callback
    return holder
}
