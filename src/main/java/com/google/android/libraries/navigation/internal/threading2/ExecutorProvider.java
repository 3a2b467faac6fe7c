/*
 * Supplies a plain Executor from ExecutorModule.networkTtsSynthesisExecutor. Unlike the
 * scheduled-executor factories here, it gets only a lazy view of the ExecutorSource provider and
 * no clock. Each get call repeats the call and checks the result with ProviderChecks.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.threading2;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProviderChecks;
import com.google.android.libraries.navigation.internal.factory.ProviderUtil;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Factory {
    private final Provider<ExecutorSource> clientProvider;

    private ExecutorProvider(Provider<ExecutorSource> clientProvider) {
        this.clientProvider = clientProvider;
    }

    /**
     * The only way to build one; the constructor is private.
     */
    public static ExecutorProvider create(Provider<ExecutorSource> clientProvider) {
        return new ExecutorProvider(clientProvider);
    }

    private static Executor executor(Lazy<ExecutorSource> clientProvider) {
        return ProviderChecks.checkNotNull(ExecutorModule.networkTtsSynthesisExecutor(clientProvider));
    }

    private Executor provide() {
        return executor(ProviderUtil.lazy(clientProvider));
    }

    /**
     * The Object return type comes from Factory; the value is an Executor.
     */
    @Override
    public final Object get() {
        return provide();
    }
}
