package com.veltavik.components.formatters

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * UI formatter allow us to simplify the UI layer by moving some of the formatting required before
 * use (e.g. formatting a date or a text from a resource) before passing those strings to the UI layer.
 */
val LocalFormatters = staticCompositionLocalOf<UiFormatters> { error("CompositionLocal LocalFormatters not present") }
