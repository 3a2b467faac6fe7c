package com.google.android.libraries.navigation.internal.metrics2;

/**
 * Each constant carries a fixed numeric code. Any value stored or sent must stay tied to that
 * code, not to the enum's ordinal.
 */
public enum MetricCategory {
  NETWORK(0),
  MEMORY(1),
  DISK(2),
  OTHER(3);

  /** Numeric code of this value. */
  public final int code;

  /**
   * The code is stored as given. Distinct codes per constant are kept only by the declarations
   * above.
   */
  MetricCategory(int code) {
    this.code = code;
  }
}
