/*
 * Wraps an integer experiment ID and a display label as a serializable Flag. Equality and hashing
 * depend only on the ID, so the label never affects comparisons.
 */
package com.google.android.libraries.navigation.internal.flagimpl;

import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions.Flag;

import java.io.Serializable;

/** A flag identified by its integer ID; flags with the same ID are equal. */
public final class ExperimentFlag implements Flag, Serializable {
  private final int value;
  private final String label;

  public ExperimentFlag(int value) {
    this(value, "UNUSED");
  }

  @Override
  public final boolean equals(Object o) {
    // Any Flag implementation matches when its getValue is equal and labels are ignored, so
    // ExperimentFlag(5, "x") equals ExperimentFlag(5).
    if (o instanceof Flag) {
      if (value == ((Flag) o).getValue()) {
        return true;
      }
      return false;
    }
    return false;
  }

  public ExperimentFlag(int i, String str) {
    this.value = i;
    this.label = str;
  }

  @Override
  public final int getValue() {
    return value;
  }

  @Override
  public final int hashCode() {
    // The hash is derived from the ID alone, which keeps it consistent with equals among
    // ExperimentFlags; for example, 10531 gives 326461.
    return value * 31;
  }

  @Override
  public final String toString() {
    return label;
  }
}
