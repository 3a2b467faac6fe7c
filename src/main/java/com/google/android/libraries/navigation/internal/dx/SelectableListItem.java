/*
 * ItemModel for a checkable list row. Title and subtitle are formatted on each call from the
 * stored text through two string resources. updateContent replaces text and children, optionally
 * clears the check, then notifies the registered cq listener through cw.a.
 */
package com.google.android.libraries.navigation.internal.dx;

import android.content.Context;

import com.google.android.libraries.navigation.internal.dw.CardModel;
import com.google.android.libraries.navigation.internal.dw.ItemModel;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.cw;

import java.util.List;

public class SelectableListItem implements ItemModel {
    private final Context context;
    /**
     * Mutable through setChecked and updateContent; isChecked boxes it, so it is never null.
     */
    private boolean checked;
    private CharSequence text;
    private final int index;
    private List<CardModel> subItems;
    private cq listener;

    /**
     * Does nothing until setListener has supplied a non-null listener.
     */
    private final void notifyListener() {
        cq listener = this.listener;
        if (listener != null) {
            cw.a(listener);
        }
    }

    public SelectableListItem(Context context, CharSequence text, int index, boolean checked, List<CardModel> subItems, int selectedChip) {
        this.context = context;
        this.text = text;
        this.index = index;
        this.subItems = subItems;
        this.checked = checked;
    }

    @Override
    public int getPosition() {
        // Fixed at construction; updateContent never changes it.
        return index;
    }

    @Override
    public cq.b_2 getType() {
        // Always reports the constant cq.b_2.a, whatever the content.
        return cq.b_2.a;
    }

    /**
     * Changes state silently. Only updateContent calls notifyListener.
     */
    public void setChecked(boolean isChecked) {
        checked = isChecked;
    }

    public void setListener(cq listener) {
        this.listener = listener;
    }

    public void updateContent(CharSequence text, List<CardModel> subItems, boolean resetChecked) {
        this.text = text;
        this.subItems = subItems;
        // The check is cleared before notifying, so the listener observes the unchecked state
        // together with the new content.
        if (resetChecked) {
            setChecked(false);
        }
        notifyListener();
    }

    @Override
    public Boolean isChecked() {
        return checked;
    }

    @Override
    public CharSequence getTitle() {
        // Text is substituted into resource dp.e.b here and dp.e.C for the subtitle. Updates to
        // text appear on the next call.
        return context.getString(com.google.android.libraries.navigation.internal.dp.e.b, text);
    }

    @Override
    public CharSequence getSubtitle() {
        return context.getString(com.google.android.libraries.navigation.internal.dp.e.C, text);
    }

    @Override
    public List<CardModel> getChildren() {
        return subItems;
    }
}
