package com.veltavik.core.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Facts about the device that the app predicate reads (written from its callers). */
class DeviceUtils(private val context: Context) {

  /** True while the active network reaches the internet. */
  fun isOnline(): Boolean {
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
  }
}
