/*
 * Contract for building Event objects from a view or a location; Event's constructor reads
 * getEventId from whichever builder it is given.
 */
package com.google.android.libraries.navigation.internal.ms;

import android.view.View;

import com.google.android.libraries.navigation.internal.mu.VisibilityCallback;
import com.google.android.libraries.navigation.internal.mv.EventId;
import com.google.android.libraries.navigation.internal.impression.aq;

/** Builds events. */
public interface EventBuilder {

  Event forView(View view);

  Event forLocation(aq location);

  VisibilityCallback getVisibilityCallback();

  EventId getEventId();

  void reset();
}
