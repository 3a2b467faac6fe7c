/*
 * Immutable key made of an int code and a long timestamp, equal by value to any EventKeyBase that
 * has the same two values.
 */
package com.google.android.libraries.navigation.internal.events;

final class EventKey extends EventKeyBase {
  private final int code;
  private final long timestamp;

  public EventKey(int code, long timestamp) {
    this.code = code;
    this.timestamp = timestamp;
  }
  
  @Override
  public final boolean equals(Object other) {
    // A null argument fails instanceof, so equals(null) returns false.
    boolean isKey = other instanceof EventKeyBase;
    boolean result = true;
    if (other != this) {
      if (isKey) {
        EventKeyBase key = (EventKeyBase) other;
        if ((this.code == key.getCode()) && (this.timestamp == key.getTimestamp())) {
          return true;
        }
        return false;
      }
      result = false;
    }
    return result;
  }

  @Override
  public final int hashCode() {
    int h = this.code;
    // The low and high 32 bits of the timestamp are both XORed in, so equal code and timestamp
    // always give equal hashes.
    int low = (int)this.timestamp;
    int high = (int)(this.timestamp >>> 32L);
    return (h ^ 0xF4243) * 1000003 ^ high ^ low;
  }

  @Override
  public final int getCode() {
    return this.code;
  }

  @Override
  public final long getTimestamp() {
    return this.timestamp;
  }
}
