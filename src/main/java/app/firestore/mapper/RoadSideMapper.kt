/*
 * Pairs the stored strings any, left_only and right_only with RoadSide values for
 * MapConverterAdapter.
 */
package app.firestore.mapper

import app.convert.MapConverterAdapter
import app.core.ReadOnlyBiMap
import com.veltavik.core.entity.RoadSide

internal class RoadSideMapper : MapConverterAdapter<String, RoadSide>(
    ReadOnlyBiMap(
        "any" to RoadSide.ANY,
        "left_only" to RoadSide.LEFT_ONLY,
        "right_only" to RoadSide.RIGHT_ONLY,
    )
)
