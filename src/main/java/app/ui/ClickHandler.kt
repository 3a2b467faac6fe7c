package app.ui

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.veltavik.importer.ImportMappingRowView
import com.veltavik.importer.ImportViewPagerHeaderMapFragment
import com.veltavik.importer.PagerNavigationListener
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.kit.ui.utils.MenuHolder
import menu.MenuOwner
import com.veltavik.kit.ui.extensions.navigateBackOrFinish
import com.veltavik.ui.settings.SettingsFragment

/**
 * Click listener that dispatches to one of several targets, chosen by [kind].
 */
class ClickHandler(
  private val target: Any?,
  private val kind: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    // Each kind expects a specific target type; a mismatched target throws ClassCastException on
    // click.
    when (kind) {
      // Kinds 0, 5, 6 and 9 to 11 click into classes that are not in the build yet (the external
      // navigation springboard, the stop editors) or into the
      // Intercom SDK's help-center and home screens (the SDK is not served); they come back as their
      // classes do:
      // 0 -> (target as ExternalNavigationSpringboardManager).springboard.setVisible(false)
      1 -> {
        val owner = target as MenuOwner
        val holder = MenuHolder(view)
        for ((titleRes, callback) in owner.menuItems) {
          // Fresh ids keep each added menu item distinct so its callback can be looked up by item
          // id.
          val itemId = View.generateViewId()
          val item = holder.menu.menu.add(0, itemId, 0, titleRes)
          holder.actions.put(item.itemId, callback)
        }
        holder.menu.show()
      }
      2 -> {
        val pager = ((target as ImportViewPagerHeaderMapFragment).listener as PagerNavigationListener).activity.viewPager
        // Moves back one page with smooth scrolling.
        pager.setCurrentItem(pager.currentItem - 1, true)
      }
      3 -> (target as ImportMappingRowView).let { row ->
        row.dimmed = !row.dimmed
        // Dimmed rows are drawn at 32% opacity and toggling restores full opacity.
        row.alpha = if (row.dimmed) 0.32f else 1f
      }
      4 -> {
        val dialog = target as CircuitDialog
        // The callback runs before the dismiss check, so it still sees the dialog showing.
        dialog.primaryListener?.invoke(dialog)
        if (dialog.ready) {
          dialog.dismiss()
        }
      }
      // 5 -> EditStopFragment.handleClick(target as EditStopFragment)
      // 6 -> {
      //   val fragment = target as EditStopInlineFragment
      //   val activity: Activity = fragment.requireActivity()
      //   val manager = activity.getSystemService("input_method") as InputMethodManager
      //   val currentFocus = activity.currentFocus
      //   // When nothing has focus, a new unattached view is used for its window token.
      //   manager.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
      // }
      // Kind 7 is the drawer's subscription-plan tap, which RoutesDrawer now handles itself:
      // 7 -> RoutesDrawer.onSubscriptionPlanTapped(target as RoutesDrawer)
      8 -> (target as SettingsFragment).navigateBackOrFinish()
      // 9 -> ArticleFragment.g(target as ArticleFragment, view)
      // 10 -> FullHelpCenterViewHolder.a(target as FullHelpCenterViewHolder, view)
      // else -> HomeFragment.f(target as HomeFragment, view)
      else -> throw IllegalArgumentException("No click action of kind $kind")
    }
  }
}
