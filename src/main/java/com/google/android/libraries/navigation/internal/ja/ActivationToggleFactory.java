package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.CountMetric;
import com.google.android.libraries.navigation.internal.ni.MetricSink;

/** Creates ActivationToggle objects. */
public final class ActivationToggleFactory {
  /**
   * Shared by every toggle this factory creates.
   */
  private final MetricSink recorder;

  public ActivationToggleFactory(MetricSink recorder) {
    this.recorder = recorder;
  }

  /**
   * Creates a new Activatable that records to this factory's MetricSink.
   *
   * @param firstKey the first key in the (firstKey, secondKey) compound key
   * @param secondKey the second key in the (firstKey, secondKey) compound key
   * @param onActivate the metric to record to when activating
   * @param onDeactivate the metric to record to when deactivating
   */
  public final Activatable create(
      int firstKey,
      int secondKey,
      CountMetric onActivate,
      CountMetric onDeactivate) {
    // Each call returns a new toggle with its own state, starting inactive, so toggles built with
    // the same keys never share state.
    return new ActivationToggle(recorder, firstKey, secondKey, onActivate, onDeactivate);
  }
}
