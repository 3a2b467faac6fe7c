/*
 * Picks creation extras: a given producer wins, then the lazily resolved owner's defaults, else
 * empty extras.
 */
package com.veltavik.ui.base

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class LazyOwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Returning early here means the owner lazy is never forced when a producer exists.
        extrasProducer?.let { return it() }
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
