/*
 * Keeps the az component and the string value passed to the constructor; the two int arguments and
 * the value spec are not stored.
 */
package com.google.android.libraries.navigation.internal.us;

import com.google.android.libraries.navigation.internal.routing3.az;

public final class c_2 implements com.google.android.libraries.navigation.internal.jf.a_2 {

  public final az a;

  public final String b;

  public c_2(az component, int size, int box_id,
      String value, com.google.android.libraries.navigation.internal.uu.a_2 value_spec) {
    this.a = component;
    this.b = value;
  }
}
