/*
 * Registers a saver under the key that writes the scoped owner's saved state into a new Bundle,
 * then subscribes the owner to the host lifecycle. The registry entry, the lifecycle owner and the
 * store owner all go into the returned disposable.
 */
package com.veltavik.ui.base

import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.lifecycle.LifecycleOwner

private class CircuitViewModelScopedEffect(
    private val registry: SaveableStateRegistry,
    private val key: String,
    private val lifecycleOwner: LifecycleOwner,
    private val storeOwner: ComposeScopedViewModelStoreOwner,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val outstanding =
            registry.registerProvider(key) {
                // performSave fills the Bundle it is given, so each save produces a new Bundle
                // with the owner's current saved state.
                Bundle().also(storeOwner.savedStateRegistry::performSave)
            }
        // From this point the owner receives every host lifecycle event through its
        // onStateChanged.
        lifecycleOwner.lifecycle.addObserver(storeOwner)

        return ScopedViewModelDisposable(outstanding, lifecycleOwner, storeOwner)
    }
}
