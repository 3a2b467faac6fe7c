/*
 * Supplies the shared Absent.INSTANCE as an empty Optional on every get(), with no inputs or
 * state.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;

/**
 * Provides an absent optional.
 */
public final class NullFactory implements Factory {
  private static Optional<Object> provideEmpty() {
    // The same instance goes out on each call, so all callers share one absent value.
    return ProvidesUtil.checkNotNull(Absent.INSTANCE);
  }

  @Override
  public final Object get() {
    return provideEmpty();
  }
}
