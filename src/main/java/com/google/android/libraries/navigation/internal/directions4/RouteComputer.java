package com.google.android.libraries.navigation.internal.directions4;

/**
 * Computes a serialized response from serialized client info and a serialized request.
 */
interface RouteComputer {
  /**
   * Either argument may be ignored by an implementation; a null result means no response.
   */
  byte[] compute(byte[] clientInfo, byte[] inputType);
}
