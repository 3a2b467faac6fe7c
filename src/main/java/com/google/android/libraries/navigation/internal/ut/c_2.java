package com.google.android.libraries.navigation.internal.ut;

import java.util.ArrayList;

/**
 * An ordered list of {@link d} formats, tried in turn until one applies.
 */
final class c_2 extends ArrayList<d> {
  /**
   * Order matters: callers use the first format whose bound applies.
   */
  public c_2() {}
}
