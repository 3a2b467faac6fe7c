/*
 * Interface whose a() returns a k, together with two methods that take an l_2 callback.
 */
package com.google.android.libraries.navigation.internal.util;

import java.util.Locale;

public interface i_2 {

  void a(l_2 volumeCallback, com.google.android.libraries.navigation.internal.vn.c_2 constants);

  boolean a(Locale locale, l_2 volumeCallback);

  k a();
}
