// Stand-in for io.github.sebaslogen:resaca (not served): a view model scoped to the composable
// that asks for it; it survives configuration changes and is cleared when the composable leaves.
package com.sebaslogen.resaca

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisallowComposableCalls
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
inline fun <reified T : ViewModel> viewModelScoped(
  key: Any? = null,
  noinline builder: @DisallowComposableCalls () -> T,
): T = viewModelScoped(T::class.java, key, builder)

@Composable
fun <T : ViewModel> viewModelScoped(modelClass: Class<T>, key: Any?, builder: () -> T): T {
  val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided" }
  val container = ViewModelProvider(owner)[ScopedViewModelContainer::class.java]
  val positionalKey = currentCompositeKeyHash.toString(36)
  val context = LocalContext.current
  DisposableEffect(container, positionalKey) {
    container.isChangingConfiguration = false
    onDispose {
      container.isChangingConfiguration = context.findActivity()?.isChangingConfigurations == true
      container.onDisposed(positionalKey)
    }
  }
  return container.getOrBuild(positionalKey, key, modelClass, builder)
}

private fun Context.findActivity(): Activity? {
  var current: Context? = this
  while (current is ContextWrapper) {
    if (current is Activity) return current
    current = current.baseContext
  }
  return null
}
