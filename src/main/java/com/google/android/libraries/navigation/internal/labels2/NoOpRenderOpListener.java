/*
 * Bounds listener whose callback only calls RenderOpDispatcher.reset(), which does nothing.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.styledline.BoundsListener;
import com.google.android.libraries.navigation.internal.styledline.BoundsPair;

/**
 * A no-op implementation of {@code ServerRenderOpListener}.
 */
public final class NoOpRenderOpListener implements BoundsListener {
    /**
     * Shared instance that RenderOpDispatcher starts with and compares against to tell that no
     * real listener is set.
     */
    public static final NoOpRenderOpListener NO_OP = new NoOpRenderOpListener(0);

    private NoOpRenderOpListener() {
    }

    @Override
    public final void onOpsChanged(BoundsPair boundsPair) {
        RenderOpDispatcher.reset();
    }

    /** The argument is ignored. */
    public NoOpRenderOpListener(int unused) {
    }
}
