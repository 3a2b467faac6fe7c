/*
 * Checks whether a per-key timestamp in SharedPreferences lies within a given period of the
 * clock's current time, and records the current time under a key. A missing timestamp reads as -1,
 * and a locked user makes every call return false.
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.directboot.DirectBootUtils;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.threading.ThreadChecks;

/**
 * Stores per-key timestamps in SharedPreferences once the user has unlocked the device.
 */
public final class TimestampStore {
  private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/yh/a");

  private final Context context;
  private final Clock2 clock;
  private final Provider<SharedPreferences> preferences;

  public TimestampStore(Context context, Clock2 clock, Provider<SharedPreferences> preferences) {
    this.context = context;
    this.clock = clock;
    this.preferences = preferences;
  }

  public final boolean isRecent(String key, long period) {
    ThreadChecks.ensureBackgroundThread();
    if (!DirectBootUtils.isUserUnlocked(this.context)) {
      return false;
    }

    long timestamp = this.readTimestamp(key);
    long now = this.clock.currentTimeMillis();
    // A stored time in the future, for example after the clock moved back, is removed and treated
    // as missing.
    if (now < timestamp) {
      preferences.get().edit().remove(key).commit();
      timestamp = -1;
    }
    // The bound is inclusive: stored 1000 with period 500 is recent at now 1500 and not at 1501.
    return (timestamp != -1) && (now <= timestamp + period);
  }

  private final long readTimestamp(String key) {
    return DirectBootUtils.isUserUnlocked(this.context) ? this.preferences.get().getLong(key, -1) : -1;
  }

  public final boolean recordTimestamp(String key) {
    // False if the user is locked or if the synchronous commit fails.
    return (DirectBootUtils.isUserUnlocked(context)) &&
        (preferences.get().edit().putLong(key, this.clock.currentTimeMillis()).commit());
  }
}
