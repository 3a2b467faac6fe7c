/*
 * Gives the activity's view model store as a no-argument function, looked up per call.
 */
package com.veltavik.ui.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
