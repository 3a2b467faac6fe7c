/*
 * Stateless provider whose getMetricExtensions returns ao_2.a(aae.a_2.a) on every call. The shared
 * INSTANCE is built through the int constructor, which ignores its argument.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.abh.ao_2;
import com.google.android.libraries.navigation.internal.abh.ba_2;

public final class NoMetricExtensionProvider implements MetricExtensionProvider {
  public static final NoMetricExtensionProvider INSTANCE = new NoMetricExtensionProvider(0);

  private NoMetricExtensionProvider() {}

  public NoMetricExtensionProvider(int i) {}

  @Override
  public final ba_2 getMetricExtensions() {
    return ao_2.a(com.google.android.libraries.navigation.internal.aae.a_2.a);
  }
}
