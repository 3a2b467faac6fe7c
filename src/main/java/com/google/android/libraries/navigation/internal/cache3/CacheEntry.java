/*
 * Cache key that carries a source, a string key and a maximum age, plus a static helper that turns
 * expiry info into an absolute expiry time in milliseconds.
 */
package com.google.android.libraries.navigation.internal.cache3;

import com.google.android.libraries.navigation.internal.protos.ExpiryInfo;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.concurrent.TimeUnit;

public final class CacheEntry extends CacheKey {
  private static final long SHORT_EXPIRY_MILLIS = TimeUnit.MINUTES.toMillis(30L);
  private static final long LONG_EXPIRY_MILLIS = TimeUnit.HOURS.toMillis(12L);

  private final CacheSource source;
  private final String key;
  private final long maxAgeMillis;

  public CacheEntry(CacheSource source, String key, long maxAgeMillis) {
    this.source = source;
    this.key = key;
    this.maxAgeMillis = maxAgeMillis;
  }

  public static long computeExpiry(Clock2 clock, ExpiryInfo expiryInfo) {
    // Falls back to the long expiry when no valid max age is set
    boolean includesExpiry =
        (expiryInfo.bitField0_ & 1) != 0;
    // Bit 0 of bitField0_ marks maxAgeMillis_ as set. An unset or negative value gives now + 12 h
    // + 30 min; for example, now = 1,000,000 ms yields 46,000,000 ms.
    if (!includesExpiry || expiryInfo.maxAgeMillis_ < 0L) {
      return clock.currentTimeMillis() + LONG_EXPIRY_MILLIS + SHORT_EXPIRY_MILLIS;
    }

    // A valid max age still gets the 30-minute margin: 60,000 ms at now = 1,000,000 gives
    // 2,860,000.
    return clock.currentTimeMillis() + expiryInfo.maxAgeMillis_ + SHORT_EXPIRY_MILLIS;
  }

  @Override
  public Source getSource() {
    return this.source;
  }

  @Override
  public String getKey() {
    return this.key;
  }
}
