/*
 * Static facade: isEventsCorrelationEnabled goes through the shared instance's a(), which returns
 * the wrapped provider's result, casts it to EventsCorrelationFlagValues and returns its one flag.
 * The public constructor builds that provider around a new EventsCorrelationFlagDefaults.
 */
package com.google.android.libraries.navigation.internal.aha;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aae.cj_2;

/** Facade class for accessing the EventsCorrelationFlagValues. */
public final class EventsCorrelationFlags implements cg_2 {
  private static EventsCorrelationFlags instance =
      new EventsCorrelationFlags();
  private final cg_2<EventsCorrelationFlagValues> provider;

  /** Returns whether the events correlation is enabled. */
  public static boolean isEventsCorrelationEnabled() {
    return ((EventsCorrelationFlagValues) instance.a()).isEventsCorrelationEnabled();
  }

  public EventsCorrelationFlags() {
    this(cj_2.a(new EventsCorrelationFlagDefaults()));
  }

  private EventsCorrelationFlags(cg_2<EventsCorrelationFlagValues> provider) {
    this.provider = cj_2.a(provider);
  }

  private EventsCorrelationFlagValues getEventsCorrelationProvider() {
    return provider.a();
  }

  /**
   * Declared to return Object, so the static getter must cast the result before calling it.
   */
  @Override
  public final Object a() {
    return getEventsCorrelationProvider();
  }
}
