/*
 * Bundles the three registrations made for a scoped view model store so that a DisposableEffect
 * can undo them together in dispose.
 */
package com.veltavik.ui.base

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.lifecycle.LifecycleOwner

/**
 * Undoes a scoped view model's effect when it leaves the composition: its saved state is no longer
 * written, it stops following the host lifecycle, and its view models are cleared.
 */
class ScopedViewModelDisposable(
    private val entry: SaveableStateRegistry.Entry,
    private val lifecycleOwner: LifecycleOwner,
    private val storeOwner: ComposeScopedViewModelStoreOwner,
) : DisposableEffectResult {
    override fun dispose() {
        entry.unregister()
        lifecycleOwner.lifecycle.removeObserver(storeOwner)
        // Closing comes last, after the store owner no longer receives lifecycle events or writes
        // saved state.
        storeOwner.close()
    }
}
