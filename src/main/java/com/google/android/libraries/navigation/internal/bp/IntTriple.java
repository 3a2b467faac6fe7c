/*
 * Holds three ints and compares them by value, with equals and hashCode kept in agreement so
 * instances work as hash keys.
 */
package com.google.android.libraries.navigation.internal.bp;

import java.util.Arrays;

/** Immutable class for containing triples of ints. */
public final class IntTriple {
  public final int first;
  public final int second;
  public final int third;

  /**
   * The only constructor sets all three fields to zero, so every instance equals every other one.
   */
  public IntTriple() {
    first = 0;
    second = 0;
    third = 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false.
    if (obj instanceof IntTriple) {
      IntTriple triple = (IntTriple) obj;
      return first == triple.first && second == triple.second && third == triple.third;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Boxes the three ints and hashes them in order, so equal triples always give equal hashes.
    return Arrays.hashCode(new Object[] {first, second, third});
  }
}
