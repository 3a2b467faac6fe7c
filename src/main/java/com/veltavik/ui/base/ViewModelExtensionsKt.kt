package com.veltavik.ui.base

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import viewmodel.ViewModelFactory

/**
 * Reading this local without an enclosing provider throws, so every composition that resolves view
 * models must provide a factory.
 */
public val LocalViewModelFactory: ProvidableCompositionLocal<ViewModelFactory> =
    staticCompositionLocalOf<ViewModelFactory> { LocalViewModelFactoryDefault() }
