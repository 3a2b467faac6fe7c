/*
 * Pairs the stored map type names default, satellite and hybrid with MapType values through a
 * fixed two-way table.
 */
package app.firestore.mapper

import app.convert.MapConverterAdapter
import app.core.ReadOnlyBiMap
import com.veltavik.core.entity.MapType
import javax.inject.Inject

class MapTypeMapper @Inject constructor() : MapConverterAdapter<String, MapType>(
	ReadOnlyBiMap(
		"default" to MapType.DEFAULT,
		"satellite" to MapType.SATELLITE,
		"hybrid" to MapType.HYBIRD
	)
)
