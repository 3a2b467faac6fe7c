/*
 * Forwards view-model events to handleEvent while the fragment's lifecycle is at least started.
 */
package com.veltavik.ui.home.navigate

import androidx.lifecycle.flowWithLifecycle

private suspend fun NavigateFragment.collectEffects() {
    navigateViewModel.events()
        .flowWithLifecycle(lifecycle)
        .collect { handleEvent(it) }
}
