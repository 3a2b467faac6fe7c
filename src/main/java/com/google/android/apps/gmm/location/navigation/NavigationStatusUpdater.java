package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.counters.Counter;
import com.google.android.libraries.navigation.internal.metrics2.ServiceKey;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;

/**
 * Records provider status codes in a counter of the given metric sink.
 */
public final class NavigationStatusUpdater {

  /** Records the status code; does nothing if {@code state} is null. */
  public static void notifyState(ConfigurableMetricSink state, ProviderStatus status) {
    // Metrics are optional; a null sink skips recording without error.
    if (state == null) {
      return;
    }
    ((Counter) state.readCounter(ServiceKey.LOCATION_STATUS)).increment(status.code);
  }

  /**
   * Records the status code, plus one when {@code is_wifi} is false; does nothing if {@code state}
   * is null.
   */
  public static void notifyStateWithOffset(
      ConfigurableMetricSink state, ProviderStatus status, boolean is_wifi) {
    if (state == null) {
      return;
    }

    // A non-wifi status is recorded one above its code, e.g. code 4 counts as 5 when not on wifi
    // and 4 on wifi; codes must be spaced so the shifted value does not collide with another
    // status.
    int offset = is_wifi ? 0 : 1;
    ((Counter) state.readCounter(ServiceKey.LOCATION_STATUS)).increment(status.code + offset);
  }
}
