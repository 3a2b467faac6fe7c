/*
 * Property delegate that inflates a fragment's binding on first read and keeps that one instance
 * afterwards. Creating it attaches a rebind callback and a LayoutBindingObserver on the view
 * lifecycle, and the callback shares the bound flag.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.handler.TransitionHandler
import com.veltavik.kit.ui.binding.LayoutBindingObserver
import kotlin.reflect.KProperty

class FragmentBindingDelegate<T : ViewDataBinding>(
  private val bindingFactory: (LayoutInflater) -> T,
  val viewHandler: TransitionHandler<T> = TransitionHandler<T>()
) {

  internal var binding: T? = null
  /**
   * Set true by BindingRebindCallback after a bind completes, and read as the animate flag.
   */
  var bound: Boolean = false

  operator fun getValue(fragment: Fragment, property: KProperty<*>): T {
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    val layoutInflater = fragment.layoutInflater
    val lifecycle = viewLifecycleOwner.lifecycle

    if (binding == null) {
      if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        throw IllegalArgumentException("View is not ready")
      }
      binding = bindingFactory(layoutInflater)
      binding?.addOnRebindCallback(BindingRebindCallback(this as FragmentBindingDelegate<ViewDataBinding>))
      lifecycle.addObserver(LayoutBindingObserver(this as FragmentBindingDelegate<ViewDataBinding>))
    }

    val binding = binding!!
    // Re-applied on every read so LiveData in the layout follows the current view lifecycle.
    binding.setLifecycleOwner(fragment.viewLifecycleOwner)
    return binding
  }
}
