/*
 * Builds a new BatteryMetrics on each call to a(), reading the name, collector and configuration
 * from their providers at that moment. The policy provider itself is passed through without being
 * read. Instances are made only through create, which stores the four providers.
 */
package com.google.android.libraries.navigation.internal.batterymetrics;

import com.google.android.libraries.navigation.internal.provider.a_2;
import com.google.android.libraries.navigation.internal.pz.b_2;

/** BatteryMetrics 的工厂。 */
public final class EntryFactory implements com.google.android.libraries.navigation.internal.agx.d {

  private final a_2<String> nameProvider;
  private final a_2<HealthStatsCollector> dataProvider;
  private final a_2<b_2> configProvider;
  private final a_2<BatteryConfigurations> policyProvider;

  private EntryFactory(
      a_2<String> name,
      a_2<HealthStatsCollector> data,
      a_2<b_2> configurations,
      a_2<BatteryConfigurations> policy) {
    this.nameProvider = name;
    this.dataProvider = data;
    this.configProvider = configurations;
    this.policyProvider = policy;
  }

  /** 根据依赖创建 BatteryMetrics 实例。 */
  private static BatteryMetrics newEntry(
      String name,
      Object data,
      b_2 configurations,
      a_2<BatteryConfigurations> policy) {
    // The collector arrives as Object and is cast here, so a provider yielding another type fails
    // with ClassCastException.
    return new BatteryMetrics(name, (HealthStatsCollector) data, configurations, policy);
  }

  /** 组合给定的 Provider 构建 EntryFactory。 */
  public static EntryFactory create(
      a_2<String> name,
      a_2<HealthStatsCollector> data,
      a_2<b_2> configurations,
      a_2<BatteryConfigurations> policy) {
    return new EntryFactory(name, data, configurations, policy);
  }

  /** 获取 BatteryMetrics。 */
  @Override
  public final Object a() {
    // Three providers are read on every call, so each new entry gets their current values; the
    // policy provider is handed over unread.
    return newEntry(nameProvider.a(), dataProvider.a(), configProvider.a(), policyProvider);
  }
}
