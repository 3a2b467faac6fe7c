package app.firestore.mapper

import app.convert.MapConverterAdapter
import app.core.ReadOnlyBiMap
import com.veltavik.core.entity.NavigationApp
import javax.inject.Inject

/**
 * Maps stored navigation app names to NavigationApp values and back through a fixed two-way table;
 * for example, "google_maps" pairs with GOOGLE.
 */
class NavigationAppMapper @Inject constructor() : MapConverterAdapter<String, NavigationApp>(
	ReadOnlyBiMap(
		"google_maps" to NavigationApp.GOOGLE,
		"waze" to NavigationApp.WAZE,
		"yandex" to NavigationApp.YANDEX,
		"other" to NavigationApp.OTHER,
		"internal" to NavigationApp.INTERNAL
	)
)
