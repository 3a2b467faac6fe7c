/*
 * Acts as a standalone lifecycle, view-model store and saved-state owner for view models scoped
 * below a host. Saved state comes in through the constructor bundle and is restored during
 * construction. The lifecycle only moves when this object is registered as an observer of another
 * owner. Calling close clears every view model held in the store.
 */
package com.veltavik.ui.base

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import java.io.Closeable

class ComposeScopedViewModelStoreOwner(
    bundle: Bundle?,
) : SavedStateRegistryOwner, ViewModelStoreOwner, LifecycleEventObserver, Closeable {
    private val savedStateRegistryController = SavedStateRegistryController.create(this)
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val viewModelStore = ViewModelStore()

    init {
        // These calls run while the lifecycle is still INITIALIZED, which attaching and restoring
        // expect; a null bundle restores nothing.
        enableSavedStateHandles()
        savedStateRegistryController.performAttach()
        savedStateRegistryController.performRestore(bundle)
    }

    override fun close() {
        viewModelStore.clear()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Forwarding each event keeps this owner's lifecycle in step with whichever owner it
        // observes.
        lifecycleRegistry.handleLifecycleEvent(event)
    }
}
