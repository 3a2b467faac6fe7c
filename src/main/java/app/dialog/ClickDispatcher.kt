package app.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.veltavik.importer.ImportViewPagerIntroFragment
import com.veltavik.importer.PagerNavigationListener

/**
 * Click listener that forwards the click to [target], handled according to [kind].
 */
internal class ClickDispatcher(
  val target: Any,
  val kind: Int,
) : View.OnClickListener {
  /**
   * Each kind casts target to a different type, so a target that does not match its kind throws
   * ClassCastException on click. Any kind other than 0 to 4 goes to the last branch.
   */
  override fun onClick(v: View?) {
    when (kind) {
      0 -> (target as Function0<*>).invoke()
      1 -> ((target as ImportViewPagerIntroFragment).listener as PagerNavigationListener).activity.finish()
      // Kind 2 clicks into the stop editor, not in the build yet, and kinds 3 and up into the
      // Intercom SDK's help-center screens (the SDK is not served); they come back as their classes
      // do:
      // 2 -> {
      //   val activity = (target as EditStopFragment).requireActivity()
      //   val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      //   // The clicked view is preferred. Without it, the focused view is used. If neither exists,
      //   // a fresh unattached View is used, so the call still runs without a crash.
      //   val view = v ?: activity.currentFocus
      //   manager.hideSoftInputFromWindow((view ?: View(activity)).windowToken, 0)
      // }
      // 3 -> IntercomArticleSearchActivity.n(target as IntercomArticleSearchActivity, v)
      // 4 -> ArticleSearchCardViewHolder.a(target as ArticleSearchCardViewHolder, v)
      // else -> ShowPreviousConversationsCardViewHolder.a(target as ShowPreviousConversationsCardViewHolder, v)
      else -> throw IllegalArgumentException("No click action of kind $kind")
    }
  }
}
