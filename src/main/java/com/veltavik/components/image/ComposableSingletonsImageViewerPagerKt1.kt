/*
 * Holds one shared composable lambda that emits nothing.
 */
package com.veltavik.components.image

import androidx.compose.runtime.Composable

internal object ComposableSingletonsImageViewerPagerKt1 {
  @JvmField
  val instance: @Composable () -> Unit = {}
}
