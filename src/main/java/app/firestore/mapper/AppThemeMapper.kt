/*
 * Pairs the stored theme strings light, dark and system with AppTheme values for
 * MapConverterAdapter.
 */
package app.firestore.mapper

import app.convert.MapConverterAdapter
import app.core.ReadOnlyBiMap
import com.veltavik.core.entity.AppTheme

class AppThemeMapper : MapConverterAdapter<String, AppTheme>(
    ReadOnlyBiMap(
        "light" to AppTheme.LIGHT,
        "dark" to AppTheme.DARK,
        "system" to AppTheme.SYSTEM,
    )
)
