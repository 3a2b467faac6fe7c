// Stand-in for com.google.firebase:firebase-analytics (not served), an analytics service: the
// instance the app asks for; it sends nothing.
package com.google.firebase.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {}

  @NonNull
  public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
    if (instance == null) instance = new FirebaseAnalytics();
    return instance;
  }
}
