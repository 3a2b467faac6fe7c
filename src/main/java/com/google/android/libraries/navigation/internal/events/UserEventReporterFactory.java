package com.google.android.libraries.navigation.internal.events;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.app.AppContext;
import com.google.android.libraries.navigation.internal.concurrent.Executor;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

/** Factory for {@link UserEventReporter}. */
final class UserEventReporterFactory {

  /**
   * Creates and initializes a {@link UserEventReporter} backed by its own shared preferences.
   *
   * @return The user event reporter.
   */
  public static UserEventReporter create(
      AppContext appContext,
      Executor executor,
      Content contentAsyncProvider) {

    // Open the shared preferences used by the user event reporter.
    SharedPreferences sharedPref;
    // The trace section closes even if opening the preferences throws.
    try (TraceSection t =
        Trace.beginSection(
            "UserEvent3ReporterImpl() - getSharedPreferences")) {
      // Private mode keeps the ue3Preference file readable only by this app.
      sharedPref = appContext.getSharedPreferences("ue3Preference", Context.MODE_PRIVATE);
    }
    UserEventReporter reporter =
        new UserEventReporter(sharedPref, executor, contentAsyncProvider);
    // initialize runs before the reporter is returned, so callers never see it uninitialized.
    reporter.initialize();
    return reporter;
  }
}
