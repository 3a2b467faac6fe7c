package com.veltavik.ui.edit.pager

import androidx.compose.runtime.Composable

// Renders the given content unchanged.
val editStopPagerContent: @Composable (@Composable () -> Unit) -> Unit = { content -> content() }
