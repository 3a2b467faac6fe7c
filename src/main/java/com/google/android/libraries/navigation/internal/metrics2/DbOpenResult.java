package com.google.android.libraries.navigation.internal.metrics2;

/**
 * Outcome of opening a database, each with its numeric code.
 */
public enum DbOpenResult {
  /**
   * The code is set explicitly rather than taken from ordinal(), so entries can be reordered
   * without changing recorded values. The codes must stay unique and unchanged.
   */
  SUCCESS(0),
  FAILURE_NOT_ENOUGH_SPACE(1),
  FAILURE_DATABASE_LOCKED(2),
  SUCCESS_OPEN_FAILED_RECREATED(3),
  FAILURE_OPEN_FAILED_RECREATE_FAILED(4),
  SUCCESS_VERSION_FAILURE_RECREATED(5),
  FAILURE_VERSION_FAILURE_RECREATE_FAILED(6);

  public final int code;

  private DbOpenResult(int code) {
    this.code = code;
  }
}
