/*
 * Converts an EnumPreference change into a typed enum constant for a callback, whose Boolean
 * decides whether the change is kept.
 */
package app.prefs

import androidx.preference.Preference
import com.veltavik.components.settings.EnumPreference

class EnumPreferenceChangeListener<T : Enum<T>>(
    private val onChanged: (EnumPreference<T>, Any?) -> Boolean,
    private val owner: EnumPreference<T>,
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // newValue must be a String naming a constant of enumClass, or the cast or valueOf throws.
        val value = java.lang.Enum.valueOf(owner.enumClass, newValue as String)
        return onChanged(owner, value)
    }
}
