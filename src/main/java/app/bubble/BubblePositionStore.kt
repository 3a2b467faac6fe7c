package app.bubble

import android.content.Context
import android.content.SharedPreferences
import com.veltavik.components.bubble.restore.BubbleRestoreablePosition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * The bubble's saved position: the preferences it is kept in and the JSON adapter that reads it.
 */
class BubblePositionStore(context: Context) {
  // Private preferences file shared by name; changing it loses stored positions.
  val preferences: SharedPreferences = context.getSharedPreferences("north_prefs", Context.MODE_PRIVATE)

  val adapter: JsonAdapter<BubbleRestoreablePosition> =
    Moshi.Builder().build().adapter(BubbleRestoreablePosition::class.java)
}
