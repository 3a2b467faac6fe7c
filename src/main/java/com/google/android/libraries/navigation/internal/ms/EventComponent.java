package com.google.android.libraries.navigation.internal.ms;

import com.google.android.libraries.navigation.internal.components.h_2;

/** Component that provides the event logger. */
public interface EventComponent extends h_2 {
  /**
   * Returns the logger this component provides.
   */
  EventLogger getEventLogger();
}
