/*
 * Empty composable lambda used as no-op content for the enum preference.
 */
package com.veltavik.components.settings

import androidx.compose.runtime.Composable

internal val enumPreferenceEmptyContent: @Composable () -> Unit = {
}
