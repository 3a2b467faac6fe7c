package com.google.android.libraries.navigation.internal.styledline;

/** Type of scale for LabelTransform elements */
public enum ScaleType {
    PIXEL,
    WORLD
}
