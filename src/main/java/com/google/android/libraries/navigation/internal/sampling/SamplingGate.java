/*
 * Decides sampling rates and configs for diagnostic events using a sampler chosen on the executor.
 * The constructor queues one task there that loads battery options, which set the enabled flag and
 * the rate limiter. Then, while still enabled, the task picks the sampler from the override config
 * or a built default. Until that task finishes, callers see the default sampler, enabled true and
 * an unlimited limiter, and the volatile fields make the executor's later writes visible to other
 * threads.
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.battery.BatteryOptions;
import com.google.android.libraries.navigation.internal.deferred.Deferred;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto;
import com.google.android.libraries.navigation.internal.directboot.DirectBootUtils;
import com.google.android.libraries.navigation.internal.futures.FutureUtils;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.logging.Logger2;

import java.util.concurrent.Executor;

/**
 * Applies a SamplingConfig once the device is unlocked, loading its options asynchronously on the
 * provided Executor.
 *
 * <p>This class is thread-safe.
 */
public final class SamplingGate {
  private static final RateLimiter defaultLimiter = RateLimiter.unlimited();
  private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/yh/l");

  private volatile AbstractSampler config;
  private volatile boolean enabled;
  public volatile RateLimiter limiter;

  public SamplingGate(
      Context context,
      Executor executor,
      SamplerSelector samplerSelector,
      Deferred<? extends BatteryOptions> batteryOptions,
      boolean hasOverride,
      @Nullable Provider<DiagnosticsProto.SamplingConfig> configSupplier) {
    this.config = SamplerSelector.defaultSampler;
    this.enabled = true;
    this.limiter = defaultLimiter;
    initialize(
        context,
        executor,
        samplerSelector,
        batteryOptions, hasOverride ? configSupplier : null);
  }

  private void loadConfig(Deferred<? extends BatteryOptions> batteryOptions) {
    try {
      BatteryOptions options = batteryOptions.get();
      this.enabled = options.isEnabled();
      // The limit comes from the options' value provider and is read again on each isAllowed call.
      this.limiter = RateLimiter.fromSupplier(options.getValue());
    } catch (Throwable e) {
      // Any failure, including one from the Deferred, disables the gate, so getLongValue returns
      // -1 and isEnabled returns false.
      this.enabled = false;
    }
  }

  public final long getLongValue(@Nullable String input) {
    // When the limiter reports the limit reached in the current second, the event gets -1 as if
    // the gate were disabled.
    if (this.limiter.isAllowed()) {
      return -1L;
    }

    return SamplingGateUtil.resolveLong(this.enabled, this.config, input);
  }

  public final DiagnosticsProto.SamplingConfig getConfig(@Nullable Long config) {
    return SamplingGateUtil.resolveConfig(this.enabled, this.config, config);
  }

  private final void initialize(
      Context context,
      Executor executor,
      SamplerSelector samplerSelector,
      Deferred<? extends BatteryOptions> batteryOptions,
      @Nullable Provider<DiagnosticsProto.SamplingConfig> configSupplier) {
    FutureUtils.submit((Runnable) () -> {
      // If unlocked, options load inside this task before the enabled check. If locked, loading is
      // deferred to a new executor task on unlock, so the check below still sees the current
      // enabled value.
      if (DirectBootUtils.isUserUnlocked(context)) {
        loadConfig(batteryOptions);
      } else {
        DirectBootUtils.runWhenUnlocked(
            context,
            () -> {
              FutureUtils.submit(() -> loadConfig(batteryOptions), executor);
            });
      }

      if (enabled) {
        applyConfig(samplerSelector, configSupplier);
      }
    }, executor);
  }

  private final void applyConfig(SamplerSelector samplerSelector, @Nullable Provider<DiagnosticsProto.SamplingConfig> configSupplier) {
    if (configSupplier == null) {
      // The built config holds the ALWAYS_ON strategy number in eventLimit and sets bit 4 in
      // bitField0.
      DiagnosticsProto.SamplingConfig.SamplingConfigBuilder builder = (DiagnosticsProto.SamplingConfig.SamplingConfigBuilder) DiagnosticsProto.SamplingConfig.DEFAULT_INSTANCE.toBuilder();
      DiagnosticsProto.SamplingConfig.SamplingStrategy strategy = DiagnosticsProto.SamplingConfig.SamplingStrategy.SAMPLING_STRATEGY_ALWAYS_ON;
      // The builder's instance must be mutable before its fields are written directly.
      if (!builder.instance.isMutable()) builder.copyOnWrite();
      DiagnosticsProto.SamplingConfig samplingConfig = (DiagnosticsProto.SamplingConfig) builder.instance;
      samplingConfig.eventLimit = strategy.number;
      samplingConfig.bitField0 |= 4;
      config = samplerSelector.selectSampler((DiagnosticsProto.SamplingConfig) builder.build());
    } else {
      try {
        config = samplerSelector.selectSampler(configSupplier.get());
      } catch (Throwable e) {
        DiagnosticsProto.SamplingConfig.SamplingConfigBuilder builder2 = (DiagnosticsProto.SamplingConfig.SamplingConfigBuilder) DiagnosticsProto.SamplingConfig.DEFAULT_INSTANCE.toBuilder();
        if (!builder2.instance.isMutable()) builder2.copyOnWrite();
        DiagnosticsProto.SamplingConfig samplingConfig = (DiagnosticsProto.SamplingConfig) builder2.instance;
        samplingConfig.bitField0 |= 2;
        samplingConfig.sampleRate = 0L;
        DiagnosticsProto.SamplingConfig.SamplingStrategy strategy = DiagnosticsProto.SamplingConfig.SamplingStrategy.SAMPLING_STRATEGY_FLOOR;
        if (!builder2.instance.isMutable()) builder2.copyOnWrite();
        DiagnosticsProto.SamplingConfig samplingConfig2 = (DiagnosticsProto.SamplingConfig) builder2.instance;
        samplingConfig2.eventLimit = strategy.number;
        samplingConfig2.bitField0 |= 4;
        config = samplerSelector.selectSampler((DiagnosticsProto.SamplingConfig) builder2.build());
      }
    }
  }

  public final boolean isEnabled() {
    // Each volatile is read once, so the result uses a single value of each field.
    boolean enabled = this.enabled;
    AbstractSampler config = this.config;
    return enabled && config.isEnabled();
  }
}
