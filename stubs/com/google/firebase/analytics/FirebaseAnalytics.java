// Stand-in for com.google.firebase:firebase-analytics (not served), an analytics service: the
// instance the app asks for; it sends nothing, what the app records goes to the device log
// (tag FirebaseAnalytics).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseAnalytics {
  private static final String TAG = "FirebaseAnalytics";
  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {}

  @NonNull
  public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
    if (instance == null) instance = new FirebaseAnalytics();
    return instance;
  }

  public void setUserProperty(@NonNull String name, @Nullable String value) {
    Log.d(TAG, "User property " + name + " = " + value);
  }

  public void logEvent(@NonNull String name, @Nullable Bundle params) {
    Log.d(TAG, "Event " + name + (params == null ? "" : " " + params));
  }
}
