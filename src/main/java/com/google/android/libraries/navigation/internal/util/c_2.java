/*
 * Values passed to a_2.a_3, each carrying a distinct code from 0 to 3 in e.
 */
package com.google.android.libraries.navigation.internal.util;

public enum c_2 {
  NEVER_PLAYED(0),
  CANCELLED(1),
  FINISHED_AUDIO(2),
  FINISHED_NON_AUDIO(3);

  public final int e;

  c_2(int code) {
    this.e = code;
  }
}
