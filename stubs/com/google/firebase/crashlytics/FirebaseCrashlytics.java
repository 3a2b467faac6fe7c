// Stand-in for com.google.firebase:firebase-crashlytics (not served), a crash-report service:
// what the app records goes to the device log (tag FirebaseCrashlytics) while collection is on.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseCrashlytics {
  private static final String TAG = "FirebaseCrashlytics";
  private static FirebaseCrashlytics instance;
  private volatile boolean enabled = true;

  private FirebaseCrashlytics() {}

  @NonNull
  public static synchronized FirebaseCrashlytics getInstance() {
    if (instance == null) instance = new FirebaseCrashlytics();
    return instance;
  }

  public void setCrashlyticsCollectionEnabled(boolean enabled) {
    // This stub holds the setting only in memory, so collection is on again at each start, whereas
    // the library keeps this setting across app runs.
    this.enabled = enabled;
  }

  public void setUserId(@NonNull String identifier) {
    if (enabled) Log.d(TAG, "User: " + identifier);
  }

  public void log(@NonNull String message) {
    if (enabled) Log.d(TAG, message);
  }

  public void recordException(@Nullable Throwable throwable) {
    if (enabled && throwable != null) Log.w(TAG, "Non-fatal exception", throwable);
  }
}
