/*
 * Injection factory that builds a new ClientInfoBuilder on every a() call. create only stores the
 * three providers, and a() resolves them in the order context, session info, client version.
 * ClientInfoBuilder computes its package name, signature and device type in its constructor, so
 * each call repeats that work.
 */
package com.google.android.libraries.navigation.internal.logging;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aae.at;

/**
 * Factory class for {@link ClientInfoBuilder} to inject dependencies.
 */
public final class ClientInfoBuilderFactory implements com.google.android.libraries.navigation.internal.agx.d {
  private final com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider;
  private final com.google.android.libraries.navigation.internal.aht.a_2<at<DropdownAction>>
      optionalExtrasProvider;
  /**
   * The string from this provider becomes the builder's versionIn, written as the device-info
   * version when non-null.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<String> clientIdProvider;

  private ClientInfoBuilderFactory(
      com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<at<DropdownAction>>
          optionalExtrasProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<String> clientIdProvider) {
    this.contextProvider = contextProvider;
    this.optionalExtrasProvider = optionalExtrasProvider;
    this.clientIdProvider = clientIdProvider;
  }

  private static ClientInfoBuilder createBuilder(
      Context context,
      at<DropdownAction> sessionInfo,
      String clientId) {
    return new ClientInfoBuilder(context, sessionInfo, clientId);
  }

  public static ClientInfoBuilderFactory create(
      com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<at<DropdownAction>>
          optionalExtrasProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<String> clientIdProvider) {
    return new ClientInfoBuilderFactory(contextProvider, optionalExtrasProvider, clientIdProvider);
  }

  /**
   * Declared as Object by agx.d; the value returned is always a ClientInfoBuilder.
   */
  @Override
  public final Object a() {
    return provideBuilder();
  }

  private final ClientInfoBuilder provideBuilder() {
    return createBuilder(
        contextProvider.a(),
        optionalExtrasProvider.a(),
        clientIdProvider.a());
  }
}
