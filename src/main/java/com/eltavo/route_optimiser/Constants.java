/*
 * Shared string keys for the location permission, subscription level, currency, route id,
 * navigation and note flags and hints. Also holds integer codes for subscription levels and stop
 * priorities, plus subscription identifier strings.
 */
package com.eltavo.route_optimiser;

public class Constants {

    public static final String LOCATION_PERMISSION = "location_permission";

    public static final String SUBSCRIPTION_LEVEL = "subscription_level";
    public static final int SUBSCRIPTION_LEVEL_ONE = 1;
    public static final int SUBSCRIPTION_LEVEL_TWO = 2;

    /**
     * Priorities rise with urgency from 1 to 4, so they can be compared as numbers. Any other int
     * is not one of these codes.
     */
    public static final int PRIORITY_LOW = 1;
    public static final int PRIORITY_MEDIUM = 2;
    public static final int PRIORITY_HIGH = 3;
    public static final int PRIORITY_ASAP = 4;

    /**
     * Plus and pro subscription identifiers are plain string literals, grouped here by tier. Trial
     * variants have their own separate identifiers.
     */
    public static final String PLUS_SUBSCRIPTION = "plus_subscription_4_99";
    public static final String PLUS_SUBSCRIPTION_HIGH = "plus_subscription_9_99";
    public static final String PLUS_SUBSCRIPTION_ANNUAL = "plus_subscription_annual_49_99";

    public static final String PRO_SUBSCRIPTION = "pro_subscription_7_99";
    public static final String PRO_SUBSCRIPTION_TRIAL = "pro_subscription_7_99_trial";
    public static final String PRO_SUBSCRIPTION_HIGH = "pro_subscription_14_99";
    public static final String PRO_SUBSCRIPTION_HIGH_TRIAL = "pro_subscription_12_00";
    public static final String PRO_SUBSCRIPTION_ANNUAL = "pro_subscription_annual_79_99";

    /**
     * Unlike the other constants this one is named in lower case. Its value is still "currency".
     */
    public static final String currency = "currency";
    public static final String ROUTE_ID = "route_id";

    public static final String HAS_NAVIGATED = "has_navigated";
    public static final String HAS_ADDED_NOTE = "has_added_note";

    /**
     * Each hint key's value is its name in lower case, except HINT_NAVIGATE, whose value ends in
     * _to_waypoint.
     */
    public static final String HINT_DRAWER = "hint_drawer";
    public static final String HINT_ADD_STOP = "hint_add_stop";
    public static final String HINT_SHOW_NOTES = "hint_show_notes";
    public static final String HINT_TOGGLE_DONE = "hint_toggle_done";
    public static final String HINT_USE_NOTIFICATION = "hint_use_notification";
    public static final String HINT_OPTIMIZE = "hint_optimize";
    public static final String HINT_NAVIGATE = "hint_navigate_to_waypoint";

    public static final String STOP_HINTS = "stop_hints";
}
