/*
 * Resolves a creator for the requested class, builds a SavedStateHandle from the creation extras,
 * and lets the creator make the view model with that handle.
 */
package app.di5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider
import ui.viewmodel.ViewModelCreator

/**
 * Creates view models from a map of creators. A creator registered for the requested class
 * is used first, otherwise the first creator whose class is a subtype of it.
 */
class MapViewModelFactory(
  private val viewModelsMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModelCreator<*>>>
) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
    // An exact-class lookup comes first; the subtype scan only runs when it misses.
    var creator = viewModelsMap[modelClass]
    if (creator == null) {
      // Map iteration order decides which creator is picked when several registered classes are
      // subtypes of the requested class.
      val entry = viewModelsMap.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }
      creator = entry?.value
      if (creator == null) {
        // This is thrown before the try below, so it reaches the caller unwrapped.
        throw IllegalArgumentException("Unknown model class $modelClass")
      }
    }

    // Any exception from the saved state handle or the creator is rethrown wrapped in a
    // RuntimeException.
    try {
      // createSavedStateHandle needs the extras to carry the saved-state registry owner and the
      // view-model store owner; without them it throws, and the catch turns that into a
      // RuntimeException.
      val savedStateHandle = extras.createSavedStateHandle()
      @Suppress("UNCHECKED_CAST")
      return creator.get().create(savedStateHandle) as T
    } catch (e: Exception) {
      throw RuntimeException(e)
    }
  }
}
