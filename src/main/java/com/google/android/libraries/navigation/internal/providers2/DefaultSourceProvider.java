/*
 * Supplies the default source for dependency lookup: each get call runs
 * DefaultSourceFactory.createDefaultSource, which builds a new DefaultSource wrapped in a
 * supplier, and passes that supplier through ProvidesUtil.provide.
 */
package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;

/**
 * This factory provides a supplier of the default source.
 */
public final class DefaultSourceProvider implements Factory {

  private static Supplier<Object> provideDefaultSource() {
    return ProvidesUtil.provide(DefaultSourceFactory.createDefaultSource());
  }

  @Override
  public Object get() {
    return provideDefaultSource();
  }
}
