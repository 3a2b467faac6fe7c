package com.google.android.libraries.navigation.internal.tracing3;

import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.zs.ac_2;

/** Interface that represents a trace span. */
public interface TraceSpan extends ac_2 {

  /** Attaches the given future to this span and returns it. */
  <V, T extends ba_2<V>> T track(T future);
}
