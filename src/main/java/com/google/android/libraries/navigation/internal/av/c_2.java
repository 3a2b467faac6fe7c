/*
 * Stateless serializable type with just a public no-argument constructor.
 */
package com.google.android.libraries.navigation.internal.av;

import java.io.Serializable;

public class c_2 implements Serializable {
  public c_2() { }
}
