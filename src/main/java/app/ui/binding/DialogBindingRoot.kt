/*
 * Animates the dialog window's decor view rather than the binding root, and a missing dialog or
 * window makes the cast throw.
 */
package app.ui.binding

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

internal open class DialogBindingRoot<T: ViewDataBinding>(
  val dialogFragment: DialogFragment
) : DelayedBindingTransition<T>() {
  final override fun getRootView(binding: T): ViewGroup =
    dialogFragment.dialog?.window?.decorView as ViewGroup
}
