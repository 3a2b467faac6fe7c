/*
 * Wraps one fixed factory as a no-argument function that always returns it.
 */
package com.veltavik.ui.base

import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory

private class FactoryProvider(val factory: ViewModelFactory) : () -> ViewModelFactory {
    override fun invoke() = factory
}
