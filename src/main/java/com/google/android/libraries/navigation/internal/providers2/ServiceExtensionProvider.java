/*
 * Supplies an empty optional service extension: every get call passes the shared Absent.INSTANCE
 * through ProvidesUtil.provide, so consumers find no ServiceExtension present.
 */
package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.extensions.ServiceExtension;

/**
 * Provides an absent {@link Optional} of {@link ServiceExtension}.
 */
public final class ServiceExtensionProvider implements Factory {

  private static Optional<ServiceExtension> provideServiceExtension() {
    // The raw Optional cast lets the absent singleton be returned as Optional<ServiceExtension>,
    // an unchecked conversion.
    return ((Optional) ProvidesUtil.provide(Absent.INSTANCE));
  }

  @Override
  public Object get() {
    return provideServiceExtension();
  }
}
