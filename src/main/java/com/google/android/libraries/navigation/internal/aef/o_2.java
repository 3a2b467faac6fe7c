/*
 * Enumerates three target-matching modes with codes 0 to 2. a(int) maps a code back to its
 * constant, and b() exposes the n_2 number check built on that lookup.
 */
package com.google.android.libraries.navigation.internal.aef;

public enum o_2 implements
    com.google.android.libraries.navigation.internal.afo.aw {
  TARGET_MATCHES_UNDEFINED(0),
  TARGET_MATCHES_ANY(1),
  TARGET_MATCHES_ALL(2);

  @Override
  public final int a() {
    return e;
  }

  private final int e;

  @Override
  public final java.lang.String toString() {
    return "<"
        + getClass().getName()
        + '@'
        + java.lang.Integer.toHexString(java.lang.System.identityHashCode(this))
        + " number="
        + e
        + " name="
        + name()
        + '>';
  }

  public static o_2 a(int value) {
    switch (value) {
      case 0: return TARGET_MATCHES_UNDEFINED;
      case 1: return TARGET_MATCHES_ANY;
      case 2: return TARGET_MATCHES_ALL;
      // Unknown codes such as -1 or 3 give null rather than an exception, and n_2 relies on that
      // null to reject them.
      default: return null;
    }
  }

  public static com.google.android.libraries.navigation.internal.afo.ay b() {
    return n_2.a;
  }

  private o_2(int value) {
    this.e = value;
  }
}
