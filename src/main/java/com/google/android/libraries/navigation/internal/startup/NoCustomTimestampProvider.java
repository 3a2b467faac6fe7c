/*
 * Stateless provider whose getCustomTimestamps returns ao_2.a(aae.a_2.a) on every call. The shared
 * INSTANCE is built through the int constructor, which ignores its argument.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.abh.ao_2;
import com.google.android.libraries.navigation.internal.abh.ba_2;

public final class NoCustomTimestampProvider implements CustomTimestampProvider {
  public static final NoCustomTimestampProvider INSTANCE = new NoCustomTimestampProvider(0);

  private NoCustomTimestampProvider() {}

  public NoCustomTimestampProvider(int i) {}

  @Override
  public final ba_2 getCustomTimestamps() {
    return ao_2.a(com.google.android.libraries.navigation.internal.aae.a_2.a);
  }
}
