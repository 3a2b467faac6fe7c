package app.prefs

import androidx.preference.Preference
import com.veltavik.components.settings.EnumPreference

/**
 * Bridges a string preference change to a typed enum callback; the callback's result decides
 * whether the change is kept.
 */
class EnumPreferenceChangeListener(
    private val onChanged: (Enum<*>, EnumPreference) -> Boolean,
    private val owner: EnumPreference,
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // valueOf throws if newValue is not a String or names no constant of enumClass.
        val value = java.lang.Enum.valueOf(owner.enumClass, newValue as String)
        return onChanged(value, owner)
    }
}
