package app.viewmodel.scoped

/**
 * Clears the owner's ViewModelStore unless another owner in the container resolves to the same ViewModel.
 */
fun clearScopedViewModels(scopedViewModelOwner: ScopedViewModelOwner<*>, objectsContainer: List<Any?>) {
    // resolve() on each owner may create ViewModels that did not exist before this check.
    if (objectsContainer.filterIsInstance<ScopedViewModelOwner<*>>()
            .none { it.resolve() == scopedViewModelOwner.resolve() }) {
        scopedViewModelOwner.viewModelStore.clear()
    }
    }
