/*
 * Unchecked error raised by dw for unknown names or blank styler values.
 */
package com.google.android.libraries.navigation.internal.acn;

public final class dz extends IllegalArgumentException {
  public dz(String message) {
    super(message);
  }
}
