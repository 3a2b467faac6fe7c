/*
 * ViewModel factory that ignores the requested class and returns the provider's result, cast
 * unchecked to T.
 */
package app.viewmodel.scoped

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ScopedViewModelFactory(
    private val provider: ()->ViewModel,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider() as T
}
