/*
 * Deprecated jf.a_2 holding one h_2, fixed at construction.
 */
package com.google.android.libraries.navigation.internal.js;

@com.google.android.libraries.navigation.internal.jg.a_2
@Deprecated
public final class m_2 implements com.google.android.libraries.navigation.internal.jf.a_2 {

  public final h_2 a;

  public m_2(h_2 context) {
    this.a = context;
  }
}
