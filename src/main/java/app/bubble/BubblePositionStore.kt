package app.bubble

import android.content.Context
import app.navigation.NavigationBinding
import app.restore.PositionStore
import com.veltavik.components.bubble.restore.BubbleRestoreablePosition
import com.google.android.libraries.navigation.internal.aae.bi_2
import com.google.android.libraries.navigation.internal.uc.e
import com.squareup.moshi.Moshi
import java.util.HashMap

/**
 * Fields are untyped because each constructor stores different objects in them; only the binding
 * constructor supports a().
 */
class BubblePositionStore : bi_2, PositionStore {
  @JvmField var prefs: Any? = null
  @JvmField var positionAdapter: Any? = null

  constructor(context: Context) {
    // Private preferences file shared by name; changing it loses stored positions.
    prefs = context.getSharedPreferences("north_prefs", Context.MODE_PRIVATE)
    positionAdapter = Moshi.Builder().build().adapter(BubbleRestoreablePosition::class.java)
  }

  constructor() {
    prefs = HashMap<Any?, Any?>()
    positionAdapter = HashMap<Any?, Any?>()
  }

  /**
   * Here prefs holds the binding and positionAdapter the navigation key.
   */
  constructor(binding: NavigationBinding, navigationKey: e.b_2) {
    prefs = binding
    positionAdapter = navigationKey
  }

  /**
   * Casts throw unless built with the NavigationBinding constructor.
   */
  override fun a(listener: Any?) {
    val binding = prefs as NavigationBinding
    val navigationKey = positionAdapter as e.b_2
    (listener as e.a_2).a(navigationKey, binding.target.value)
  }
}
