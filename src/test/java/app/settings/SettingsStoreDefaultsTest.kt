/*
 * Builds the settings repository from the application's dependency graph and checks the defaults
 * it reports while nothing is saved. It then saves a changed Settings and reads it through a
 * second SettingsStore built from the same graph's mapper and key-value store. The second store
 * shows that saved groups, including a group's Priority, survive being parsed again, while groups
 * left untouched still read as defaults.
 */
package app.settings

import app.model.LanguageTag
import app.preferences.KeyValueStore
import com.veltavik.CircuitApp
import com.veltavik.core.entity.AppTheme
import com.veltavik.core.entity.DistanceUnitSystem
import com.veltavik.core.entity.MapType
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.VehicleType
import app.convert.BidirectionalConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings repository as the app's graph builds it: defaults while nothing is stored, then what was saved. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreDefaultsTest {

    /**
     * The Robolectric application is cast to CircuitApp, so this throws unless the manifest's
     * application is that class.
     */
    private val appModule = (RuntimeEnvironment.getApplication() as CircuitApp).component.appModule

    @Test
    fun unsetSettingsReadAsDefaultsAndSavedOnesAreReadBackByANewStore() {
        val settings = appModule.appSettingsProvider.get() as SettingsRepository
        // isNewUser is true only because nothing has been saved yet; after saveSettings the second
        // store reports false.
        assertTrue(settings.isNewUser())
        assertEquals(AppTheme.SYSTEM, settings.getAppTheme())
        assertEquals(VehicleType.CAR, settings.getVehicleType())
        assertEquals(RoadSide.ANY, settings.getRoadSide())
        assertEquals(DistanceUnitSystem.KM, settings.getDistanceUnits())
        assertEquals(MapType.DEFAULT, settings.getMapType())
        assertEquals(LanguageTag.Unspecified, settings.getMapEngine())
        assertNull(settings.getNavigationApp())
        assertNull(settings.startLocation())

        // saveSettings takes a whole Settings, so copy() of the current value keeps every other
        // group and replaces only these three; the theme gets FORCED priority, while the other two
        // take Settings.Value's default priority.
        settings.saveSettings(settings.get().copy(
            vehicleTypeGroup = Settings.Value(VehicleType.BIKE),
            appThemeGroup = Settings.Value(AppTheme.DARK, Settings.Priority.FORCED),
            roadSideGroup = Settings.Value(RoadSide.RIGHT_ONLY)))

        // A second store over the same preferences parses the stored JSON again.
        @Suppress("UNCHECKED_CAST")
        val reread = SettingsStore(
            appModule.settingsValuesMapperProvider.get() as BidirectionalConverter<Map<String, Any?>, Settings>,
            appModule.contextFactory.get() as KeyValueStore)
        assertFalse(reread.isNewUser())
        assertEquals(VehicleType.BIKE, reread.getVehicleType())
        assertEquals(Settings.Value(AppTheme.DARK, Settings.Priority.FORCED), reread.get().appThemeGroup)
        assertEquals(RoadSide.RIGHT_ONLY, reread.getRoadSide())
        // Distance units were not part of the copy, so the re-read store still gives the KM
        // default.
        assertEquals(DistanceUnitSystem.KM, reread.getDistanceUnits())
    }
}
