/*
 * Mutable pair of flags. The constructor sets fixed and expanded to the same value.
 */
package com.google.android.apps.gmm.base.views.core;

public final class ExpansionState {
    public boolean fixed;
    public boolean expanded;

    public ExpansionState(boolean z3) {
        this.fixed = z3;
        this.expanded = z3;
    }
}
