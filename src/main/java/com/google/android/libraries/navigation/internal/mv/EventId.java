package com.google.android.libraries.navigation.internal.mv;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.routing.b_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;

import java.io.Serializable;
import java.util.Objects;

/** Represents an identifier used for event logging. */
public final class EventId implements Serializable {

  private EventId(b_2.a_2 coordinate) {
    // The id is kept only as its encoded string; other fields come from parsing it again.
    this.value = EventIds.encodeEventId(az.a(coordinate));
  }

  public static EventId of(b_2.a_2 coordinate) {
    return new EventId(coordinate);
  }

  private final b_2.b_3 getTimestamp() {
    // The stored value was produced by encodeEventId, so parsing it again is expected to succeed.
    b_2.b_3 timestamp = az.a(EventIds.parseEventId(value)).c;
    return timestamp == null ? b_2.b_3.a : timestamp;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    EventId other = (EventId) obj;
    // Equality depends only on the encoded string.
    return this.value.equals(other.value);
  }

  /** Returns a copy of |this| with its sequence number set to the value provided. */
  public final EventId withSequenceId(long sequenceId) {
    // The new id keeps only the timestamp; the sequence id is replaced.
    ap_2.b_2 builder = (b_2.a_2.a_3) b_2.a_2.a.q();
    b_2.b_3 timestamp = getTimestamp();
    if (!builder.b.B()) {
      builder.r();
    }
    b_2.a_2 coordinate = (b_2.a_2) builder.b;
    Objects.requireNonNull(timestamp);
    coordinate.c = timestamp;
    coordinate.b |= 1;
    if (!builder.b.B()) {
      builder.r();
    }
    coordinate = (b_2.a_2) builder.b;
    coordinate.b |= 2;
    coordinate.d = sequenceId;
    return EventId.of((b_2.a_2) builder.p());
  }

  /**
   * Returns a parsed optional event id. If the `value` is null or incorrectly formatted, then the
   * return value is absent.
   */
  public static at<EventId> parse(String value) {
    // A null value gives an absent result, as does an unparseable one.
    return value == null
        ? (at<EventId>) (at) com.google.android.libraries.navigation.internal.aae.a_2.a
        : at.b(EventIds.parseEventId(value)).a((ai_2<b_2.a_2, EventId>) EventId::of);
  }

  /** Returns the sequence number of |this|, or absent if it has none. */
  public final at<Long> getSequenceId() {
    b_2.a_2 coordinate = az.a(EventIds.parseEventId(value));
    // The sequence id is present only when bit 2 is set, matching parseEventId and encodeEventId.
    return (coordinate.b & 2) != 0
        ? at.c(coordinate.d)
        : (at<Long>) (at) com.google.android.libraries.navigation.internal.aae.a_2.a;
  }

  @Override
  public final int hashCode() {
    return this.value != null ? this.value.hashCode() : 0;
  }

  /** The encoded event id. */
  public final String value;
}
