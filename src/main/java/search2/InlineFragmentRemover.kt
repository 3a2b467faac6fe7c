package search2

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit

/**
 * Allows for an EditStopInlineFragment to be removed from a View hosted in Compose.
 * If a [Fragment] is attached to the [containerState], it is removed.
 */
class InlineFragmentRemover(
  private val fragment: Fragment?,
  private val context: Context?,
  private val containerState: MutableState<FragmentContainerView?>
) : DisposableEffectResult {
  override fun dispose() {
    val manager = fragment?.childFragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager
    // With no container stored, id 0 is used for the lookup.
    val attachedFragment = manager?.findFragmentById(containerState.value?.id ?: 0)
    if (manager != null && attachedFragment != null) {
      // allowStateLoss lets removal run after state is saved, as can happen when the effect is
      // disposed late.
      manager.commit(allowStateLoss = true) { remove(attachedFragment) }
    }
  }
}
