package com.google.android.libraries.navigation.internal.util;

import com.google.android.libraries.navigation.internal.aae.az;

/**
 * Relative voice loudness; b gives each level's numeric value.
 */
public enum o_2 {
  LOUDER(20),
  NORMAL(10),
  SOFTER(0);

  public final int b;

  private o_2(int level) {
    this.b = level;
  }

  /** Reads the stored level from the given settings, defaulting to NORMAL. */
  public static o_2 a(com.google.android.libraries.navigation.internal.kw.f_2 settings) {
    // Falls back to NORMAL when no value is stored.
    return az.a(
        settings.a(com.google.android.libraries.navigation.internal.kw.k.bb, o_2.class, NORMAL));
  }
}
