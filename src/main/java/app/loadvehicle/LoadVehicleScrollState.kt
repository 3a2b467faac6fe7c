/*
 * Pairs a LazyListState with an Int-keyed ScrollThrottle built with 1000L.
 */
package app.loadvehicle

import androidx.compose.foundation.lazy.LazyListState
import app.result.ScrollThrottle

internal class LoadVehicleScrollState(
    val listState: LazyListState,
) {
    val scrollThrottle = ScrollThrottle<Int>(1000L)
}
