/*
 * Embeds a fragment in Compose by giving it a FragmentContainerView with a saved id. The
 * DisposableEffect adds the fragment when the composable enters and removes it when the composable
 * leaves. The id survives recreation, so the fragment manager's restored fragment is found in the
 * same container.
 */
package fragments

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView

/**
 * Shows a fragment of type [F] inside a composable: the activity's fragment factory creates it
 * with [arguments] into a container view of its own, and it is removed when the composable leaves.
 */
@Composable
inline fun <reified F : Fragment> FragmentComponent(
  modifier: Modifier = Modifier,
  arguments: Bundle? = null,
) = FragmentComponent(F::class.java, modifier, arguments)

@Composable
fun FragmentComponent(type: Class<out Fragment>, modifier: Modifier, arguments: Bundle?) {
  // rememberSaveable keeps the id across activity recreation. A fresh id would leave the restored
  // fragment in a container that no longer exists.
  val containerId = rememberSaveable { View.generateViewId() }
  // Unwraps context wrappers to find the hosting FragmentActivity.
  val manager = LocalContext.current.fragmentActivity().supportFragmentManager
  AndroidView(modifier = modifier, factory = { FragmentContainerView(it).apply { id = containerId } })
  DisposableEffect(containerId) {
    // A fragment restored into the container after recreation is kept.
    val fragment = manager.findFragmentById(containerId)
      ?: manager.fragmentFactory.instantiate(type.classLoader!!, type.name).also {
        it.arguments = arguments
        // commit() schedules the transaction rather than running it at once.
        manager.beginTransaction().replace(containerId, it).commit()
      }
    onDispose {
      // A commit after the state is saved would throw, so removal is skipped then.
      if (!manager.isStateSaved) manager.beginTransaction().remove(fragment).commit()
    }
  }
}

/**
 * Walks baseContext up to an activity and fails for a context that has no FragmentActivity behind
 * it.
 */
private tailrec fun Context.fragmentActivity(): FragmentActivity = when (this) {
  is FragmentActivity -> this
  is ContextWrapper -> baseContext.fragmentActivity()
  else -> error("FragmentComponent needs a FragmentActivity")
}
