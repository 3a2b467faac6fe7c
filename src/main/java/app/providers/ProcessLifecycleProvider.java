/*
 * Factory that returns the Lifecycle of the process-wide ProcessLifecycleOwner, which is the same
 * owner on every call. A null lifecycle fails the Kotlin null check and throws.
 */
package app.providers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class ProcessLifecycleProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycle, "get().lifecycle");
        return lifecycle;
    }

    public static final class InstanceHolder {
        public static final ProcessLifecycleProvider instance = new ProcessLifecycleProvider();
    }
}
