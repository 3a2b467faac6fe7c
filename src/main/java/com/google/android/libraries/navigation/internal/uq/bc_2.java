/*
 * Supplies a vn.c_2 on each a() call by reading the current pz.b_2 from provider a and wrapping
 * az.a(delegate) with i_2.b. No value is kept, so every call reads the provider again and wraps
 * the result anew.
 */
package com.google.android.libraries.navigation.internal.uq;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;

public final class bc_2 implements d {
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> a;

  private bc_2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> provider) {
    this.a = provider;
  }

  /**
   * Static factory used instead of the private constructor.
   */
  public static bc_2 a(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> provider) {
    return new bc_2(provider);
  }

  private static com.google.android.libraries.navigation.internal.vn.c_2 a(com.google.android.libraries.navigation.internal.pz.b_2 delegate) {
    return i_2.b(az.a(delegate));
  }

  @Override
  public Object a() {
    return b();
  }

  private com.google.android.libraries.navigation.internal.vn.c_2 b() {
    return a(a.a());
  }
}
