/*
 * Pairs the stored strings km and miles with DistanceUnitSystem values for MapConverterAdapter.
 */
package app.firestore.mapper

import app.convert.MapConverterAdapter
import app.core.ReadOnlyBiMap
import com.veltavik.core.entity.DistanceUnitSystem

class DistanceUnitSystemMapper : MapConverterAdapter<String, DistanceUnitSystem>(
    ReadOnlyBiMap(
        "km" to DistanceUnitSystem.KM,
        "miles" to DistanceUnitSystem.MILES,
    )
)
