package com.veltavik.kit.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme2.CircuitColors

/** The colours of the enclosing [CircuitTheme]. */
@Composable
@ReadOnlyComposable
fun circuitTheme(): CircuitColors = LocalCircuitColors.current
