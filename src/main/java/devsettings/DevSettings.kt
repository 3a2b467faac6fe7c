/*
 * Groups developer overrides as delegated properties over one key-value store: strings for the map
 * style and two host settings, a driver seat position and an integer simulation speed defaulting
 * to 1.
 */
package devsettings

import app.preferences.KeyValueStore
import app.preferences.Preference
import app.preferences.intPreference
import app.preferences.stringPreference
import com.veltavik.core.device.DriverSeatingPosition

class DevSettings(
  private val preferences: KeyValueStore,
) {

  private class DriverSeatPositionPreference(
    private val preferencesDataSource: KeyValueStore,
  ) : Preference<DriverSeatingPosition?> {

    private val seatPositions = DriverSeatingPosition.values()

    /**
     * The seat position is stored by enum name; an absent or unrecognised name reads as null.
     */
    override fun get(): DriverSeatingPosition? =
      preferencesDataSource.getString("dev_driver_seat_position", null)
        ?.let { s -> seatPositions.firstOrNull { it.name == s } }

    override fun set(value: DriverSeatingPosition?) {
      // Setting null passes a null string to the store.
      preferencesDataSource.putString("dev_driver_seat_position", value?.name)
    }
  }

  var mapStyleJson by preferences.stringPreference("dev_map_style_json")
  var firestoreHost by preferences.stringPreference("dev_firebase_firestore_host")
  var firebaseAuthHost by preferences.stringPreference("dev_firebase_auth_host")
  var driverSeatPosition by DriverSeatPositionPreference(preferences)
  var navigationSimulationSpeed by preferences.intPreference("dev_navigation_simulation_speed", 1)
}
