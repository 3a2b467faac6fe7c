/*
 * Carries a measurement and the event id read from the builder, and serializes as one unit; EMPTY
 * is the shared instance that has neither.
 */
package com.google.android.libraries.navigation.internal.ms;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.mt.Caller;
import com.google.android.libraries.navigation.internal.mv.EventId;
import com.google.android.libraries.navigation.internal.impression.aq;
import com.google.android.libraries.navigation.internal.impression.z_2;

import java.io.Serializable;

/** Superclass for event. */
public final class Event implements Serializable {

  public Event(Caller caller, z_2 measurement, EventBuilder builder, aq gp) {
    az.a(caller);
    this.measurement = measurement;
    // The builder is read only here, and a null builder gives a null eventId, which is how EMPTY
    // ends up with none.
    eventId = builder != null ? builder.getEventId() : null;
  }

  public static final Event EMPTY = new Event(Caller.I_AM_THE_FRAMEWORK, null, null, aq.a);

  public final z_2 measurement;
  public final EventId eventId;
}
