/*
 * Returns, on every call, the same factory it was constructed with.
 */
package com.veltavik.ui.base

import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory

private class FactoryProviderAlt(val factory: ViewModelFactory) : () -> ViewModelFactory {
    override fun invoke() = factory
}
