/*
 * Stores nothing: the constructor only passes allowedValues to i_2.a, and spec is ignored.
 */
package com.google.android.libraries.navigation.internal.us;

import com.google.android.libraries.navigation.internal.abe.i_2;

public final class e implements com.google.android.libraries.navigation.internal.jf.a_2 {

  public e(com.google.android.libraries.navigation.internal.oc.a_2.a_3.a_4 spec,
      long[] allowedValues) {
    i_2.a(allowedValues);
  }
}
