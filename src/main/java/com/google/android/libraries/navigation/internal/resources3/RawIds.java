/*
 * Re-exports raw resource ids from the library's generated R class as named int constants, so
 * turn-arrow and icon raw assets are referenced through this class rather than through R.
 */
package com.google.android.libraries.navigation.internal.resources3;

import com.google.android.libraries.navigation.R;

public final class RawIds {
    /**
     * Each value is a resource id, not file content; the asset itself is read through Android
     * Resources, for example openRawResource. Every direction-bearing turn asset listed here is a
     * right-hand form, such as DA_TURN_FORK_RIGHT or DA_TURN_SHARP_RIGHT.
     */
    public static final int DA_TURN_ARRIVE = R.raw.da_turn_arrive;
    public static final int DA_TURN_ARRIVE_RIGHT = R.raw.da_turn_arrive_right;
    public static final int DA_TURN_DEPART = R.raw.da_turn_depart;
    public static final int DA_TURN_FERRY = R.raw.da_turn_ferry;
    public static final int DA_TURN_FORK_RIGHT = R.raw.da_turn_fork_right;
    public static final int DA_TURN_GENERIC_MERGE = R.raw.da_turn_generic_merge;
    public static final int DA_TURN_GENERIC_ROUNDABOUT = R.raw.da_turn_generic_roundabout;
    public static final int DA_TURN_RAMP_RIGHT = R.raw.da_turn_ramp_right;
    public static final int DA_TURN_RIGHT = R.raw.da_turn_right;
    /**
     * Numbered roundabout variants run only from 1 to 8, beside the separate generic roundabout
     * and exit ids, so a caller mapping an exit count to an id must handle counts outside 1 to 8
     * itself.
     */
    public static final int DA_TURN_ROUNDABOUT_1 = R.raw.da_turn_roundabout_1;
    public static final int DA_TURN_ROUNDABOUT_2 = R.raw.da_turn_roundabout_2;
    public static final int DA_TURN_ROUNDABOUT_3 = R.raw.da_turn_roundabout_3;
    public static final int DA_TURN_ROUNDABOUT_4 = R.raw.da_turn_roundabout_4;
    public static final int DA_TURN_ROUNDABOUT_5 = R.raw.da_turn_roundabout_5;
    public static final int DA_TURN_ROUNDABOUT_6 = R.raw.da_turn_roundabout_6;
    public static final int DA_TURN_ROUNDABOUT_7 = R.raw.da_turn_roundabout_7;
    public static final int DA_TURN_ROUNDABOUT_8 = R.raw.da_turn_roundabout_8;
    public static final int DA_TURN_ROUNDABOUT_EXIT = R.raw.da_turn_roundabout_exit;
    public static final int DA_TURN_SHARP_RIGHT = R.raw.da_turn_sharp_right;
    public static final int DA_TURN_SLIGHT_RIGHT = R.raw.da_turn_slight_right;
    public static final int DA_TURN_STRAIGHT = R.raw.da_turn_straight;
    public static final int DA_TURN_UNKNOWN = R.raw.da_turn_unknown;
    public static final int DA_TURN_UTURN = R.raw.da_turn_uturn;
    /**
     * Constant names differ from resource names here: PLACE_ICON points at ic_place and
     * QU_DRIVE_ICON at ic_qu_drive, so search by the resource name to find the asset.
     */
    public static final int PLACE_ICON = R.raw.ic_place;
    public static final int QU_DRIVE_ICON = R.raw.ic_qu_drive;
}
