/*
 * Approximates per-string call counts in two 256-slot tables, indexed by different bits of a
 * seeded hash, and halves every slot once per elapsed four-hour period.
 */
package com.google.android.libraries.navigation.internal.sampling;

import androidx.annotation.VisibleForTesting;

import java.util.Random;

/**
 * A count min sketch with dual-table decay.
 *
 * <p>Each call is an estimate of the number of calls seen so far. Counts are periodically halved.
 */
public final class DecayingCounter {
  // Four hours.
  private static final long MS_PER_HALVING = 14400000L;
  private final short[] primaryTable;
  private final short[] secondaryTable;
  private final int hashSeed;
  private long nextDecayTimestamp;
  private final long decayPeriodMs;

  public DecayingCounter(Random random, long nowMs) {
    this.primaryTable = new short[256];
    this.secondaryTable = new short[256];
    this.hashSeed = randomSeed(random);
    this.nextDecayTimestamp = 0L;
    this.decayPeriodMs = MS_PER_HALVING;
  }

  public final int countAndIncrement(String input, long timestamp, int count) {
    // All whole elapsed periods are applied at once; next 0 and timestamp 30000000 give times 2, a
    // right shift by 2 and next 28800000.
    if (timestamp - this.nextDecayTimestamp >= this.decayPeriodMs) {
      long times = (timestamp - nextDecayTimestamp) / this.decayPeriodMs;
      this.decay(times);
      this.nextDecayTimestamp += times * this.decayPeriodMs;
    }

    return this.update(input, 1, 1);
  }

  @VisibleForTesting
  private static int randomSeed(Random random) {
    // Clears bits 1 and 17 and sets bits 0 and 16, so the multiplier is always odd.
    return random.nextInt() & ~0x20002 | 0x10001;
  }

  private final int update(String input, int count, int value) {
    int position = input.hashCode() * this.hashSeed;
    int firstchar = !input.isEmpty() ? input.charAt(0) : 0;
    int length = input.length();
    // Addition binds before the mask, so each index is the hash byte plus the first char, or plus
    // the length, modulo 256.
    int lowerHash = (position >>> 24) + firstchar & 255;
    int upperHash = (position >>> 16) + length & 255;
    // The estimate is the smaller cell, and only cells equal to it are raised, so a larger cell
    // that collided with other strings is left untouched.
    int oldValStored = Math.min(this.primaryTable[lowerHash], this.secondaryTable[upperHash]);
    oldValStored *= 1;
    value += oldValStored;
    // Stored values saturate at 32767, the largest short, though the returned value can reach
    // 32768.
    short capped = (short) Math.min(32767, value);
    if (this.primaryTable[lowerHash] == oldValStored) {
      this.primaryTable[lowerHash] = capped;
    }

    if (this.secondaryTable[upperHash] == oldValStored) {
      this.secondaryTable[upperHash] = capped;
    }

    return value;
  }

  private void decay(long hour) {
    // Fifteen shifts already clear any non-negative short, so a larger period count is capped.
    hour = Math.min(hour, 15L);
    for (int i = 0; i < 256; ++i) {
      this.primaryTable[i] = (short) (this.primaryTable[i] >> (int) hour);
      this.secondaryTable[i] = (short) (this.secondaryTable[i] >> (int) hour);
    }
  }
}
