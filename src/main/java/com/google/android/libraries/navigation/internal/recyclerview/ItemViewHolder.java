package com.google.android.libraries.navigation.internal.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;

/** Recycler view holder that represents a single layout template item. */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The template this holder was created for, passed to attach and detach listeners.
     */
    public final LayoutTemplate<?> item;

    public ItemViewHolder(View itemView, LayoutTemplate<?> item) {
        super(itemView);
        this.item = item;
    }
}
