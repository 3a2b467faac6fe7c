/*
 * Delegates to the given owner function, calling it anew on every invocation without caching.
 */
package com.veltavik.ui.base

import androidx.lifecycle.ViewModelStoreOwner

private class ProvidedViewModelOwner(
    private val ownerProvider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProvider()
}
