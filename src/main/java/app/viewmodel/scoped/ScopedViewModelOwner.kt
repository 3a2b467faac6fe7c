/*
 * Resolves a ViewModel of one class from a private ViewModelStore, keyed by class name plus caller
 * key. The owner's creation extras and default factory are captured once, at construction.
 */
package app.viewmodel.scoped

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ScopedViewModelOwner<T: ViewModel>(
    private val key: String,
    private val modelClass: Class<T>,
    private val factory: ViewModelProvider.Factory?,
    owner: ViewModelStoreOwner,
) {
    internal val viewModelStore = ViewModelStore()
    private var extras: CreationExtras = when (owner) {
        is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
    private var defaultFactory =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

    fun resolve(): T {
        // canonicalName is null for local and anonymous classes, so these fail here.
        val defaultKey = requireNotNull(modelClass.canonicalName) { "Local and anonymous classes can not be ViewModels" }
        // Factory priority: the explicit factory first, then the owner's default factory, then
        // OwnerViewModelFactory.
        val vmProvider = when {
            factory != null -> ViewModelProvider(viewModelStore, factory, extras)
            defaultFactory != null -> ViewModelProvider(viewModelStore, defaultFactory!!, extras)
            else -> ViewModelProvider(OwnerViewModelFactory(this))
        }
        // For example, class a.B with key "x" is stored as "a.B:x", so repeated calls return the
        // stored instance.
        return vmProvider.get("$defaultKey:$key", modelClass)
    }
}
