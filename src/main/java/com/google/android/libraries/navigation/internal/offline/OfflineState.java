package com.google.android.libraries.navigation.internal.offline;

/** State of an offline request. */
enum OfflineState {
  /**
   * OfflineRequestTracker stores this only as its initial state, never as current.
   */
  DISABLED,

  PENDING,

  SUCCESS,

  ERROR
}
