/*
 * Returns the lazily resolved owner's store, and the owner is initialized on the first call.
 */
package com.veltavik.ui.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class LazyOwnerViewModelStoreAlt(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerLazy.value.viewModelStore
}
