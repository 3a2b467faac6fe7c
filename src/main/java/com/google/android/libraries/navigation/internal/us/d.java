/*
 * Holds a ur.c_2 type, an az component, an int and a label as public final fields, all set once in
 * the constructor.
 */
package com.google.android.libraries.navigation.internal.us;

import com.google.android.libraries.navigation.internal.routing3.az;

public final class d implements com.google.android.libraries.navigation.internal.jf.a_2 {

  public final com.google.android.libraries.navigation.internal.ur.c_2 a;

  public final az b;
  public final int c;
  public final String d;

  public d(com.google.android.libraries.navigation.internal.ur.c_2 type, az component, int size,
      int grain, String label) {
    this.a = type;
    this.b = component;
    // c stores grain; size is discarded.
    this.c = grain;
    this.d = label;
  }
}
