/*
 * Holds dimension resource ids for drawing transit line name boxes, slashes, triangles and
 * strokes. Values are ids; Resources.getDimension or getDimensionPixelSize converts them to pixels
 * for the current screen density, so the results differ between devices.
 */
package com.google.android.libraries.navigation.internal.resources3;

import com.google.android.libraries.navigation.R;

public final class TransitDimens {
    public static final int ALTERNATE_TRIANGLE_WIDTH = R.dimen.transit_line_alternate_triangle_width;
    public static final int MOD_ALTERNATE_TRIANGLE_OVERLAP = R.dimen.transit_line_mod_alternate_triangle_overlap;
    public static final int MOD_BOX_BORDER_CORNER_RADIUS = R.dimen.transit_line_name_mod_box_border_corner_radius;
    public static final int MOD_BOX_PADDING = R.dimen.transit_line_name_mod_box_padding;
    public static final int SLASH_BORDER_CORNER_RADIUS = R.dimen.transit_line_name_slash_border_corner_radius;
    public static final int STROKE_WIDTH = R.dimen.transit_line_stroke_width;
}
