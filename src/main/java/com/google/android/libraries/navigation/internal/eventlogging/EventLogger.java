/*
 * Base for event loggers. Subclasses implement logEvent, and logEventBlocking forwards its result
 * to ExecutorBridge.attachVoidLogger, returning nothing to the caller.
 */
package com.google.android.libraries.navigation.internal.eventlogging;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.xl.ExecutorBridge;

public abstract class EventLogger {

  public abstract ba_2<Void> logEvent(@Nullable LoggableEvent loggableEvent);

  public final void logEventBlocking(@Nullable LoggableEvent loggableEvent) {
    ExecutorBridge.attachVoidLogger(logEvent(loggableEvent));
  }
}
