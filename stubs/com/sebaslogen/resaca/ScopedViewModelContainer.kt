// Stand-in for io.github.sebaslogen:resaca (not served): keeps the view models of composables,
// each in its own store under the composable's position, until that composable leaves the
// composition for good (not when its activity is only being recreated for a configuration change).
package com.sebaslogen.resaca

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ScopedViewModelContainer : ViewModel() {
  /** Set when the composition is disposed, to tell a configuration change from leaving for good. */
  @Volatile
  var isChangingConfiguration: Boolean = false

  private class Entry(val key: Any?, val store: ViewModelStore)

  private val entries = HashMap<String, Entry>()

  /** The view model at this position, built again when the key changes. */
  @Synchronized
  fun <T : ViewModel> getOrBuild(positionalKey: String, key: Any?, modelClass: Class<T>, builder: () -> T): T {
    var entry = entries[positionalKey]
    if (entry != null && entry.key != key) {
      entry.store.clear()
      entry = null
    }
    if (entry == null) {
      entry = Entry(key, ViewModelStore())
      entries[positionalKey] = entry
    }
    val factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = builder() as VM
    }
    return ViewModelProvider(entry.store, factory)[modelClass]
  }

  /** Called when the composable at this position is disposed. */
  @Synchronized
  fun onDisposed(positionalKey: String) {
    if (!isChangingConfiguration) entries.remove(positionalKey)?.store?.clear()
  }

  @Synchronized
  override fun onCleared() {
    entries.values.forEach { it.store.clear() }
    entries.clear()
  }
}
