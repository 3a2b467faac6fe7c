/*
 * RecyclerView adapter that reads count, stable ids, view types and item templates from an
 * AdapterDataSource built over a ViewHierarchyFactory. It delegates view creation, binding and
 * release to that source. Attach and detach callbacks go to optional public listeners, which
 * AdapterEventHub fills in. The view type doubles as an index: onCreateViewHolder passes it to
 * getItem to pick the template stored in the holder. computeChange turns a new builder's size into
 * add, remove and change counts.
 */
package com.google.android.libraries.navigation.internal.recyclerview;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.bindingadapter.AdapterDataSource;
import com.google.android.libraries.navigation.internal.curvular.BinderItem;
import com.google.android.libraries.navigation.internal.curvular.BindingFinder;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.ViewBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewHierarchyFactory;
import com.google.android.libraries.navigation.internal.futures.TracePropagation;

/** An adapter that passes binding to layout templates. */
public final class DelegatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AdapterDataSource dataSource;
    private final ViewHierarchyFactory cache;

    /**
     * Main-thread handler for the rebind that notifyAttached posts on each attach.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DelegatingAdapter(ViewHierarchyFactory cache) {
        this.cache = cache;
        this.dataSource = new AdapterDataSource(cache);
        // Stable ids from the data source let RecyclerView match items across data changes.
        setHasStableIds(true);
    }

    /**
     * AdapterEventHub.bindAdapter sets this and detachListener to the hub; null means the event is
     * not forwarded.
     */
    @Nullable
    public AttachListener attachListener;
    @Nullable
    public DetachListener detachListener;

    @Override
    public final long getItemId(int position) {
        return dataSource.getItemId(position);
    }

    @Override
    public final int getItemCount() {
        return dataSource.getCount();
    }

    @Override
    public final int getItemViewType(int position) {
        return dataSource.getViewType(position);
    }

    private final void notifyAttached(ItemViewHolder holder) {
        // The rebind is queued rather than run here, so on the main thread, where RecyclerView
        // calls onViewAttachedToWindow, it runs after the listener call below.
        handler.post(
                TracePropagation.wrapRunnable(
                        () -> {
                            final View view = holder.itemView;
                            BindingFinder.getHandle(view).getBinding().rebind();
                        }));
        // The posted rebind happens even when no listener is set.
        if (attachListener == null) {
            return;
        }
        attachListener.onAttached(holder.item, ViewBinding.getBinding(holder.itemView).model);
    }

    private final void notifyDetached(ItemViewHolder holder) {
        if (detachListener == null) {
            return;
        }
        detachListener.onDetached(holder.item, ViewBinding.getBinding(holder.itemView).model);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The cast assumes the holder came from onCreateViewHolder here, which builds only
        // ItemViewHolder instances.
        notifyAttached((ItemViewHolder) holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        notifyDetached((ItemViewHolder) holder);
    }

    public final LayoutTemplate<?> getItemAt(int position) {
        return dataSource.getItem(position);
    }

    /**
     * Example: 5 items and a builder of 8 give add 3, change 5, remove 0. With 8 items and a
     * builder of 5: remove 3, change 5, add 0. Equal sizes report every item as changed, since the
     * contents may differ.
     */
    public final ItemRangeChange computeChange(LayoutTemplate.AdapterBuilder builder) {
        final int removeCount;
        final int addCount;
        final int changeCount;
        if (getItemCount() != builder.size()) {
            if (getItemCount() < builder.size()) {
                addCount = builder.size() - getItemCount();
                changeCount = getItemCount();
                removeCount = 0;
            } else {
                removeCount = getItemCount() - builder.size();
                addCount = 0;
                // This equals builder.size(): only the positions that remain are reported as
                // changed.
                changeCount = getItemCount() - removeCount;
            }
        } else {
            removeCount = 0;
            addCount = 0;
            changeCount = getItemCount();
        }
        return new ItemRangeChange(addCount, removeCount, changeCount);
    }

    private final ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Uses viewType as the item index, the same convention CachingRecycledViewPool follows
        // with getItemAt.
        return new ItemViewHolder(dataSource.createView(parent, viewType), dataSource.getItem(viewType));
    }

    public final void setItemSource(BinderItem<?> source) {
        dataSource.setSource(source);
    }

    private final void bindItem(ItemViewHolder holder, int position) {
        dataSource.bind(holder.itemView, position);
    }

    private final void releaseItem(ItemViewHolder holder) {
        dataSource.release(holder.itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Hands the view to dataSource.release once RecyclerView recycles the holder, pairing with
        // the bind in onBindViewHolder.
        releaseItem((ItemViewHolder) holder);
    }
}
