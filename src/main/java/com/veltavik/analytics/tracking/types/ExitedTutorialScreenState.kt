/*
 * Each constant of this enum carries the label string given at its declaration.
 */
package com.veltavik.analytics.tracking.types

enum class ExitedTutorialScreenState(val label: String)
