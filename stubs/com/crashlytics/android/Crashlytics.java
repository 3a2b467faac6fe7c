// Stand-in for com.crashlytics.sdk.android:crashlytics (not served), the Fabric-era crash-report
// service: once Fabric has started it, what the app logs goes to the device log (tag Crashlytics).
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
  private static final String TAG = "Crashlytics";

  public Crashlytics() {}

  public static void logException(Throwable throwable) {
    if (Fabric.isInitialized(Crashlytics.class) && throwable != null) Log.w(TAG, "Non-fatal exception", throwable);
  }

  public static void log(String message) {
    if (Fabric.isInitialized(Crashlytics.class)) Log.d(TAG, String.valueOf(message));
  }
}
