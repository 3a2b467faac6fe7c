/*
 * RecyclerView pool that stores recycled views for non-negative view types in a
 * ViewHierarchyFactory instead of its own lists. It tags each view with its ViewHolder so the
 * holder can be handed back later. The view type is passed to the adapter's getItemAt to find the
 * template used as the cache key. Negative types use the default pool.
 */
package com.google.android.libraries.navigation.internal.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.curvular.BindingHandle;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.ViewHierarchyFactory;

public final class CachingRecycledViewPool extends RecyclerView.RecycledViewPool {
    private final ViewHierarchyFactory viewCache;
    private final DelegatingAdapter itemSource;

    public CachingRecycledViewPool(
            ViewHierarchyFactory viewCache,
            DelegatingAdapter itemSource) {
        this.viewCache = viewCache;
        this.itemSource = itemSource;
    }

    /**
     * Neither the views held by viewCache nor the default pool's views are cleared.
     */
    @Override
    public final void clear() {
        // Intentionally does nothing.
    }

    @Override
    public final RecyclerView.ViewHolder getRecycledView(int viewType) {
        if (!isValidViewType(viewType)) {
            return super.getRecycledView(viewType);
        }
        final LayoutTemplate<?> item = itemSource.getItemAt(viewType);
        final BindingHandle handle = viewCache.getExisting(item, null, false);
        // With no cached view for this template, null makes RecyclerView create a new holder.
        if (handle == null) {
            return null;
        }
        final Object holder = handle.getView().getTag(ViewTags.VIEW_HOLDER);
        // For a cached view without a stored holder, its handle's attach is called and null is
        // returned, so a new holder is created.
        if (holder == null) {
            handle.attach();
            return null;
        }
        return (RecyclerView.ViewHolder) holder;
    }

    @Override
    public final void putRecycledView(RecyclerView.ViewHolder holder) {
        holder.itemView.setAccessibilityDelegate(null);
        final int position = holder.getItemViewType();
        if (!isValidViewType(position)) {
            super.putRecycledView(holder);
            return;
        }
        // The tag lets getRecycledView recover this holder from the cached view.
        holder.itemView.setTag(ViewTags.VIEW_HOLDER, holder);
        viewCache.release(holder.itemView);
    }

    private static boolean isValidViewType(int type) {
        return type >= 0;
    }
}
