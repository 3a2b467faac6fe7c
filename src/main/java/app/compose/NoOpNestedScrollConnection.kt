package app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * A [NestedScrollConnection] that consumes all scroll and fling left over after its children.
 */
class NoOpNestedScrollConnection : NestedScrollConnection {
  /**
   * Returning all available velocity marks leftover fling as consumed, so no parent receives it.
   */
  override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
    return available
  }

  /**
   * Leftover scroll is likewise fully consumed here and never reaches a parent.
   */
  override fun onPostScroll(
    consumed: Offset,
    available: Offset,
    source: NestedScrollSource
  ): Offset {
    return available
  }
}
