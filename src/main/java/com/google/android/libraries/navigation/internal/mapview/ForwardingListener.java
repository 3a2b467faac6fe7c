/*
 * Adapts renderer pause events to the metrics reporter. A pause request calls reportPaused and a
 * completed pause calls markPaused on the wrapped reporter; the class holds no other state.
 */
package com.google.android.libraries.navigation.internal.mapview;

import com.google.android.libraries.navigation.internal.metrics.MapsMetricsReporter;
import com.google.android.libraries.navigation.internal.renderer.RenderListener;

final class ForwardingListener implements RenderListener {
    private final MapsMetricsReporter delegate;

    public ForwardingListener(MapsMetricsReporter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPauseRequested() {
        this.delegate.reportPaused();
    }

    @Override
    public void onPaused() {
        this.delegate.markPaused();
    }
}
