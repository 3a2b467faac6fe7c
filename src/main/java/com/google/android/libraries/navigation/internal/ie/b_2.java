/*
 * Supplies an icon renderer through the d interface by storing three providers. Each call to a()
 * reads the client and listener from their providers and builds a new renderer with the a_2
 * factory. The resources provider is passed on unread, and the renderer is wrapped with i_2.b.
 */
package com.google.android.libraries.navigation.internal.ie;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;
import com.google.android.libraries.navigation.internal.qz.c_2;
import com.google.android.libraries.navigation.internal.re.n_2;

/** Factory that creates the icon renderer from its providers. */
public final class b_2 implements d {
  private final com.google.android.libraries.navigation.internal.aht.a_2<c_2> a;
  private final com.google.android.libraries.navigation.internal.aht.a_2<
          com.google.android.libraries.navigation.internal.hz.a_2>
      b;
  private final com.google.android.libraries.navigation.internal.aht.a_2<n_2> c;

  private b_2(
      com.google.android.libraries.navigation.internal.aht.a_2<c_2> client,
      com.google.android.libraries.navigation.internal.aht.a_2<
              com.google.android.libraries.navigation.internal.hz.a_2>
          listener,
      com.google.android.libraries.navigation.internal.aht.a_2<n_2> resources) {
    a = client;
    b = listener;
    c = resources;
  }

  /**
   * The constructor is private, so instances come only from here, and the providers are stored as
   * given and not read until a() runs.
   */
  public static b_2 a(
      com.google.android.libraries.navigation.internal.aht.a_2<c_2> client,
      com.google.android.libraries.navigation.internal.aht.a_2<
              com.google.android.libraries.navigation.internal.hz.a_2>
          listener,
      com.google.android.libraries.navigation.internal.aht.a_2<n_2> resources) {
    return new b_2(client, listener, resources);
  }

  private static com.google.android.libraries.navigation.internal.tm.c_2 a(
      c_2 client,
      com.google.android.libraries.navigation.internal.hz.a_2 listener,
      com.google.android.libraries.navigation.internal.aht.a_2<n_2> resources) {
    return i_2.b(a_2.a(client, listener, resources));
  }

  /**
   * The return type is Object to satisfy d, but the value is always the tm.c_2 that b() builds.
   */
  @Override
  public final Object a() {
    return b();
  }

  private final com.google.android.libraries.navigation.internal.tm.c_2 b() {
    // The client and listener are resolved on every call, while c stays a provider so the renderer
    // reads resources on its own.
    return a(a.a(), b.a(), c);
  }
}
