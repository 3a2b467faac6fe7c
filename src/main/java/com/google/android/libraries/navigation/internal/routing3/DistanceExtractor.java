/*
 * Exposes the distance of a Feature2.Sample through the generic Function interface, returning that
 * int autoboxed as an Integer.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.aae.Function;

/** Utility to extract distances from {@link Feature2.Sample} objects. */
public final class DistanceExtractor implements Function {
  /**
   * The int constructor ignores its argument, so this shared instance behaves the same as any
   * other.
   */
  public static final DistanceExtractor INSTANCE = new DistanceExtractor(0);

  private DistanceExtractor() {}

  public DistanceExtractor(int i) {}

  @Override
  public final Object apply(Object record) {
    // A non-Sample record throws ClassCastException, and a null record throws
    // NullPointerException.
    return ((Feature2.Sample) record).distanceFromStartMeters;
  }
}
