package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.CountMetric;
import com.google.android.libraries.navigation.internal.ni.MetricSink;

/**
 * Records a count for both keys on activation and, once it has been activated, on deactivation.
 */
public final class ActivationToggle implements Activatable {
  /**
   * Only ever set to true, so every deactivate after the first activate records again.
   */
  private Boolean enabled = false;
  private final int firstKey;
  private final int secondKey;
  private final CountMetric onActivate;
  private final CountMetric onDeactivate;
  private MetricSink recorder;

  /**
   * @param recorder the MetricSink to forward metrics to
   * @param firstKey the first key in the (firstKey, secondKey) compound key
   * @param secondKey the second key in the (firstKey, secondKey) compound key
   * @param onActivate CountMetric when activating
   * @param onDeactivate CountMetric when deactivating
   */
  public ActivationToggle(
      MetricSink recorder,
      int firstKey,
      int secondKey,
      CountMetric onActivate,
      CountMetric onDeactivate) {
    this.recorder = recorder;
    this.firstKey = firstKey;
    this.secondKey = secondKey;
    this.onActivate = onActivate;
    this.onDeactivate = onDeactivate;
  }

  @Override
  public final synchronized void activate() {
    if (!enabled) {
      enabled = true;
    }
    // Both keys are recorded on every call, repeats included, not just the first activation.
    recorder.recordIntPair(onActivate, firstKey, 1);
    recorder.recordIntPair(onActivate, secondKey, 1);
  }

  @Override
  public final synchronized void deactivate() {
    // Before the first activate nothing is recorded.
    if (enabled) {
      recorder.recordIntPair(onDeactivate, firstKey, 1);
      recorder.recordIntPair(onDeactivate, secondKey, 1);
    }
  }
}
