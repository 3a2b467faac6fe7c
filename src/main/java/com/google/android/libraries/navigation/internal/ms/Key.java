/*
 * Event key built only through create, which takes a Caller and either a raw string or an
 * EventId's value.
 */
package com.google.android.libraries.navigation.internal.ms;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.mt.Caller;
import com.google.android.libraries.navigation.internal.mv.EventId;

public final class Key extends EventKey {
  private Key(String key) {
    super(key);
  }

  public static Key create(Caller caller, String key) {
    az.a(caller);
    return new Key(key);
  }

  public static Key create(Caller caller, EventId eventId) {
    az.a(caller);
    // A null EventId yields a key whose string is null.
    return new Key(eventId != null ? eventId.value : null);
  }

  static {
    create(Caller.I_AM_THE_FRAMEWORK, (String) null);
  }
}
