/*
 * Reads connectivity, country and test-lab status from Android system services and settings on
 * every call. Nothing is cached.
 */
package com.veltavik.core.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Facts about this device: its connection, its country and whether experiments may enrol it.
 */
class DeviceUtils(private val context: Context) {

  /** A network with internet access is connected. */
  fun isOnline(): Boolean {
    // A missing service, active network or set of capabilities counts as offline rather than
    // throwing.
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
  }

  /** The upper-case ISO country of the SIM or network, else of the device's locale. */
  fun countryCode(): String {
    val telephony = context.getSystemService(TelephonyManager::class.java)
    // Blank ISO codes fall through in order: SIM country, then network country, then the default
    // locale's country, which may itself be empty.
    val country = telephony?.simCountryIso?.takeIf { it.isNotBlank() }
      ?: telephony?.networkCountryIso?.takeIf { it.isNotBlank() }
      ?: Locale.getDefault().country
    // Locale.ROOT keeps the case change independent of the device language. For example, "gb"
    // becomes "GB".
    return country.uppercase(Locale.ROOT)
  }

  /** Devices of automated test labs are kept out of experiments. */
  fun isEligibleForTests(): Boolean =
    Settings.System.getString(context.contentResolver, "firebase.test.lab") != "true"
}
