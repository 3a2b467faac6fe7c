/*
 * Holds a tie point and a justification, both required non-null, as a value whose equality works
 * against any af_2 through its accessors.
 */
package com.google.android.libraries.navigation.internal.sy;

final class k extends af_2 {
  private final com.google.android.libraries.navigation.internal.aef.bf.d a;
  private final com.google.android.libraries.navigation.internal.aef.bc_2.a_2 b;

  /**
   * A null argument throws NullPointerException naming it, so the accessors never return null.
   */
  public k(com.google.android.libraries.navigation.internal.aef.bf.d tiePoint, com.google.android.libraries.navigation.internal.aef.bc_2.a_2 justification) {
    if (tiePoint == null) {
      throw new NullPointerException("Null tiePoint");
    }
    this.a = tiePoint;
    if (justification == null) {
      throw new NullPointerException("Null justification");
    }
    this.b = justification;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof af_2) {
      af_2 that = (af_2) o;
      // b() returns the tie point and a() the justification, which is why field a is compared with
      // that.b() and field b with that.a().
      return this.a.equals(that.b())
          && this.b.equals(that.a());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 then XORs its hash, so values that
    // are equal hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.a.hashCode();
    h *= 1000003;
    h ^= this.b.hashCode();
    return h;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.aef.bc_2.a_2 a() {
    return b;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.aef.bf.d b() {
    return a;
  }
}
