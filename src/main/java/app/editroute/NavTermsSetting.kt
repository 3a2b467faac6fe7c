/*
 * Wraps a key-value store so the in-app nav terms flag can be read and written as a plain Boolean
 * property.
 */
package app.editroute

import app.preferences.BooleanPreference
import app.preferences.KeyValueStore
import app.preferences.booleanPreference

internal class NavTermsSetting(dataSource: KeyValueStore) {
    private val acceptedTermsPref: BooleanPreference = dataSource.booleanPreference(
        key = "has_accepted_in_app_nav_terms",
    ) as BooleanPreference

    /**
     * Reads and writes are delegated to the preference stored under
     * "has_accepted_in_app_nav_terms".
     */
    var hasAcceptedInternalNavigationTerms by acceptedTermsPref
}
