package com.google.android.libraries.navigation.internal.sizing;

import com.google.android.libraries.navigation.internal.curvular.Marker;

/** Defines desired width and height dimensions. */
public abstract class SizeSpec implements Marker {
    /**
     * Desired width, the counterpart of getHeight.
     */
    public abstract int getWidth();

    /** Desired height. */
    public abstract int getHeight();
}
