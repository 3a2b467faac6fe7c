/*
 * Resolves the context, executor and sampler selector providers plus an override flag at each
 * build(), and creates a new SamplingGate from them with the caller's battery options and optional
 * config provider. Null checks report a one-based argument index, 1 to 4 in the constructor and 1
 * to 5 in build.
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.battery.BatteryOptions;
import com.google.android.libraries.navigation.internal.deferred.Deferred;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto;
import com.google.android.libraries.navigation.internal.inject.Provider;

import java.util.concurrent.Executor;

/**
 * Builds a SamplingGate based on a supplied sampling config.
 *
 * <p>This class is thread-safe.
 */
public final class SamplingGateBuilder {
    private final Provider<Context> context;
    private final Provider<Executor> executor;
    private final Provider<SamplerSelector> configSupplier;
    private final Provider<Boolean> enabledSupplier;

    public SamplingGateBuilder(
            Provider<Context> context,
            Provider<Executor> executor,
            Provider<SamplerSelector> configSupplier,
            Provider<Boolean> enabledSupplier) {
        this.context = checkNotNull(context, 1);
        this.executor = checkNotNull(executor, 2);
        this.configSupplier = checkNotNull(configSupplier, 3);
        this.enabledSupplier = checkNotNull(enabledSupplier, 4);
    }

    public final SamplingGate build(
            Deferred<? extends BatteryOptions> batteryOptions,
            @Nullable Provider<DiagnosticsProto.SamplingConfig> input) {
        return new SamplingGate(
                checkNotNull(this.context.get(), 1),
                checkNotNull(this.executor.get(), 2),
                checkNotNull(configSupplier.get(), 3),
                checkNotNull(batteryOptions, 4),
                checkNotNull(this.enabledSupplier.get(), 5).booleanValue(),
                input);
    }

    private static <T> T checkNotNull(T t, int i) {
        // Throws a NullPointerException whose message is built from the fixed text and index i;
        // otherwise t is returned unchanged.
        if (t == null) {
            throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", i));
        }
        return t;
    }
}
