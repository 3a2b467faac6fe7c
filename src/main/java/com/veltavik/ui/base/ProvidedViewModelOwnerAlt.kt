/*
 * Forwards each call to the supplied owner function, so no owner is stored here.
 */
package com.veltavik.ui.base

import androidx.lifecycle.ViewModelStoreOwner

private class ProvidedViewModelOwnerAlt(
    private val ownerProvider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProvider()
}
