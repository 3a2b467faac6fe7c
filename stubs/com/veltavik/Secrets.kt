package com.veltavik

/**
 * Stand-in for the build-time generated holder of the app's service keys (the real one is made by
 * a build plugin and unlocks keys kept in native code). Here each key is read from a system
 * property a run may set, and is empty otherwise; the package name argument is kept for callers.
 */
class Secrets {
  fun getObviRixKey(packageName: String): String = System.getProperty("obvirix.api.key", "")

  fun getYandexPrivateKey(packageName: String): String = System.getProperty("yandex.private.key", "")
}
