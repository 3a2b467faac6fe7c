/*
 * Logs a long press on the bound view, forwards it to the wrapped long-click listener, and reports
 * whether such a listener was present.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import android.view.View;

import com.google.android.libraries.navigation.internal.routing.GestureType;
import com.google.android.libraries.navigation.internal.impression.ActionDirection;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.logging.LogEntry;
import com.google.android.libraries.navigation.internal.logging.LogEvent;
import com.google.android.libraries.navigation.internal.logging2.ViewTags;
import com.google.android.libraries.navigation.internal.source.EventSource;

/**
 * Long click listener that logs the long press and delegates to the wrapped listener.
 */
final class TrackedLongClickListener implements View.OnLongClickListener
{
  private final ViewPropertyBinder owner;
  private final View view;
  private final Object target;

  public TrackedLongClickListener(ViewPropertyBinder binder, View view, Object target)
  {
    this.owner = binder;
    this.view = view;
    this.target = target;
  }

  @Override
  public boolean onLongClick(View v)
  {
    GeoPoint loggingData = ViewTags.getLoggingState(v);
    LogEntry clickedElement = LogEntry.EMPTY;
    // A real log entry is built only when the view has non-empty logging state and a parent event
    // tag; otherwise LogEntry.EMPTY is recorded.
    if (loggingData != null && !loggingData.equals(GeoPoint.EMPTY)) {
      LogEvent parentLogEvent = ViewTags.getElement(v);
      if (parentLogEvent != null) {
        // The action direction carries the LONG_PRESS gesture type together with the view's
        // logging state.
        clickedElement = ViewPropertyBinder.getHelper(owner).createLogEntry(
            parentLogEvent, new ActionDirection(GestureType.LONG_PRESS), loggingData);
      }
    }
    ViewTags.recordEvent(EventSource.I_AM_THE_FRAMEWORK, this.view, clickedElement);
    boolean clicked = false;
    if (target instanceof View.OnLongClickListener) {
      View.OnLongClickListener listener = (View.OnLongClickListener) target;
      // The delegate's own return value is ignored; any long-click listener target makes this
      // method report the long click as consumed.
      listener.onLongClick(v);
      clicked = true;
    }
    ViewTags.recordEvent(EventSource.I_AM_THE_FRAMEWORK, this.view, null);
    // Returns false when the target is not a long-click listener, which tells Android the long
    // click was not consumed.
    return clicked;
  }
}
