/*
 * Holds a bs and an fu in public final fields, set once by the constructor, under the jg.a_2
 * annotation as a jf.a_2.
 */
package com.google.android.libraries.navigation.internal.js;

import com.google.android.libraries.navigation.internal.clientproto.fu;
import com.google.android.libraries.navigation.internal.navconfig2.bs;

@com.google.android.libraries.navigation.internal.jg.a_2
public class l_2 implements com.google.android.libraries.navigation.internal.jf.a_2 {

  public final bs a;

  public final fu b;

  public l_2(bs geocoding, fu timeSource) {
    this.a = geocoding;
    this.b = timeSource;
  }
}
