/*
 * Declares three static composition locals with no default; reading any of them fails with its
 * error unless an ancestor provides a value.
 */
package com.veltavik.components.compose

import analytics.EventDispatcher
import androidx.compose.runtime.staticCompositionLocalOf
import com.veltavik.core.device.DriverSeatingPosition

/** The side the driver sits on; the route screens put their sheet on that side. */
val LocalDriverSeatingPosition =
  staticCompositionLocalOf<DriverSeatingPosition> { error("CompositionLocal LocalDriverSeatingPosition not present") }

/** Where the screens below the route fragments send their analytics events. */
val LocalEventTracking = staticCompositionLocalOf<EventDispatcher> { error("CompositionLocal LocalEventTracking not present") }

/**
 * Static, so providing a new value recomposes everything under the provider, not only the readers.
 */
val LocalAnalytics = staticCompositionLocalOf<EventDispatcher> { error("CompositionLocal LocalAnalytics not present") }
