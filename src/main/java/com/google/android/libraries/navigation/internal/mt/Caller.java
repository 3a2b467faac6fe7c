/*
 * Single-constant enum passed as the caller argument to the Key, Content and Event factories and
 * constructors.
 */
package com.google.android.libraries.navigation.internal.mt;

public enum Caller {
  I_AM_THE_FRAMEWORK(0);

  Caller(int value) {}
}
