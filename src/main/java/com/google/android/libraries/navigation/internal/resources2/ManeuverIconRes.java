/*
 * Maps maneuver icon names to raw resource ids from R.raw, one constant per icon, each named by
 * dropping the ic_ prefix and upper-casing the rest. Turns, merges and arrival have right-hand ids
 * only, while roundabouts have both left and right variants as well as others.
 */
package com.google.android.libraries.navigation.internal.resources2;

import com.google.android.libraries.navigation.R;

public final class ManeuverIconRes {

    /**
     * Raw resources are opened as byte streams through Resources.openRawResource rather than
     * loaded as drawables, so whatever reads these ids has to parse the bytes itself.
     */
    public static final int DEPART = R.raw.ic_depart;
    public static final int ROUNDABOUT = R.raw.ic_roundabout;
    public static final int ROUNDABOUT_LEFT = R.raw.ic_roundabout_left;
    public static final int ROUNDABOUT_RIGHT = R.raw.ic_roundabout_right;
    public static final int ROUNDABOUT_SHARP_LEFT = R.raw.ic_roundabout_sharp_left;
    public static final int ROUNDABOUT_SHARP_RIGHT = R.raw.ic_roundabout_sharp_right;
    public static final int ROUNDABOUT_SLIGHT_LEFT = R.raw.ic_roundabout_slight_left;
    public static final int ROUNDABOUT_SLIGHT_RIGHT = R.raw.ic_roundabout_slight_right;
    public static final int ROUNDABOUT_STRAIGHT = R.raw.ic_roundabout_straight;
    public static final int ROUNDABOUT_U_TURN = R.raw.ic_roundabout_u_turn;
    public static final int ROUNDABOUT_EXIT = R.raw.ic_roundabout_exit;
    public static final int STRAIGHT = R.raw.ic_straight;
    public static final int MERGE = R.raw.ic_merge;
    public static final int MERGE_RIGHT = R.raw.ic_merge_right;
    public static final int MERGE_SLIGHT_RIGHT = R.raw.ic_merge_slight_right;
    public static final int TURN_RIGHT = R.raw.ic_turn_right;
    public static final int TURN_SLIGHT_RIGHT = R.raw.ic_turn_slight_right;
    public static final int TURN_SHARP_RIGHT = R.raw.ic_turn_sharp_right;
    public static final int U_TURN = R.raw.ic_u_turn;
    public static final int ARRIVE_RIGHT = R.raw.ic_arrive_right;
}
