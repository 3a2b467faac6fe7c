package com.google.android.libraries.navigation.internal.buttons;

import com.google.android.libraries.navigation.internal.curvular.Marker;

/** Specifies customizable styling attributes for a {@link ButtonAttrBinder}. */
public enum ButtonAttr implements Marker {
    /** A value that represents the button's corner radius. Its value is of type {@code Dimension}. */
    CORNER_RADIUS,

    /** A value that represents a button's icon. Its value is of type {@code Drawable}. */
    ICON,

    /** A value that represents a button's icon's size. Its value is of type {@code Dimension}. */
    ICON_SIZE,

    /** A value that represents a button's icon's gravity. Its value is of type {@code Integer}. */
    ICON_GRAVITY,

    /** A value that represents a button's icon padding. Its value is of type {@code Dimension}. */
    ICON_PADDING,

    /** A value that represents a button's icon's tint. Its value is of type {@code ColorSource}. */
    ICON_TINT,

    /**
     * A value that represents a button's background tint list. Its value is of type {@code
     * ColorStateList}.
     */
    BACKGROUND_TINT_LIST,

    /** A value that represents a button's background. */
    BACKGROUND_COLOR,

    /** A value that represents a button's ripple color. Its value is of type {@code ColorSource}. */
    RIPPLE_COLOR,

    /** A value that represents a button's stroke color. Its value is of type {@code ColorSource}. */
    STROKE_COLOR,

    /** A value that represents a button's stroke width. Its value is of type {@code Dimension}. */
    STROKE_WIDTH,
}
