/*
 * TextView that shows either all of its lines or a collapsed line count, and switches between the
 * two on click. The collapsed count comes from a styled attribute, defaults to 0, and can be
 * changed later. The expanded and fixed flags can be restored from an ExpansionState. Once fixed
 * is set, every later change to expanded is blocked. Max lines is reapplied whenever the text
 * changes, so the current mode survives new content.
 */
package com.google.android.apps.gmm.base.views.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.s.i_2;

public final class ExpandableTextView extends TextView {
    /**
     * While true, setExpanded ignores every request.
     */
    private boolean fixed;
    private boolean expanded;
    private int collapsedLineCount;

    public ExpandableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, i_2.c);
        this.collapsedLineCount = obtainStyledAttributes.getInt(i_2.d, 0);
        // A TypedArray must be recycled once its values have been read.
        obtainStyledAttributes.recycle();
        setOnClickListener(new ExpandClickListener(this));
    }

    public final void restoreState(ExpansionState expansionState) {
        // Only the flags are copied. Max lines is not updated until the next text change or the
        // next setCollapsedLineCount call.
        this.fixed = expansionState.fixed;
        this.expanded = expansionState.expanded;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        super.onTextChanged(charSequence, i, i2, i3);
        setMaxLines(this.expanded ? Integer.MAX_VALUE : this.collapsedLineCount);
    }

    public final void setCollapsedLineCount(int i) {
        this.collapsedLineCount = i;
        // While expanded, the limit stays at Integer.MAX_VALUE, but the new count is kept for the
        // next collapse.
        setMaxLines(this.expanded ? Integer.MAX_VALUE : i);
        requestLayout();
    }

    public final void setExpanded(boolean z3, ExpansionState expansionState) {
        // Nothing happens when the view is fixed or the requested state already holds. So the
        // ExpansionState is written only on an actual change.
        if (!this.fixed && z3 != this.expanded) {
            this.expanded = z3;
            setMaxLines(z3 ? Integer.MAX_VALUE : this.collapsedLineCount);
            if (expansionState != null) {
                expansionState.fixed = this.fixed;
                expansionState.expanded = this.expanded;
            }
        }
    }

    public final void toggleExpanded(ExpansionState expansionState) {
        setExpanded(!this.expanded, null);
    }
}
