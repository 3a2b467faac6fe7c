/*
 * Immutable value type wrapping one int, exposed through a() and used for equality, hashing and
 * text output.
 */
package com.google.android.libraries.navigation.internal.impression;

/** Identifier holding a single integer base; equal to any {@link y_2} with the same base. */
final class IdentifierValue extends y_2 {

  private final int base;

  public IdentifierValue(int base) {
    this.base = base;
  }

  @Override
  public final int a() {
    return base;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }

    // Equality accepts any y_2 subclass and compares only a(), not the concrete class.
    if (!(object instanceof y_2)) {
      return false;
    }

    y_2 other = (y_2) object;
    return base == other.a();
  }

  @Override
  public final int hashCode() {
    // E.g. base 5 gives 1000003 ^ 5 = 1000006.
    int hash = 1_000_003;
    hash ^= base;
    return hash;
  }

  @Override
  public final String toString() {
    return androidx.compose.compiler.plugins.kotlin.lower.b_2.b("Identifier{base=", base, "}");
  }
}
