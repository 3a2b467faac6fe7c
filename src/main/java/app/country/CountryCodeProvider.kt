/*
 * Reports the current network's country as an upper-case code.
 */
package app.country

import android.telephony.TelephonyManager
import devsettings.DevSettings
import java.util.Locale

internal class CountryCodeProvider(
    val telephonyManager: TelephonyManager,

    val developerTools: DevSettings
) {

    val networkCountryCode: String get() {
        // Locale.ROOT keeps upper-casing independent of the device language, so results match the
        // upper-case entries in CountryCodes.
        return telephonyManager.networkCountryIso.uppercase(Locale.ROOT)
    }
}
