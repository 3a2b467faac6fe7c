/*
 * Opens androidx.tracing sections only when both BindingFlags.tracingDebug and the platform tracer
 * are on. It returns a shared TraceSection whose close ends the section, or null when tracing is
 * off, so callers must null-check the result and close it on the same thread.
 */
package com.google.android.libraries.navigation.internal.curvular;

import com.google.android.libraries.navigation.internal.base.Strings;
import com.google.android.libraries.navigation.internal.xl.Tag;

import geometry.HashUtils;

final class Trace {
  private static final TraceSection EMPTY_SECTION = new TraceSection();

  public static final TraceSection traceOf(TraceNameSource source) {
    if (isTracingEnabled()) {
      Tag name = source.getName();
      return beginTrace(name.toString());
    } else {
      return null;
    }
  }

  // Section names are cut to 127 characters.
  private static TraceSection beginTrace(String name) {
    androidx.tracing.Trace.beginSection(Strings.truncate(name, 127));
    // One stateless instance serves every section because endSection always closes the innermost
    // open one.
    return EMPTY_SECTION;
  }

  public static TraceSection trace(String name) {
    return isTracingEnabled() ? beginTrace(name) : null;
  }

  public static final TraceSection traceClass(String prefix, Class<?> type) {
    return isTracingEnabled() ? beginTrace(HashUtils.concat(prefix, simpleName(type))) : null;
  }

  private static String simpleName(Class<?> type) {
    String name = type.getName();
    // Removes exactly the 23 characters of that prefix, so the dot after it stays: the prefix
    // followed by ".x.Y" becomes ".x.Y".
    return name.startsWith("com.google.android.apps") ? name.substring(23) : name;
  }

  private static boolean isTracingEnabled() {
    return  BindingFlags.tracingDebug
            && androidx.tracing.Trace.isEnabled();
  }

}
