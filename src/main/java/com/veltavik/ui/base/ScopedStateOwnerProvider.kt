/*
 * Builds a scoped owner from the Bundle restored under the key; a missing or non-Bundle value
 * gives an owner with empty state.
 */
package com.veltavik.ui.base

import android.os.Bundle
import androidx.compose.runtime.saveable.SaveableStateRegistry

private  class ScopedStateOwnerProvider(
    private val registry: SaveableStateRegistry,
    private val key: String,
) : () -> ComposeScopedViewModelStoreOwner {

    override fun invoke(): ComposeScopedViewModelStoreOwner {
        val restoredState = registry.consumeRestored(key) as? Bundle
        return ComposeScopedViewModelStoreOwner(restoredState)
    }
}
