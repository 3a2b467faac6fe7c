/*
 * Click handler that flips the expanded state of the ExpandableTextView it was built for. It
 * passes no ExpansionState, so the change is not recorded anywhere.
 */
package com.google.android.apps.gmm.base.views.core;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener {
    private final ExpandableTextView textView;

    public ExpandClickListener(ExpandableTextView expandableTextView) {
        this.textView = expandableTextView;
    }

    @Override
    public final void onClick(View view) {
        this.textView.toggleExpanded(null);
    }
}
