package com.google.android.libraries.navigation.internal.labels2;

/**
 * Handle that wraps an anchored label, which may be absent.
 */
public final class LabelHandle {

    public final AnchoredLabel label;

    private LabelHandle(AnchoredLabel label) {
        this.label = label;
    }

    public static LabelHandle of(AnchoredLabel label) {
        return new LabelHandle(label);
    }

    // Sentinel handles without a label.
    public static final LabelHandle EMPTY = new LabelHandle(null);
    /**
     * Same content as EMPTY, so the two differ only by reference, e.g. handle == HIDDEN.
     */
    public static final LabelHandle HIDDEN = new LabelHandle(null);
}
