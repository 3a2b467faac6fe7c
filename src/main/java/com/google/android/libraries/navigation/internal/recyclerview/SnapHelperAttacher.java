package com.google.android.libraries.navigation.internal.recyclerview;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class SnapHelperAttacher {

    /** Returns the snap helper attached to the given recycler view. */
    @Nullable
    private static SnapHelper getAttachedSnapHelper(RecyclerView recyclerView) {
        // Anything else stored under this tag reads as no helper.
        final Object snapHelper = recyclerView.getTag(ViewTags.SNAP_HELPER);
        return snapHelper instanceof SnapHelper ? (SnapHelper) snapHelper : null;
    }

    /** Attaches a snap helper to the given recycler view, or null to detach the current one. */
    public final void attachSnapHelper(RecyclerView recyclerView, @Nullable SnapHelper snapHelper) {
        // Detach the old helper first, because a SnapHelper keeps its scroll and fling listeners
        // on the view until it is attached to null.
        final SnapHelper current = getAttachedSnapHelper(recyclerView);
        if (current != null) {
            current.attachToRecyclerView(null);
        }
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(recyclerView);
        }
        // The tag is written even when null, so after a detach no helper is reported.
        recyclerView.setTag(ViewTags.SNAP_HELPER, snapHelper);
    }
}
