/*
 * Exposes two drawable resource ids from the library's generated R class as int constants under
 * shorter names.
 */
package com.google.android.libraries.navigation.internal.resources3;

import com.google.android.libraries.navigation.R;

public final class DrawableIds {
    public static final int QUANTUM_IC_REFRESH_WHITE_24 = R.drawable.quantum_ic_refresh_white_24;
    public static final int WAYPOINT_BLANK = R.drawable.waypoint_blank;
}
