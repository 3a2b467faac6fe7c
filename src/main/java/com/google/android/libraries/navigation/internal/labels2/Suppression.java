/*
 * Two suppression reasons, each carrying the OpCodes value that setSuppressed stores as an op's
 * type.
 */
package com.google.android.libraries.navigation.internal.labels2;

enum Suppression {
  TRUMPED(OpCodes.TRUMPED),
  REPRESSED(OpCodes.REPRESSED);

  public final int code;

  Suppression(Integer code) {
    this.code = code;
  }
}
