/*
 * Fails with an error stating that no view model factory was provided.
 */
package com.veltavik.ui.base

@Suppress("NOTHING_TO_INLINE")
internal inline fun LocalViewModelFactoryDefault(): Nothing =
    error("No [ViewModelProvider.Factory] provided")
