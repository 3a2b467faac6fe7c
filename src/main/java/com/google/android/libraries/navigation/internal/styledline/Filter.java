package com.google.android.libraries.navigation.internal.styledline;

/**
 * Filter for labels, to enable choosing a subset.
 */
public interface Filter {
    /** Returns true if "rhs" should be included in the set, and false otherwise. */
    boolean accept(LabelOptions rhs);
}
