package search2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.veltavik.ui.edit.EditStopInlineFragment

/**
 * Allows for an [EditStopInlineFragment] to be instigated from a [View] hosted in Compose.
 * The Fragment is launched when the [container] has been laid out.
 */
class InlineFragmentLauncher(
  private val fragment: Fragment?,
  private val context: Context?,
  private val containerState: MutableState<FragmentContainerView?>,
  private val container: FragmentContainerView,
  private val args: Bundle
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    // Removed first so the fragment is committed only once, on the first layout.
    view.removeOnLayoutChangeListener(this)
    // Uses the fragment's child manager when a fragment is given, else the activity's manager;
    // with neither, nothing is committed.
    val manager = fragment?.childFragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager
    manager?.commit {
      replace(
        container.id,
        EditStopInlineFragment::class.java,
        args
      )
    }
    // Set even when no manager was found, so the remover can look up the fragment by this
    // container's id.
    containerState.value = container
  }
}
