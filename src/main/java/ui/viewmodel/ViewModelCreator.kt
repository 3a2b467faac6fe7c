package ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Creates a [ViewModel] of type [VM] from a [SavedStateHandle].
 *
 * @param VM The type of [androidx.lifecycle.ViewModel] that will be created.
 */
fun interface ViewModelCreator<VM: ViewModel> {
    /**
     * A fun interface, so a lambda taking the handle can serve as the creator.
     */
    fun create(savedStateHandle: SavedStateHandle): VM
}
