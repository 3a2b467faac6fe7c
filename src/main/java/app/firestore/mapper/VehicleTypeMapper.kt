/*
 * Pairs the five stored vehicle strings car, truck, bike, small_truck and scooter with VehicleType
 * values for MapConverterAdapter.
 */
package app.firestore.mapper

import app.convert.MapConverterAdapter
import app.core.ReadOnlyBiMap
import com.veltavik.core.entity.VehicleType

class VehicleTypeMapper : MapConverterAdapter<String, VehicleType>(
    ReadOnlyBiMap(
        "car" to VehicleType.CAR,
        "truck" to VehicleType.TRUCK,
        "bike" to VehicleType.BIKE,
        "small_truck" to VehicleType.SMALL_TRUCK,
        "scooter" to VehicleType.SCOOTER,
    )
)
