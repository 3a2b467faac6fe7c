/*
 * Injection factory returning the string that HapticFeedbackType.a derives from a Context. The
 * Context is fetched from the provider on each a() call, so nothing is kept between calls.
 */
package com.google.android.libraries.navigation.internal.logging;

import android.content.Context;

/**
 * Factory supplying a string derived from the context.
 */
public final class PackageNameFactory implements com.google.android.libraries.navigation.internal.agx.d {
  private final com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider;

  private PackageNameFactory(
      com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PackageNameFactory create(
      com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider) {
    return new PackageNameFactory(contextProvider);
  }

  private final String providePackageName() {
    return HapticFeedbackType.a(contextProvider.a());
  }

  @Override
  public final Object a() {
    return providePackageName();
  }
}
