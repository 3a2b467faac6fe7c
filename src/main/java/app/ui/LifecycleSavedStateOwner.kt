/*
 * Provides a standalone owner whose lifecycle is already RESUMED and whose saved-state registry is
 * restored from an empty bundle at construction.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

/**
 * A lifecycle and saved state registry owner that is always in the resumed state.
 */
class LifecycleSavedStateOwner : LifecycleOwner, SavedStateRegistryOwner {
  val lifecycleRegistry = LifecycleRegistry(this)
  private val savedStateController = SavedStateRegistryController.create(this)

  init {
    // Restore runs while the lifecycle is still INITIALIZED, before the state is set to RESUMED
    // below, as the registry requires.
    savedStateController.performRestore(Bundle.EMPTY)
    lifecycleRegistry.currentState = Lifecycle.State.RESUMED
  }

  override val lifecycle: Lifecycle get() = lifecycleRegistry

  override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry
}
