package app.links

import app.config.AppConstants
import app.model.Stop
import app.preferences.KeyValueStore
import app.preferences.Preference
import app.preferences.booleanPreference
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.PlaceInVehicle

internal class AutoOpenPreferences(private val dataSource: KeyValueStore) {

    var editingContext: EditingContext? = null

    /**
     * Keys embed the state's enum name, e.g. a state named X gives "auto_open_photo_X", so
     * renaming a constant orphans its stored value.
     */
    fun autoOpenPhoto(state: PackageState): Preference<Boolean> =
        dataSource.booleanPreference("auto_open_photo_${state.name}")

    fun autoOpenSignature(state: PackageState): Preference<Boolean> =
        dataSource.booleanPreference("auto_open_signature_${state.name}")

    /**
     * Uses the stop's own place in vehicle, else the editing context's, else the one of the
     * most recently updated stop that has one, else the default.
     */
    fun placeInVehicleFor(stops: Collection<Stop>, stop: Stop): PlaceInVehicle {
        // Stops without a place are skipped; with none left this is null and the chain falls
        // through.
        val lastPlacedStop = stops.filter { it.placeInVehicle != null }.maxByOrNull { it.lastEdited }
        return stop.placeInVehicle
            ?: editingContext?.placeInVehicle
            ?: lastPlacedStop?.placeInVehicle
            ?: AppConstants.defaultPlaceInVehicle
    }
}
