/*
 * Pairs only the stored string driver with Role.DRIVER for MapConverterAdapter.
 */
package app.firestore.mapper

import app.convert.MapConverterAdapter
import app.core.ReadOnlyBiMap
import com.veltavik.core.entity.Role

class RoleMapper : MapConverterAdapter<String, Role>(
    ReadOnlyBiMap(
        "driver" to Role.DRIVER,
    )
)
