// Stand-in for com.squareup.radiography:radiography (not served): a plain text dump of the app's
// window view hierarchies, one line a view, found through the platform's window list.
package radiography

import android.view.View
import android.view.ViewGroup

object Radiography {
  /**
   * Unlike Radiography's scan, this takes no scope, renderer or filter arguments: it always lists
   * every view of every window with its class, size and visibility.
   */
  @JvmStatic
  fun scan(): String {
    val roots = try {
      val global = Class.forName("android.view.WindowManagerGlobal")
      val instance = global.getMethod("getInstance").invoke(null)
      val names = global.getMethod("getViewRootNames").invoke(instance) as Array<*>
      val getRootView = global.getMethod("getRootView", String::class.java)
      names.mapNotNull { getRootView.invoke(instance, it) as? View }
    } catch (e: ReflectiveOperationException) {
      return "Cannot list windows: $e"
    }
    if (roots.isEmpty()) return "No view hierarchy found"
    return buildString { roots.forEach { dump(it, 0) } }
  }

  private fun StringBuilder.dump(view: View, depth: Int) {
    append("  ".repeat(depth)).append(view.javaClass.simpleName)
      .append(" { ").append(view.width).append('x').append(view.height)
    if (view.visibility != View.VISIBLE) append(", ").append(if (view.visibility == View.GONE) "GONE" else "INVISIBLE")
    append(" }\n")
    if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
  }
}
