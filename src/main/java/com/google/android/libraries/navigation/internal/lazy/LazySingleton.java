/*
 * Caches the first result of a Supplier using double-checked locking on the instance.
 */
package com.google.android.libraries.navigation.internal.lazy;

import androidx.compose.compiler.plugins.kotlin.lower.d;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.lazyload.Provider;

/** Thread-safe {@link Provider} that computes its value once and caches it. */
public class LazySingleton<T> implements Provider<T> {

  private final Supplier<T> delegate;

  /** Whether the value was initialized and cached successfully. */
  private transient volatile boolean initialized;
  private transient T value;

  private LazySingleton(Supplier<T> delegate) {
    this.delegate = delegate;
  }

  public static <T> LazySingleton<T> of(Supplier<T> delegate) {
    return new LazySingleton<>(Checks.checkNotNull(delegate));
  }

  @Override
  public String toString() {
    return d.c("LazySingleton.of(", String.valueOf(delegate), ")");
  }

  @Override
  public final T get() {
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          // If the delegate throws, initialized stays false, so the next get() calls the delegate
          // again.
          T t = delegate.get();
          this.value = t;
          // The volatile write comes after value is stored, so a thread that reads initialized as
          // true on the fast path also sees the stored value.
          this.initialized = true;
          return t;
        }
      }
    }
    return value;
  }
}
