/*
 * A number check backed by o_2.a: it accepts a number exactly when o_2 has a constant for it, so 1
 * passes and 3 fails.
 */
package com.google.android.libraries.navigation.internal.aef;

final class n_2 implements com.google.android.libraries.navigation.internal.afo.ay {
  public static final com.google.android.libraries.navigation.internal.afo.ay a;
  static {
    a = new n_2();
  }

  private n_2() {  }

  @Override
  public final boolean a(int number) {
    return o_2.a(number) != null;
  }
}
