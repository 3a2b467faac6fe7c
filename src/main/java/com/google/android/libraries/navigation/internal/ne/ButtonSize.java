package com.google.android.libraries.navigation.internal.ne;

/** The buckets available to choose the button size from. */
public enum ButtonSize {
  /** The button size of 32dp. */
  SMALL,

  /** The button size of 38dp. */
  MOD_SMALL,

  /** The button size of 36dp, or 48dp on screens at least 360dp wide. */
  MEDIUM,

  /** The button size of 36dp, or 56dp on screens at least 360dp wide. */
  LARGE,

  /** The button size of 52dp, or 56dp on screens at least 361dp wide. */
  EXTRA_LARGE;
}
