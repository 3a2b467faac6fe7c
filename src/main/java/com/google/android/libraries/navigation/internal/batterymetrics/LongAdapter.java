/*
 * StatAdapter singleton for Long stats. fromStats unboxes the value and builds an f_2.c_2 message
 * through HealthStatsProtoUtil, merge combines two such messages, and getName reads their name
 * field.
 */
package com.google.android.libraries.navigation.internal.batterymetrics;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.message.cd_2;
import com.google.android.libraries.navigation.internal.diagnostics.f_2;

/**
 * 长整型适配器。
 */
final class LongAdapter extends StatAdapter {

  public static final LongAdapter INSTANCE = new LongAdapter();

  private LongAdapter() {}

  @Override
  @Nullable
  public final cd_2 fromStats(String key, Object stat) {
    // A non-Long stat throws ClassCastException here, and a null Long throws NullPointerException
    // when fromLong unboxes it.
    return fromLong(key, (Long) stat);
  }

  @Override
  @Nullable
  public final cd_2 merge(@Nullable cd_2 before, @Nullable cd_2 after) {
    return HealthStatsProtoUtil.mergeLongValues((f_2.c_2) before, (f_2.c_2) after);
  }

  @Override
  public final String getName(final cd_2 value) {
    final f_2.d name = ((f_2.c_2) value).d;
    return (name == null ? f_2.d.a : name).d_3;
  }

  @Nullable
  private static f_2.c_2 fromLong(String name, Long value) {
    // longValue keeps all 64 bits, so 4294967297L is stored as 4294967297L.
    return HealthStatsProtoUtil.fromLongValue(name, value.longValue());
  }
}
