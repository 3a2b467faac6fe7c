package com.google.android.libraries.navigation.internal.packagemetric;

/**
 * Base class for sources of package related metrics,
 * e.g. APK size and the amount of storage used by our app's data.
 */
public class PackageMetricSource {

}
