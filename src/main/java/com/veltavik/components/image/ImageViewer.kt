/*
 * Shows a painter in a clipped, coloured box and, when zoom is on, lets the user pinch-zoom, pan
 * and double-tap to change its scale. The gesture handler writes scale, offset and last tap time
 * into a shared ImageViewerState, and the image's graphics layer reads the same state to scale and
 * translate the drawing. Each gesture starts at a first touch, checks for a double tap, then
 * processes pointer events until no finger stays pressed.
 */
package com.veltavik.components.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import com.veltavik.components.image.ImageViewerState

@Composable
fun ImageViewer(
    painter: Painter,
    modifier: Modifier = Modifier,
    state: ImageViewerState = rememberImageViewerState(),
    backgroundColor: Color = Color.Transparent,
    alignment: Alignment = Alignment.Center,
    shape: Shape = RectangleShape,
    scale: ContentScale = ContentScale.Fit,
    enableZoom: Boolean = true,
    colorFilter: ColorFilter? = null
) {
    Box(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor)
            .pointerInput(enableZoom) {
                if (enableZoom) {
                    forEachGesture {
                        awaitPointerEventScope {
                            val down = awaitFirstDown()

                            val downTime = down.uptimeMillis
                            // A tap counts as double when it lands within the platform double-tap
                            // timeout of the previous recorded down.
                            val isDoubleTap = downTime - state.lastTapTimeMillis <= viewConfiguration.doubleTapTimeoutMillis

                            if (isDoubleTap) {
                                // With the default maxScale of 3 the cut-off is 1.98: at scale 2.0
                                // a double tap resets, at 1.5 it jumps to 3.
                                if (state.scale.value >= state.maxScale * 0.66) {
                                    state.reset()
                                } else {
                                    state.scale.value = state.maxScale
                                }
                            }
                            // Stored even after a double tap, so a third quick tap is measured
                            // against this one.
                            state.lastTapTimeMillis = downTime

                            do {
                                val event = awaitPointerEvent()
                                val zoomChange = event.calculateZoom()
                                // Zoom is multiplicative, so pinching by 1.5 at scale 2 asks for
                                // 3, then clamps to the allowed range.
                                val newScale = state.currentScale() * zoomChange
                                state.scale.value = newScale.coerceIn(state.minScale, state.maxScale)


                                val zoomedIn = state.scale.value > state.minScale

                                if (zoomedIn) {
                                    // The image may move half its extra size each way; at width
                                    // 1000 and scale 3 the offset stays within -1000..1000.
                                    val maxX = (size.width * (state.currentScale() - 1)) / 2
                                    val maxY = (size.height * (state.currentScale() - 1)) / 2
                                    val pan = event.calculatePan()

                                    if (pan.getDistanceSquared() > 0) {
                                        state.lastTapTimeMillis = 0L // reset double tap field if we are panning
                                    }

                                    val newOffsetX =
                                        (state.currentOffset().x + pan.x).coerceIn(-maxX, maxX)
                                    val newOffsetY =
                                        (state.currentOffset().y + pan.y).coerceIn(-maxY, maxY)

                                    state.offset.value = Offset(newOffsetX, newOffsetY)
                                } else {
                                    // At minimum scale nothing is zoomed, so the state is reset
                                    // instead of panning.
                                    state.reset()
                                }
                            } while (event.changes.any { it.pressed })
                        }
                    }
                }
            }
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .align(alignment)
                .graphicsLayer {
                    // With zoom off the layer is left untransformed, whatever values the state
                    // holds.
                    if (enableZoom) {
                        scaleX = state.currentScale()
                        scaleY = state.currentScale()
                        translationX = state.currentOffset().x
                        translationY = state.currentOffset().y
                    }
                },
            contentScale = scale,
            colorFilter = colorFilter
        )
    }
}

/**
 * Remembered without keys, so the same state object survives recomposition and starts zoom between
 * 1 and 3.
 */
@Composable
fun rememberImageViewerState(): ImageViewerState =
    remember {
        ImageViewerState(minScale = 1f, maxScale = 3f)
    }
