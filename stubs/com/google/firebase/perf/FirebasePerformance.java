// Stand-in for com.google.firebase:firebase-perf (not served), a performance-monitoring service:
// traces time themselves and keep their metrics, and nothing is sent.
package com.google.firebase.perf;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
  private static FirebasePerformance instance;

  private FirebasePerformance() {}

  @NonNull
  public static synchronized FirebasePerformance getInstance() {
    if (instance == null) instance = new FirebasePerformance();
    return instance;
  }

  @NonNull
  public Trace newTrace(@NonNull String traceName) {
    return new Trace(traceName);
  }
}
