package com.google.android.libraries.navigation.internal.tracing3;

import com.google.android.libraries.navigation.internal.xl.ar;

/**
 * Provides the key under which an object is traced.
 */
public interface TraceKeyProvider {

  /**
   * Returns a key for the object which identifies the object in traces.
   */
  ar getTraceKey();
}
