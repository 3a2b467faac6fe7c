// Stand-in for com.google.firebase:firebase-perf (not served): a named trace; what the app puts in
// it is accepted and sent nowhere.
package com.google.firebase.perf.metrics;

import androidx.annotation.NonNull;

public class Trace {
  private final String name;

  public Trace(@NonNull String name) {
    this.name = name;
  }

  /**
   * Empty: no time is recorded, unlike the real trace.
   */
  public void start() {}

  public void stop() {}

  public void putMetric(@NonNull String metricName, long value) {}

  public void putAttribute(@NonNull String attribute, @NonNull String value) {}

  @NonNull
  @Override
  public String toString() {
    return "Trace(" + name + ")";
  }
}
