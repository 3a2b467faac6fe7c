/*
 * Supplies a Tag whose string form Trace.traceOf uses as the section name.
 */
package com.google.android.libraries.navigation.internal.curvular;

import com.google.android.libraries.navigation.internal.xl.Tag;

public interface TraceNameSource {
  Tag getName();
}
