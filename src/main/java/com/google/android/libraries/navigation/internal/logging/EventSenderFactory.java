/*
 * Injection factory that builds a new EventSender on each a() call from a provider of a set of
 * yi.b_2 senders. create only stores the provider. Each call converts it through agx.e.a into the
 * agw.a_2 form that EventSender's constructor takes.
 */
package com.google.android.libraries.navigation.internal.logging;

import java.util.Set;

public final class EventSenderFactory implements com.google.android.libraries.navigation.internal.agx.d {
  private final com.google.android.libraries.navigation.internal.aht.a_2<
          Set<com.google.android.libraries.navigation.internal.yi.b_2>>
      senderSetProvider;

  private EventSenderFactory(
      com.google.android.libraries.navigation.internal.aht.a_2<
              Set<com.google.android.libraries.navigation.internal.yi.b_2>>
          senderSetProvider) {
    this.senderSetProvider = senderSetProvider;
  }

  private static EventSender createSender(
      com.google.android.libraries.navigation.internal.agw.a_2<
              Set<com.google.android.libraries.navigation.internal.yi.b_2>>
          injectedSenders) {
    return new EventSender(injectedSenders);
  }

  public static EventSenderFactory create(
      com.google.android.libraries.navigation.internal.aht.a_2<
              Set<com.google.android.libraries.navigation.internal.yi.b_2>>
          senderSetProvider) {
    return new EventSenderFactory(senderSetProvider);
  }

  @Override
  public final Object a() {
    return provideSender();
  }

  private final EventSender provideSender() {
    // Each EventSender gets its own conversion of the same stored provider.
    return createSender(com.google.android.libraries.navigation.internal.agx.e.a(senderSetProvider));
  }
}
