package com.google.android.libraries.navigation.internal.batterymetrics;

import android.content.Context;

import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.provider.a_2;
import com.google.android.libraries.navigation.internal.diagnostics.aj_2;

import java.util.concurrent.Executor;

/** SnapshotManager 的工厂类。 */
public final class SnapshotManagerFactory implements com.google.android.libraries.navigation.internal.agx.d {

  private final a_2<com.google.android.libraries.navigation.internal.xt.q_2> cacheProvider;
  private final a_2<Context> contextProvider;
  private final a_2<com.google.android.libraries.navigation.internal.xp.b_2> lifecycleProvider;
  private final a_2<bf> scheduledExecutorProvider;
  private final a_2<BatteryConfigurations> configsProvider;
  private final a_2<BatterySnapshotStore> helperStoreProvider;
  private final a_2<BatteryMetrics> policyProvider;
  private final a_2<aj_2.m_2> samplingConfigProvider;
  private final a_2<Executor> executorProvider;

  /**
   * Stores providers only; none is read until a() is called.
   */
  private SnapshotManagerFactory(
      a_2<com.google.android.libraries.navigation.internal.xt.q_2> cache,
      a_2<Context> context,
      a_2<com.google.android.libraries.navigation.internal.xp.b_2> lifecycle,
      a_2<bf> scheduledExecutor,
      a_2<BatteryConfigurations> configs,
      a_2<BatterySnapshotStore> helperStore,
      a_2<BatteryMetrics> policy,
      a_2<aj_2.m_2> samplingConfig,
      a_2<Executor> executor) {
    cacheProvider = cache;
    contextProvider = context;
    lifecycleProvider = lifecycle;
    scheduledExecutorProvider = scheduledExecutor;
    configsProvider = configs;
    helperStoreProvider = helperStore;
    policyProvider = policy;
    samplingConfigProvider = samplingConfig;
    executorProvider = executor;
  }

  /**
   * Factory method to add dependencies.
   *
   * @param cache           事件存储工厂的 Provider。
   * @param context         Context 的 Provider。
   * @param lifecycle       生命周期注册表的 Provider。
   * @param scheduledExecutor 调度执行器的 Provider。
   * @param configs         BatteryConfigurations 的 Provider。
   * @param helperStore     BatterySnapshotStore 的 Provider。
   * @param policy          BatteryMetrics 的 Provider。
   * @param samplingConfig  采样配置的 Provider。
   * @param executor        Executor 的 Provider。
   * @return 组合后的 SnapshotManagerFactory。
   */
  public static SnapshotManagerFactory create(
      a_2<com.google.android.libraries.navigation.internal.xt.q_2> cache,
      a_2<Context> context,
      a_2<com.google.android.libraries.navigation.internal.xp.b_2> lifecycle,
      a_2<bf> scheduledExecutor,
      a_2<BatteryConfigurations> configs,
      a_2<BatterySnapshotStore> helperStore,
      a_2<BatteryMetrics> policy,
      a_2<aj_2.m_2> samplingConfig,
      a_2<Executor> executor) {
    // No dependency is resolved here, so creating the factory has no side effects.
    return new SnapshotManagerFactory(cache,
        context,
        lifecycle,
        scheduledExecutor,
        configs,
        helperStore,
        policy,
        samplingConfig,
        executor);
  }

  /**
   * Construction method for SnapshotManager.
   *
   * @param cache           事件存储工厂实例。
   * @param context         Context 实例。
   * @param lifecycle       生命周期注册表实例。
   * @param scheduledExecutor 调度执行器实例。
   * @param configs         BatteryConfigurations 的延迟实例。
   * @param helperStore     BatterySnapshotStore 实例。
   * @param policy          BatteryMetrics 实例。
   * @param samplingConfig  采样配置的 Provider。
   * @param executor        Executor 实例。
   * @return 组合后的 SnapshotManager。
   */
  private static SnapshotManager newManager(
      com.google.android.libraries.navigation.internal.xt.q_2 cache,
      Context context,
      com.google.android.libraries.navigation.internal.xp.b_2 lifecycle,
      bf scheduledExecutor,
      com.google.android.libraries.navigation.internal.agw.a_2<BatteryConfigurations> configs,
      Object helperStore,
      Object policy,
      a_2<aj_2.m_2> samplingConfig,
      Executor executor) {
    // helperStore and policy arrive as Object, so these casts restore their types. A provider
    // yielding another type fails here with ClassCastException.
    return new SnapshotManager(
        cache,
        context,
        lifecycle,
        scheduledExecutor,
        configs,
        (BatterySnapshotStore) helperStore,
        (BatteryMetrics) policy,
        samplingConfig,
        executor);
  }

  /** 由 Provider 构建 SnapshotManager。 */
  @Override
  public final Object a() {
    // Every call reads the providers again and returns a new SnapshotManager. configsProvider is
    // wrapped by agx.e.a rather than read, and samplingConfigProvider is passed as is, so neither
    // value is fetched at construction.
    return newManager(
        this.cacheProvider.a(),
        this.contextProvider.a(),
        this.lifecycleProvider.a(),
        this.scheduledExecutorProvider.a(),
        com.google.android.libraries.navigation.internal.agx.e.a(this.configsProvider),
        this.helperStoreProvider.a(),
        this.policyProvider.a(),
        this.samplingConfigProvider,
        executorProvider.a());
  }
}
