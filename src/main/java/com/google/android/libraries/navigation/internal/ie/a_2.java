/*
 * Builds the icon renderer by creating the canvas-based renderer in if_ from a client, a listener
 * and a resources provider, and returns it through the icon c_2 interface.
 */
package com.google.android.libraries.navigation.internal.ie;

import com.google.android.libraries.navigation.internal.re.n_2;
import com.google.android.libraries.navigation.internal.icon.c_2;

/** Creates the icon renderer. */
public final class a_2 {
  public static c_2 a(
      com.google.android.libraries.navigation.internal.qz.c_2 client,
      com.google.android.libraries.navigation.internal.hz.a_2 listener,
      com.google.android.libraries.navigation.internal.aht.a_2<n_2> resources) {
    return new com.google.android.libraries.navigation.internal.if_.a_2(client, listener, resources);
  }
}
