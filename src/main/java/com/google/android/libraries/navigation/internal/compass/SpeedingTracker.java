/*
 * Turns raw speed updates into speeding reports for an application SpeedingListener.
 * onSpeedLimitChanged caches the limit and the region units. Each onSpeedChanged converts the
 * speed into those units and compares it with the limit. It then checks the thresholds from
 * setThresholds, or fixed unit offsets if none are set. It reports the percentage over the limit
 * with a severity. Nothing is reported until setListener has been called.
 */
package com.google.android.libraries.navigation.internal.compass;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.SpeedAlertSeverity;
import com.google.android.libraries.navigation.SpeedingListener;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.protos.SpeedLimitProto.RegionType;
import com.google.android.libraries.navigation.internal.navprefs.Region2;
import com.google.android.libraries.navigation.internal.restrictions.SpeedMath;
import com.google.android.libraries.navigation.internal.speed.SpeedEvents.NavigationSettings;
import com.google.android.libraries.navigation.internal.speed.SpeedEvents.SpeedListener;

import java.util.EnumMap;
import java.util.Map;

/** Concrete implementation of a speed listener to notify the application of alerts */
public final class SpeedingTracker implements SpeedListener {
  /**
   * Defaults to kilometres until a non-null region type arrives, and selects both the speed
   * conversion factor and the fallback offsets.
   */
  private RegionType units = RegionType.KILOMETERS;
  @VisibleForTesting private final Map<SpeedAlertSeverity, Float> alertThresholds =
      new EnumMap<>(SpeedAlertSeverity.class);
  @VisibleForTesting
  private Optional<SpeedingListener> listener =
      (Optional<SpeedingListener>) (Optional) Absent.INSTANCE;
  /**
   * -1 means no limit is known yet, and both -1 and 0 make onSpeedChanged report -1 with severity
   * NONE.
   */
  private int speedLimit = -1;

  @Override
  public final void onSpeedLimitChanged(int newSpeedLimit, int confidence,
      @Nullable RegionType regionType) {
    // A null region type keeps the previous units, while the limit below is still replaced.
    if (regionType != null) {
      if (!units.equals(regionType)) {
        units = regionType;
      }
    }
    this.speedLimit = newSpeedLimit;
  }

  @Override
  public final void onStop() {
    if (listener.isPresent()) {
      listener.get().onSpeedingUpdated(-1f, SpeedAlertSeverity.NONE);
    }
  }

  @Override
  public final void onStart() {}

  @Override
  public final void onSpeedChanged(float speed) {
    if (!listener.isPresent()) {
      return;
    }
    // Treats speed as metres per second, multiplying by 3.6 for km/h or 2.2369363 for mph, so 25
    // becomes 90 km/h.
    float speedIn = speed * (units == RegionType.KILOMETERS ? 3.6f : 2.2369363f);
    Float majorThresh = alertThresholds.get(SpeedAlertSeverity.MAJOR);
    Float minorThresh = alertThresholds.get(SpeedAlertSeverity.MINOR);
    if (speedLimit == -1 || speedLimit == 0) {
      listener.get().onSpeedingUpdated(-1f, SpeedAlertSeverity.NONE);
      return;
    }

    if (speedIn <= speedLimit) {
      listener.get().onSpeedingUpdated(0f, SpeedAlertSeverity.NONE);
      return;
    }

    SpeedAlertSeverity severity = SpeedAlertSeverity.NONE;
    float major;
    float minor;
    // Percentages are used only when both are set, so a limit of 100 with minor 10 and major 20
    // gives 110 and 120. Otherwise the limit plus 10 and 20 km/h, or 5 and 10 mph, is used.
    if (majorThresh != null && minorThresh != null) {
      major = SpeedMath.applyOffset(majorThresh, speedLimit);
      minor = SpeedMath.applyOffset(minorThresh, speedLimit);
    } else {
      // Apply the fallback speeding algorithm.
      major = SpeedMath.addUnitOffset(speedLimit, units);
      minor = SpeedMath.addSmallUnitOffset(speedLimit, units);
    }
    if (speedIn >= major) {
      severity = SpeedAlertSeverity.MAJOR;
    } else if (speedIn >= minor) {
      severity = SpeedAlertSeverity.MINOR;
    }
    // Percent above the limit, so a speed of 110 in a 100 limit gives 10.0.
    float percentageOver = ((speedIn - speedLimit) * 100) / speedLimit;

    listener.get().onSpeedingUpdated(percentageOver, severity);
  }

  /** Set the listener for speeding updates. */
  public final void setListener(SpeedingListener newListener) {
    listener = Optional.of(newListener);
  }

  /**
   * Set the minor and major speeding threshold percentages.
   *
   * <p>These percentages describe the thresholds at which to notify the user of speeding.
   */
  public final void setThresholds(float minor, float major) {
    alertThresholds.put(SpeedAlertSeverity.MINOR, minor);
    alertThresholds.put(SpeedAlertSeverity.MAJOR, major);
  }

  /** Clear any set thresholds, reverting to the fixed unit offsets. */
  public final void clearThresholds() {
    alertThresholds.clear();
  }

  @Override
  public final void onSourceChanged(NavigationSettings source) {
    // no op
  }

  @Override
  public final void onRegionChanged(Region2 region) {
    // no op
  }
}
