package app.compose

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Stores a mapping from key to index.
 */
@Stable
class KeyIndexHolder {

  /**
   * Holding the map in snapshot state lets composables that read keyIndices recompose when a new
   * map is assigned.
   */
  val keyIndexState = mutableStateOf(emptyMap<Any, Int>())

  val keyIndices: Map<Any, Int>
    get() = keyIndexState.value

  /** The step list's name for [keyIndexState]. */
  val indices: State<Map<Any, Int>>
    get() = keyIndexState
}
