// Stand-in for com.google.firebase:firebase-analytics (not served), an analytics service: the
// instance the app asks for; it sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {}

  @NonNull
  public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
    if (instance == null) instance = new FirebaseAnalytics();
    return instance;
  }

  public void setUserProperty(@NonNull String name, String value) {}

  public void logEvent(@NonNull String name, Bundle params) {}
}
