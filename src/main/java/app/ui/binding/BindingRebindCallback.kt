/*
 * Hooks a binding delegate into data binding's rebind cycle, asking its transition handler before
 * each bind whether to animate.
 */
package app.ui.binding

import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import app.handler.TransitionHandler
import java.util.Objects

class BindingRebindCallback(val owner: FragmentBindingDelegate<ViewDataBinding>) :
  OnRebindCallback<ViewDataBinding>() {

  override fun onPreBind(binding: ViewDataBinding) =
    owner.run {
      viewHandler.tryApply(binding, bound)
    }.run { super.onPreBind(binding) }

  /**
   * The bound flag is set only after the first bind, so the first pass gets animate false.
   */
  override fun onBound(binding: ViewDataBinding) {
    super.onBound(binding)
    Objects.requireNonNull<TransitionHandler<ViewDataBinding>>(owner.viewHandler).run { owner.bound = true
    }
  }
}
