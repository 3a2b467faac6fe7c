/*
 * Callback that receives each decoded SnappingTrace from a SnappingTracer.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.tracing.SnappingTrace;

public interface SnappingResultListener {
    void onTrace(SnappingTrace snappingTrace);
}
