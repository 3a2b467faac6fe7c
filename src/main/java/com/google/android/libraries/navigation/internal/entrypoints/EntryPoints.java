/*
 * Finds a dependency entry point by casting the application's component object to the requested
 * interface, and throws IllegalStateException when either step fails.
 */
package com.google.android.libraries.navigation.internal.entrypoints;

import android.content.Context;

import androidx.compose.foundation.b_2;

import com.google.android.libraries.navigation.internal.agy.a_2;

/**
 * Utility to get dependencies.
 */
public final class EntryPoints {

  /**
   * Returns the application's generated component cast to the given entry point interface.
   */
  public static <T> T getEntryPoint(Context context, Class<T> interfaze) {
    Context applicationContext = context.getApplicationContext();
    // The check is made on the application context, not on the context passed in, so an Activity
    // or Service context is accepted as long as its application implements a_2.
    if (!(applicationContext instanceof a_2)) {
      throw new IllegalStateException(
          b_2.b(
              "Given application context does not implement GeneratedComponentManager: ",
              String.valueOf(applicationContext.getClass())));
    }
    Object daggerInjector = ((a_2) applicationContext).a();
    try {
      return interfaze.cast(daggerInjector);
    } catch (ClassCastException e) {
      throw new IllegalStateException(
          "Failed to get an entry point. Did you mark your interface with @SingletonEntryPoint?", e);
    }
  }
}
