/*
 * Supplies the metric sink picked by NavigationProviders.provideNavigator. Each get() resolves the
 * config and the enabled flag, but passes the controller and metrics providers through unresolved,
 * so only the branch that provideNavigator selects ever reads its provider. Nothing is cached, so
 * the flag is read again on every get().
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.config.ClearcutConfig;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.clearcut.ClearcutControllerImpl;
import com.google.android.libraries.navigation.internal.clearcut.CounterMetrics;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;

/**
 * Provides the metric sink chosen by NavigationProviders.provideNavigator.
 */
public final class NavigatorFactory implements Factory {
  /**
   * Left unresolved here; provideNavigator hands it to ClearcutControllerAsync only when the flag
   * is true.
   */
  private final Provider<ClearcutControllerImpl> navigatorSource;
  /**
   * Read only when the flag is false.
   */
  private final Provider<CounterMetrics> settingsSource;
  private final Provider<ClearcutConfig> timerSource;
  private final Provider<Boolean> enabledSource;

  private static ConfigurableMetricSink createNavigator(
      Provider<ClearcutControllerImpl> controller,
      Provider<CounterMetrics> metrics, ClearcutConfig config, boolean shouldSendData) {
    return ProvidesUtil.checkNotNull(
        NavigationProviders.provideNavigator(controller, metrics, config, shouldSendData));
  }

  @Override
  public final Object get() {
    return getNavigator();
  }

  private final ConfigurableMetricSink getNavigator() {
    // enabledSource must not yield null, since unboxing with booleanValue() would throw
    // NullPointerException. timerSource is resolved on every call, even when the false branch
    // ignores its config.
    return createNavigator(navigatorSource, settingsSource, timerSource.get(),
        enabledSource.get().booleanValue());
  }

  private NavigatorFactory(
      Provider<ClearcutControllerImpl> navigatorSource, Provider<CounterMetrics> settingsSource,
      Provider<ClearcutConfig> timerSource,
      Provider<Boolean> enabledSource) {
    this.navigatorSource = navigatorSource;
    this.settingsSource = settingsSource;
    this.timerSource = timerSource;
    this.enabledSource = enabledSource;
  }

  public static NavigatorFactory create(
      Provider<ClearcutControllerImpl> navigatorSource, Provider<CounterMetrics> settingsSource,
      Provider<ClearcutConfig> timerSource,
      Provider<Boolean> enabledSource) {
    return new NavigatorFactory(navigatorSource, settingsSource, timerSource, enabledSource);
  }
}
