package com.google.android.libraries.navigation.internal.ms;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.clientinfo.ai_2;
import com.google.android.libraries.navigation.internal.mt.Caller;
import com.google.android.libraries.navigation.internal.mv.EventId;

/** Event key for content. */
public final class Content extends EventKey {
  /** Creates content with the given key. */
  public static Content create(Caller caller, String value, ai_2.a_2 flag) {
    // The caller is only checked with az.a; it is not stored.
    az.a(caller);
    // The flag is passed through, but the constructor drops it, so content with the same value and
    // different flags compares equal.
    return new Content(value, flag);
  }
  /** Creates content keyed by the given event id. */
  public static Content create(Caller caller, EventId eventId, ai_2.a_2 flag) {
    az.a(caller);
    // Unlike Key.create, this overload dereferences eventId directly, so a null id fails here.
    return new Content(eventId.value, flag);
  }
  /** Content without a key. */
  public static final Content EMPTY = create(Caller.I_AM_THE_FRAMEWORK, (String) null, null);

  private Content(String key, ai_2.a_2 flag) {
    super(key);
  }
}
