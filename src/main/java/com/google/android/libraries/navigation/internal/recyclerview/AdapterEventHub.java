/*
 * Per-RecyclerView hub, kept in the view's EVENT_HUB tag, that registers itself as both attach and
 * detach listener of a DelegatingAdapter. It forwards each event to its own optional listeners. It
 * also owns at most one item touch listener for the view. Callers obtain it through from, which
 * creates and binds it on first use.
 */
package com.google.android.libraries.navigation.internal.recyclerview;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;

/** Attach/detach event hub for {@code DelegatingAdapter}s. */
public final class AdapterEventHub implements AttachListener, DetachListener {
    @Nullable
    public AttachListener attachListener;
    @Nullable
    public DetachListener detachListener;

    @Nullable
    private RecyclerView.OnItemTouchListener touchListener;
    private final RecyclerView recyclerView;

    private AdapterEventHub(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Other adapter types and null are ignored. from calls this only when it creates the hub, so
     * an adapter set on the view later is not bound unless bindAdapter is called again.
     */
    public final void bindAdapter(RecyclerView.Adapter<?> adapter) {
        if (adapter instanceof DelegatingAdapter) {
            final DelegatingAdapter delegating = (DelegatingAdapter) adapter;
            delegating.attachListener = this;
            delegating.detachListener = this;
        }
    }

    public static final AdapterEventHub from(RecyclerView view) {
        Object object = view.getTag(ViewTags.EVENT_HUB);
        if (object == null) {
            final AdapterEventHub data = new AdapterEventHub(view);
            data.bindAdapter(view.getAdapter());
            view.setTag(ViewTags.EVENT_HUB, data);
            object = data;
        }
        return (AdapterEventHub) object;
    }

    @Override
    public final void onAttached(LayoutTemplate<?> item, ViewModel model) {
        // Events are dropped while no listener is set.
        if (attachListener != null) {
            attachListener.onAttached(item, model);
        }
    }

    @Override
    public final void onDetached(LayoutTemplate<?> item, ViewModel model) {
        if (detachListener != null) {
            detachListener.onDetached(item, model);
        }
    }

    public final void setTouchListener(@Nullable RecyclerView.OnItemTouchListener touchListener) {
        // Removes the previous listener first, so at most one hub-owned touch listener is
        // registered; passing null only removes it.
        if (this.touchListener != null) {
            recyclerView.removeOnItemTouchListener(this.touchListener);
        }
        if (touchListener != null) {
            recyclerView.addOnItemTouchListener(touchListener);
        }
        this.touchListener = touchListener;
    }
}
