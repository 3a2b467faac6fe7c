package com.google.android.libraries.navigation.internal.metrics;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.clearcut.Rounder;

/**
 * {@link Rounder} that buckets values by keeping only their high-order bits.
 */
@VisibleForTesting
final class PowerOfTwoRounder implements Rounder {

  public static final PowerOfTwoRounder INSTANCE = new PowerOfTwoRounder();

  private PowerOfTwoRounder() {
  }

  /**
   * Rounds a number down to its seven most significant bits. The maximum bucket is 2^20
   * (anything higher than this goes into the 2^20 bucket).
   */
  @Override
  public final long round(long value) {

    // Negative and 0 values are bucketed together.
    if (value < 0) {
      return 0;
    }

    // Values below 128 are kept exactly.
    if (value < 128) {
      return value;
    }

    // Cap at 2^20 = 1048576. This keeps the int cast below exact.
    final int max_value = 1 << 20;
    if (value >= max_value) {
      return max_value;
    }

    // Example: 1001 has 22 leading zeros, so the mask is -1 << 3 and the result is 1000.
    int intValue = (int) value;
    // Clear all but the seven highest set bits.
    return intValue & (-1 << (25 - Integer.numberOfLeadingZeros(intValue)));
  }
}
