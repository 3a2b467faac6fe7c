/*
 * StatAdapter singleton for HealthStats values. It casts raw stats to HealthStats and messages to
 * f_2.e, then delegates conversion and merging to HealthStatsProtoUtil.
 */
package com.google.android.libraries.navigation.internal.batterymetrics;

import android.os.health.HealthStats;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.message.cd_2;
import com.google.android.libraries.navigation.internal.diagnostics.f_2;

/**
 * 健康统计适配器。
 */
final class HealthStatsAdapter extends StatAdapter {

  public static final HealthStatsAdapter INSTANCE = new HealthStatsAdapter();

  private HealthStatsAdapter() {}

  @Override
  @Nullable
  public final cd_2 fromStats(String key, Object stat) {
    return HealthStatsProtoUtil.fromHealthStats(key, (HealthStats) stat);
  }

  @Override
  @Nullable
  public final cd_2 merge(@Nullable cd_2 before, @Nullable cd_2 after) {
    return HealthStatsProtoUtil.mergeHealthStats((f_2.e) before, (f_2.e) after);
  }

  @Override
  public final String getName(final cd_2 value) {
    // An unset name field falls back to the f_2.d.a instance before d_3 is read.
    final f_2.d name = ((f_2.e) value).e_3;
    return (name == null ? f_2.d.a : name).d_3;
  }
}
