/*
 * Converts event tracking ids between their string form and coordinate messages that hold a
 * timestamp and an optional sequence number. parseEventId splits the string at a colon, hands the
 * first part to parseTimestamp and parses the second as the sequence, and encodeEventId takes the
 * reverse path through encodeTimestamp. formatSequenceId and parseSequenceId only handle the text
 * around the colon. All methods are static and share no state.
 */
package com.google.android.libraries.navigation.internal.mv;

import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.aae.bk_2;
import com.google.android.libraries.navigation.internal.aae.j_2;
import com.google.android.libraries.navigation.internal.routing.b_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.t_2;
import com.google.android.libraries.navigation.internal.afo.y_2;
import com.google.android.libraries.navigation.internal.util.o_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Utility class to handle event tracking identifiers.
 *
 * <p>An event tracking ID is written as an encoded timestamp, optionally followed by a colon, ":",
 * and the decimal |sequence ID|.
 */
public final class EventIds {

  /** Joins |baseId| and |sequenceId| into a "baseId:sequenceId" string. */
  public static String formatSequenceId(String baseId, int sequenceId) {
    return androidx.browser.browseractions.a_2.b(baseId, ":", String.valueOf(sequenceId));
  }

  /** Returns |sequenceId| as an int. Throws if |baseId| is incorrectly formatted. */
  public static int parseSequenceId(String baseId) {
    List<String> split = bk_2.a(j_2.a(':')).c(baseId);
    if (split.size() > 2) {
      throw new IllegalArgumentException(
          String.format(
              "%s is incorrectly formatted. It should be formatted "
                  + "as \"message:id\", where \"message\" is a server-generated event ID and \"id\" "
                  + "is the decimal expression of the sequenceId.",
              baseId));
    }
    // A non-decimal or out-of-int-range second part makes Integer.parseInt throw
    // NumberFormatException.
    return Integer.parseInt(split.get(1));
  }

  public static b_2.a_2 parseEventId(String id) {
    if (ax.d(id)) {
      return null;
    }
    // String.split drops trailing empty parts, so "T:" yields one part and no sequence, while
    // "T:1:2" yields three parts and returns null.
    String[] split = id.split(":");
    if (split.length > 2) {
      return null;
    }
    ap_2.b_2 builder = (b_2.a_2.a_3) b_2.a_2.a.q();
    if (!ax.d(split[0])) {
      b_2.b_3 timestamp = parseTimestamp(split[0]);
      if (timestamp == null) {
        return null;
      }
      if (!builder.b.B()) {
        builder.r();
      }
      b_2.a_2 coordinate = (b_2.a_2) builder.b;
      coordinate.c = timestamp;
      coordinate.b |= 1;
    }
    if (split.length == 2 && !split[1].isEmpty()) {
      try {
        // Integer.parseInt accepts only int-range decimals, so "T:3000000000" returns null;
        // accepted values widen into the long field d.
        long sequenceId = Integer.parseInt(split[1]);
        if (!builder.b.B()) {
          builder.r();
        }
        b_2.a_2 coordinate = (b_2.a_2) builder.b;
        // Bit 2 is the flag that getSequenceId and encodeEventId test to decide whether a sequence
        // is present.
        coordinate.b = 2 | coordinate.b;
        coordinate.d = sequenceId;
      } catch (NumberFormatException nfe) {
        return null;
      }
    }
    return (b_2.a_2) builder.p();
  }

  public static b_2.b_3 parseTimestamp(String id) {
    if (ax.d(id)) {
      return null;
    }
    ap_2.b_2 builder = (b_2.b_3.a_2) b_2.b_3.a.q();
    try {
      byte[] data = com.google.android.libraries.navigation.internal.aat.a_2.b.b(id);
      t_2 inputStream = t_2.a(data, 0, data.length, false);
      // The mask reads seconds as unsigned, so a stored int of -1 becomes 4294967295.
      long eventTimeSeconds = inputStream.e() & 0xffffffffL;
      int eventTimeMicros = inputStream.f();
      // For example, 2 seconds and 500000 micros give 2500000 microseconds, which encodeTimestamp
      // splits back into the same two values.
      long eventTimeMicrosLong = eventTimeSeconds * 1000000L + eventTimeMicros;
      int encodedId = inputStream.f();
      // The shift sign-extends, so a top byte of 0xF8 gives -8; adding 10 gives 2, and the mask
      // below keeps it one byte.
      int digitsCount = (encodedId & 0xff000000) >> 24;
      digitsCount += 10; // The stored top byte is 10 less than the digits count.
      // Clear the top byte.
      encodedId &= 0x00ffffff;
      encodedId |= (digitsCount & 0xff) << 24;
      int suffix = inputStream.f();
      if (!builder.b.B()) {
        builder.r();
      }
      b_2.b_3 timestamp = (b_2.b_3) builder.b;
      // Bits 1, 2 and 4 of b mark c, d and e as set.
      timestamp.b |= 1;
      timestamp.c = eventTimeMicrosLong;
      if (!builder.b.B()) {
        builder.r();
      }
      timestamp = (b_2.b_3) builder.b;
      timestamp.b |= 2;
      timestamp.d = encodedId;
      if (!builder.b.B()) {
        builder.r();
      }
      timestamp = (b_2.b_3) builder.b;
      timestamp.b |= 4;
      timestamp.e = suffix;
    } catch (IllegalArgumentException | IOException e) {
      return null;
    }
    return (b_2.b_3) builder.p();
  }

  public static String encodeEventId(b_2.a_2 id) {
    // A missing timestamp is encoded from b_3.a instead, so every encoded id has a timestamp part.
    String timestampId = encodeTimestamp(id.c == null ? b_2.b_3.a : id.c);
    boolean hasSequenceId = (id.b & 2) != 0;
    if (hasSequenceId) {
      return timestampId + ":" + id.d;
    } else {
      return timestampId;
    }
  }

  public static String encodeTimestamp(b_2.b_3 id) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    y_2 stream = y_2.a(out);
    try {
      int seconds = (int) (id.c / 1000000L);
      int micros = (int) (id.c % 1000000L);
      stream.h(seconds);
      stream.i(micros);
      // 0xa000000 is 10 shifted into the top byte, which undoes the +10 in parseTimestamp: a
      // parsed top byte of 0x0D is written back as 0x03.
      stream.k(id.d - 0xa000000);
      stream.k(id.e);
      stream.j();
    } catch (IOException e) {
      o_2.b("EventIdMessage couldn't be encoded %s", new Object[] {e});
    }
    return com.google.android.libraries.navigation.internal.aat.a_2.b.a().a(out.toByteArray());
  }
}
