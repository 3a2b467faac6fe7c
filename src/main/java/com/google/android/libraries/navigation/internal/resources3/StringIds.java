/*
 * Maps string resource ids from the library's generated R class to int constants for accessibility
 * phrasing, bike sharing, cycling elevation, road types and route labels, traffic levels, notices,
 * transit wording and alert severities. Values are ids; the text is fetched through
 * Resources.getString, which also fills format arguments when the string has them.
 */
package com.google.android.libraries.navigation.internal.resources3;

import com.google.android.libraries.navigation.R;

public final class StringIds {
    /**
     * Several ACCESSIBILITY_ entries have a visual counterpart below under the same name without
     * the prefix, for example ACCESSIBILITY_DIRECTIONS_STEP_LIST_TO and DIRECTIONS_STEP_LIST_TO;
     * they are separate resources, so editing one leaves the other unchanged.
     */
    public static final int ACCESSIBILITY_DIRECTIONS_PROCEED_TO_METERS_WITH_STEP = R.string.ACCESSIBILITY_DIRECTIONS_PROCEED_TO_METERS_WITH_STEP;
    public static final int ACCESSIBILITY_DIRECTIONS_STEP_LIST_TO = R.string.ACCESSIBILITY_DIRECTIONS_STEP_LIST_TO;
    public static final int ACCESSIBILITY_DIRECTION_STEP_PREFIX = R.string.ACCESSIBILITY_DIRECTION_STEP_PREFIX;
    public static final int ACCESSIBILITY_STREET_VIEW_WITH_DESTINATION = R.string.ACCESSIBILITY_STREET_VIEW_WITH_DESTINATION;
    public static final int ACCESSIBILITY_STREET_VIEW_WITH_STEP = R.string.ACCESSIBILITY_STREET_VIEW_WITH_STEP;
    public static final int ALERT_DETAILS_CARD_CLICKABLE_PROMPT = R.string.ALERT_DETAILS_CARD_CLICKABLE_PROMPT;
    public static final int ALERT_SEVERITY_CONTENT_DESCRIPTION = R.string.ALERT_SEVERITY_CONTENT_DESCRIPTION;
    /**
     * These three constants are spelled BIKE_SHARING_ but point at resources named BIKESHARING_,
     * so a text search for the constant name will not find the string resource.
     */
    public static final int BIKE_SHARING_RETURN_BIKE = R.string.BIKESHARING_RETURN_BIKE;
    public static final int BIKE_SHARING_UNLOCK_BIKE = R.string.BIKESHARING_UNLOCK_BIKE;
    public static final int BIKE_SHARING_UNLOCK_IN_X = R.string.BIKESHARING_UNLOCK_IN_X;
    /**
     * Cycling elevation, road-type and route-label entries share the CYCLING_ prefix; each road
     * type or label is its own resource, so a new one needs its own string resource before a
     * constant can point at it.
     */
    public static final int CYCLING_ELEVATION_X_DECLINE = R.string.CYCLING_ELEVATION_X_DECLINE;
    public static final int CYCLING_ELEVATION_X_INCLINE = R.string.CYCLING_ELEVATION_X_INCLINE;
    public static final int CYCLING_ROAD_TYPE_HIGHWAY = R.string.CYCLING_ROAD_TYPE_HIGHWAY;
    public static final int CYCLING_ROAD_TYPE_MAIN_ROAD = R.string.CYCLING_ROAD_TYPE_MAIN_ROAD;
    public static final int CYCLING_ROAD_TYPE_MARKED_BIKE_LANE = R.string.CYCLING_ROAD_TYPE_MARKED_BIKE_LANE;
    public static final int CYCLING_ROAD_TYPE_MINOR_ROAD = R.string.CYCLING_ROAD_TYPE_MINOR_ROAD;
    public static final int CYCLING_ROAD_TYPE_PEDESTRIAN_PATH = R.string.CYCLING_ROAD_TYPE_PEDESTRIAN_PATH;
    public static final int CYCLING_ROAD_TYPE_SEPARATE_BIKE_LANE = R.string.CYCLING_ROAD_TYPE_SEPARATE_BIKE_LANE;
    public static final int CYCLING_ROAD_TYPE_SHARED_PATH = R.string.CYCLING_ROAD_TYPE_SHARED_PATH;
    public static final int CYCLING_ROAD_TYPE_STAIRS = R.string.CYCLING_ROAD_TYPE_STAIRS;
    public static final int CYCLING_ROUTE_LABEL_BEST_ROUTE = R.string.CYCLING_ROUTE_LABEL_BEST_ROUTE;
    public static final int CYCLING_ROUTE_LABEL_FASTEST = R.string.CYCLING_ROUTE_LABEL_FASTEST;
    public static final int CYCLING_ROUTE_LABEL_LESS_HIGHWAYS = R.string.CYCLING_ROUTE_LABEL_LESS_HIGHWAYS;
    public static final int CYCLING_ROUTE_LABEL_LESS_STEEP_HILLS = R.string.CYCLING_ROUTE_LABEL_LESS_STEEP_HILLS;
    public static final int CYCLING_ROUTE_LABEL_LESS_TRAFFIC = R.string.CYCLING_ROUTE_LABEL_LESS_TRAFFIC;
    public static final int CYCLING_ROUTE_LABEL_LESS_TURNS = R.string.CYCLING_ROUTE_LABEL_LESS_TURNS;
    public static final int CYCLING_ROUTE_LABEL_MORE_BIKE_LANES = R.string.CYCLING_ROUTE_LABEL_MORE_BIKE_LANES;
    public static final int DIRECTIONS_PROCEED_TO_METERS = R.string.DIRECTIONS_PROCEED_TO_METERS;
    public static final int DIRECTIONS_STEP_LIST_TO = R.string.DIRECTIONS_STEP_LIST_TO;
    public static final int HEAVY_TRAFFIC = R.string.HEAVY_TRAFFIC;
    /**
     * INFORMATION_, WARNING_ and ALERT_SEVERITY_CONTENT_DESCRIPTION form one severity set spread
     * through the alphabetical order; content descriptions are the text Android accessibility
     * services read for a view.
     */
    public static final int INFORMATION_SEVERITY_CONTENT_DESCRIPTION = R.string.INFORMATION_SEVERITY_CONTENT_DESCRIPTION;
    public static final int LIGHT_TRAFFIC = R.string.LIGHT_TRAFFIC;
    public static final int NORMAL_TRAFFIC = R.string.NORMAL_TRAFFIC;
    public static final int NOTICE_EFFECTIVE_NOW = R.string.NOTICE_EFFECTIVE_NOW;
    public static final int NOTICE_EFFECTIVE_RANGE = R.string.NOTICE_EFFECTIVE_RANGE;
    /**
     * The transit separators are string resources rather than literals in code, so their text can
     * vary by locale.
     */
    public static final int TRANSIT_ENTER_VIA = R.string.TRANSIT_ENTER_VIA;
    public static final int TRANSIT_EXIT_VIA = R.string.TRANSIT_EXIT_VIA;
    public static final int TRANSIT_LINE_SEPARATOR = R.string.TRANSIT_LINE_SEPARATOR;
    public static final int TRANSIT_STEP_SEPARATOR = R.string.TRANSIT_STEP_SEPARATOR;
    public static final int VIA_ROADS_CLAUSE = R.string.VIA_ROADS_CLAUSE;
    public static final int WARNING_SEVERITY_CONTENT_DESCRIPTION = R.string.WARNING_SEVERITY_CONTENT_DESCRIPTION;
}
