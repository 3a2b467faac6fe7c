/*
 * Wraps a LimitSource behind the LimitView interface: l() forwards to the wrapped source, and z_()
 * returns LimitSource.DEFAULT_INSTANCE. Instances come only from create, since the constructor is
 * private and stores just the delegate.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.features.EventListener;
import com.google.android.libraries.navigation.internal.features.TreeNode;
import com.google.android.libraries.navigation.internal.afo.cd_2;

public final class TracingLimitsWrapper implements LimitView {

    private final LimitSource source;

    private TracingLimitsWrapper(LimitSource delegate, TreeNode tracer, EventListener context) {
        this.source = delegate;
    }

    public static LimitView create(LimitSource delegate, TreeNode tracer,
            EventListener context) {
        // Calls getChild(183) on tracer before constructing, so create needs a non-null tracer.
        return new TracingLimitsWrapper(delegate, tracer.getChild(183), context);
    }

    @Override
    public final boolean l() {
        return source.l();
    }

    @Override
    public final cd_2 z_() {
        return LimitSource.DEFAULT_INSTANCE;
    }
}
