/*
 * Holds color resource ids for yellow-traffic text in day and night variants and for the default
 * transit line span background, foreground and stroke. Each int is an id, not an ARGB value;
 * resolve it with Resources or ContextCompat.getColor before painting.
 */
package com.google.android.libraries.navigation.internal.resources3;

import com.google.android.libraries.navigation.R;

public final class TransitColors {
    public static final int DIRECTIONS_YELLOW_TRAFFIC_NIGHT_TEXT = R.color.directions_yellowtraffic_nightmode_text;
    public static final int DIRECTIONS_YELLOW_TRAFFIC_TEXT = R.color.directions_yellowtraffic_text;
    public static final int TRANSIT_LINE_SPAN_BACKGROUND = R.color.transit_line_span_default_background;
    public static final int TRANSIT_LINE_SPAN_FOREGROUND = R.color.transit_line_span_default_foreground;
    public static final int TRANSIT_LINE_SPAN_STROKE = R.color.transit_line_span_default_stroke;
}
