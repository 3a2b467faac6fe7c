/*
 * Four placement visibility levels, each carrying the OpCodes value that LabelOp.setFull stores;
 * visibilityOf picks one from a request's hidden flags.
 */
package com.google.android.libraries.navigation.internal.labels2;

enum Visibility2 {
  FULL(OpCodes.FULL),
  SECONDARY_HIDDEN(OpCodes.SECONDARY_HIDDEN),
  TERTIARY_HIDDEN(OpCodes.TERTIARY_HIDDEN),
  SECONDARY_AND_TERTIARY_HIDDEN(OpCodes.SECONDARY_AND_TERTIARY_HIDDEN);

  public final int code;

  Visibility2(Integer code) {
    this.code = code;
  }

}
