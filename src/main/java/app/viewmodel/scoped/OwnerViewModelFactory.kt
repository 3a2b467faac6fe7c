/*
 * Adapts a ScopedViewModelOwner into a plain ViewModelStoreOwner. The getter reads
 * owner.viewModelStore on every access, so it always reports the owner's current store.
 */
package app.viewmodel.scoped

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Hands a ViewModelProvider the scoped owner's own store when neither an explicit nor a default
 * factory is given, so its ViewModels are created with the provider's default factory.
 */
internal class OwnerViewModelFactory(private val owner: ScopedViewModelOwner<*>) : ViewModelStoreOwner {
  override val viewModelStore: ViewModelStore
    get() = owner.viewModelStore
}
