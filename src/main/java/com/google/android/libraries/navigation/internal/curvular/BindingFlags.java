/*
 * Mutable global tracing switches; in the shown code Trace reads only tracingDebug.
 */
package com.google.android.libraries.navigation.internal.curvular;

public final class BindingFlags {
  public static boolean tracingEnabled = true;
  public static boolean tracingForced = false;

  public static boolean tracingDebug = false;
}
