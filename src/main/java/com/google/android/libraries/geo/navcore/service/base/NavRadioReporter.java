/*
 * Classifies which radios the device has on each reportRadioState call and counts the result in an
 * indexed metric. The constructor looks up the RADIO_STATE counter once. Each report reads a fresh
 * location snapshot, maps its cellular, Wi-Fi and GPS modes to one RadioMode, and increments the
 * counter at that mode's code. onActiveChanged does nothing.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.clearcut.IndexedMetric;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.location.LocationMode;
import com.google.android.libraries.navigation.internal.location.LocationSnapshot;
import com.google.android.libraries.navigation.internal.location.RadioStatusSource;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.metrics2.ServiceKey;
import com.google.android.libraries.navigation.internal.session3.NavigationContext;
import com.google.android.libraries.navigation.internal.session3.SessionListener;

/** Reports radio state info like GPS and WIFI availability. */
public final class NavRadioReporter implements SessionListener {
  /**
   * The provider is queried on every report, so each count reflects the snapshot at that moment.
   */
  public final Provider<RadioStatusSource> statusProvider;
  public final IndexedMetric statusReporter;

  static {
    Logger2.register("com/google/android/libraries/geo/navcore/service/base/o");
  }

  public NavRadioReporter(
      Provider<RadioStatusSource> statusProvider, ConfigurableMetricSink metricSink) {
    this.statusProvider = statusProvider;
    this.statusReporter = (IndexedMetric) metricSink.readCounter(ServiceKey.RADIO_STATE);
  }

  @Override
  public void onActiveChanged(boolean active) {}

  @Override
  public void reportRadioState(NavigationContext context) {
    LocationSnapshot locationSnapshot = statusProvider.get().getSnapshot();
    // One UNKNOWN mode is enough to send the whole report to the UNKNOWN bucket (code 8), even if
    // the other two radios are known.
    if (locationSnapshot.cellularMode != LocationMode.UNKNOWN
        && locationSnapshot.wifiMode != LocationMode.UNKNOWN
        && locationSnapshot.gpsMode != LocationMode.UNKNOWN) {
      // Any known mode other than HARDWARE_MISSING counts the radio as present.
      boolean hasCellular = locationSnapshot.cellularMode != LocationMode.HARDWARE_MISSING;
      boolean hasWifi = locationSnapshot.wifiMode != LocationMode.HARDWARE_MISSING;
      boolean hasGps = locationSnapshot.gpsMode != LocationMode.HARDWARE_MISSING;
      // For example, cellular HARDWARE_MISSING with GPS and Wi-Fi present yields GPS_WIFI, counted
      // at index 3.
      RadioMode radioMode =
          hasCellular
              ? hasGps
                  ? hasWifi
                      ? RadioMode.CELLULAR_GPS_WIFI
                      : RadioMode.CELLULAR_GPS
                  : hasWifi ? RadioMode.CELLULAR_WIFI : RadioMode.CELLULAR
              : hasGps
                  ? hasWifi ? RadioMode.GPS_WIFI : RadioMode.GPS
                  : hasWifi ? RadioMode.WIFI : RadioMode.NO_RADIOS;
      statusReporter.increment(radioMode.code);
    } else {
      statusReporter.increment(RadioMode.UNKNOWN.code);
    }
  }

  /**
   * The explicit codes, not ordinals, are the counter indexes. Codes 0 to 7 cover the eight
   * presence combinations and 8 marks an incomplete snapshot.
   */
  public enum RadioMode {
    CELLULAR_GPS_WIFI(0),
    CELLULAR_GPS(1),
    CELLULAR_WIFI(2),
    GPS_WIFI(3),
    CELLULAR(4),
    GPS(5),
    WIFI(6),
    NO_RADIOS(7),
    UNKNOWN(8);

    public final int code;

    private RadioMode(int code) {
      this.code = code;
    }
  }
}
