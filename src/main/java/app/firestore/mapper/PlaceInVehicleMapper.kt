/*
 * Converts a vehicle placement between a map of name strings under keys x, y and z and a
 * PlaceInVehicle with side, row and level. It uses one two-way table per axis in both directions.
 */
package app.firestore.mapper

import com.veltavik.core.entity.PlaceInVehicle
import app.core.ReadOnlyBiMap
import app.convert.BidirectionalConverter

class PlaceInVehicleMapper: BidirectionalConverter<Map<String, Any?>, PlaceInVehicle> {

    val sideByName = ReadOnlyBiMap(
        "left" to PlaceInVehicle.X.LEFT,
        "right" to PlaceInVehicle.X.RIGHT,
    )

    val rowByName = ReadOnlyBiMap(
        "front" to PlaceInVehicle.Y.FRONT,
        "middle" to PlaceInVehicle.Y.MIDDLE,
        "back" to PlaceInVehicle.Y.BACK,
    )

    val levelByName = ReadOnlyBiMap(
        "floor" to PlaceInVehicle.Z.FLOOR,
        "shelf" to PlaceInVehicle.Z.SHELF,
    )

    override fun convert(input: Map<String, Any?>): PlaceInVehicle {
        return PlaceInVehicle(
            side = sideByName[input["x"]],
            row = rowByName[input["y"]],
            level = levelByName[input["z"]]
        )
    }

    override fun convertBack(output: PlaceInVehicle): Map<String, Any> {
        return mapOf(
            "x" to sideByName.keyOf(output.side),
            "y" to rowByName.keyOf(output.row),
            "z" to levelByName.keyOf(output.level)
        )
    }
}
