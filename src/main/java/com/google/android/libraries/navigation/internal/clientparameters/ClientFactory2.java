/*
 * Builds a client on each a() call: it reads the current settings from the provider and passes
 * settings.x() to agx.i_2.b. It keeps no state besides the provider, so every call reads the
 * provider again.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

public final class ClientFactory2 implements com.google.android.libraries.navigation.internal.agx.d {

  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> provider;

  private ClientFactory2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> provider) {
    this.provider = provider;
  }

  public static ClientFactory2 create(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> provider) {
    return new ClientFactory2(provider);
  }

  private static com.google.android.libraries.navigation.internal.aeh.q_2 createClient(com.google.android.libraries.navigation.internal.js.h_2 settings) {
    // The client depends only on the x() value of the settings passed in.
    return com.google.android.libraries.navigation.internal.agx.i_2.b(settings.x());
  }

  @Override
  public final Object a() {
    return provideClient();
  }

  private com.google.android.libraries.navigation.internal.aeh.q_2 provideClient() {
    return createClient(provider.a());
  }
}
