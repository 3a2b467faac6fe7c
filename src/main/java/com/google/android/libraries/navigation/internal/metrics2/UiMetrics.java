/*
 * Builds UI metric handles under the PLATFORM_UI category in one static initializer and exposes
 * only the three dark-mode histograms as fields. It also defines enums that name dark-mode
 * settings, UI states and their six combinations.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.buckets.BucketPresets;

/** UI metric IDs. */
public final class UiMetrics extends Object {
  public static final MetricTypes.HistogramMetric darkModeSettingState;
  public static final MetricTypes.HistogramMetric darkModeUiState;
  public static final MetricTypes.HistogramMetric darkModeSettingAndUiStateCombination;

  static {
    MetricTypes.Category category = MetricTypes.Category.PLATFORM_UI;
    new MetricTypes.CountMetric("ConnectivityFailure", category, 10, 2025);
    new MetricTypes.HistogramMetric(
        "DeviceOrientationTime", category, BucketPresets.defaultBuckets);
    new MetricTypes.HistogramMetric("ScreenOrientation", category, 10, 2025);
    new MetricTypes.CountMetric("DarkModeFollowSystemStateChanges", category, 10, 2025);
    darkModeSettingState =
        new MetricTypes.HistogramMetric("DarkModeSettingState", category, 10, 2025);
    darkModeUiState = new MetricTypes.HistogramMetric("DarkModeUiState", category, 10, 2025);
    darkModeSettingAndUiStateCombination =
        new MetricTypes.HistogramMetric(
            "DarkModeSettingAndUiStateCombination", category, 10, 2025);
    new MetricTypes.HistogramMetric("DarkModeMapStartupConsistency", category, 10, 2025);
  }

  /** Enum for encoding the user's dark mode setting. */
  public enum DarkModeSetting {
    FOLLOW_SYSTEM(0),
    ALWAYS_LIGHT(1),
    ALWAYS_DARK(2);

    /**
     * The constructor ignores its argument, so the listed numbers are not stored anywhere.
     * ordinal() equals them only because the constants are listed in ascending order from 0, and
     * reordering the constants changes ordinal().
     */
    private DarkModeSetting(int unused) {}
  }

  /** Enum for encoding the Ui Dark Mode State */
  public enum DarkModeUiState {
    LIGHT_UI(0),
    DARK_UI(1);

    private DarkModeUiState(int unused) {}
  }

  /** Enum for encoding the user's dark mode setting and UI state at the same time. */
  public enum DarkModeSettingAndUiState {
    /**
     * Each listed number equals the setting's number times two plus the UI state's number. For
     * example, ALWAYS_DARK (2) with DARK_UI (1) gives 2*2+1 = 5.
     */
    FOLLOW_SYSTEM_WITH_LIGHT_UI(0),
    FOLLOW_SYSTEM_WITH_DARK_UI(1),
    ALWAYS_LIGHT_WITH_LIGHT_UI(2),
    ALWAYS_LIGHT_WITH_DARK_UI(3),
    ALWAYS_DARK_WITH_LIGHT_UI(4),
    ALWAYS_DARK_WITH_DARK_UI(5);

    private DarkModeSettingAndUiState(int unused) {}
  }
}
