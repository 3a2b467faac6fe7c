/*
 * Builds a new message from a source message by copying up to four fields, each only when its
 * presence bit is set in the source's b bitmask. Each copy helper writes one field into the
 * builder's message and ORs in that field's presence bit in the target. The a method is the entry
 * point: it casts its argument and returns the built message.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.places.d;
import com.google.android.libraries.navigation.internal.afo.ap_2;

/**
 * Converts {@code aeo.b_2} messages into {@code abb.b_2} messages, copying only the fields that
 * are set.
 */
class ResultEntryConverter implements ai_2 {

  private static com.google.android.libraries.navigation.internal.abb.b_2.a_2 newBuilder() {
    return (com.google.android.libraries.navigation.internal.abb.b_2.a_2)
        com.google.android.libraries.navigation.internal.abb.b_2.a.q();
  }

  private static void copyIndex(
      com.google.android.libraries.navigation.internal.aeo.b_2 from,
      com.google.android.libraries.navigation.internal.abb.b_2.a_2 to) {
    int x = from.d_3;
    // Calls r() whenever B() reports false before writing to the builder's message; each helper
    // repeats this check, so it holds whichever helpers ran before.
    if (!to.b.B()) to.r();
    com.google.android.libraries.navigation.internal.abb.b_2 message =
        (com.google.android.libraries.navigation.internal.abb.b_2) to.b;
    message.b |= 1;
    message.c = x;
  }

  private static void copyCount(
      com.google.android.libraries.navigation.internal.aeo.b_2 from,
      com.google.android.libraries.navigation.internal.abb.b_2.a_2 to) {
    int x = from.e;
    if (!to.b.B()) to.r();
    com.google.android.libraries.navigation.internal.abb.b_2 message =
        (com.google.android.libraries.navigation.internal.abb.b_2) to.b;
    message.b |= 2;
    message.d_3 = x;
  }

  private static void copyRank(
      com.google.android.libraries.navigation.internal.aeo.b_2 from,
      com.google.android.libraries.navigation.internal.abb.b_2.a_2 to) {
    int x = from.f;
    if (!to.b.B()) to.r();
    com.google.android.libraries.navigation.internal.abb.b_2 message =
        (com.google.android.libraries.navigation.internal.abb.b_2) to.b;
    message.b |= 4;
    message.e = x;
  }

  private static void copyType(
      com.google.android.libraries.navigation.internal.aeo.b_2 from,
      com.google.android.libraries.navigation.internal.abb.b_2.a_2 to) {
    // An unrecognised code, for which d.a returns null, falls back to SEARCH_AD, so a present type
    // always sets target bit 8.
    d x = d.a(from.c);
    if (x == null) x = d.SEARCH_AD;
    if (!to.b.B()) to.r();
    com.google.android.libraries.navigation.internal.abb.b_2 message =
        (com.google.android.libraries.navigation.internal.abb.b_2) to.b;
    // The target stores the constant's numeric b value, not the constant itself.
    message.f = x.b;
    message.b |= 8;
  }

  private com.google.android.libraries.navigation.internal.abb.b_2 convert(
      com.google.android.libraries.navigation.internal.aeo.b_2 from) {
    // Source and target bits differ: source bit 2 gives index (target bit 1), 4 gives count (2), 8
    // gives rank (4) and 1 gives type (8); for example, a source b of 6 copies index and count and
    // leaves the target b at 3.
    com.google.android.libraries.navigation.internal.abb.b_2.a_2 to = newBuilder();
    if ((from.b & 2) != 0) copyIndex(from, to);
    if ((from.b & 4) != 0) copyCount(from, to);
    if ((from.b & 8) != 0) copyRank(from, to);
    if ((from.b & 1) != 0) copyType(from, to);
    return (com.google.android.libraries.navigation.internal.abb.b_2) (ap_2) to.p();
  }

  @Override
  public final Object a(Object obj) {
    return convert((com.google.android.libraries.navigation.internal.aeo.b_2) obj);
  }

  public ResultEntryConverter() {}
}
