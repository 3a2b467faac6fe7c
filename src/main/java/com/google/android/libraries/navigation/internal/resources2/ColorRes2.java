/*
 * Collects color resource ids from the generated R.color class under shorter constant names. Each
 * constant's name is its resource name with the mod_ prefix dropped and the rest upper-cased; for
 * example, mod_grey650 becomes GREY650. The class has no state and no methods: every field is a
 * public static final int taken from R.
 */
package com.google.android.libraries.navigation.internal.resources2;

import com.google.android.libraries.navigation.R;

/**
 * Only constants live here, so the class serves as a flat lookup table and, being final, cannot be
 * extended with more entries.
 */
public final class ColorRes2 {

    /**
     * These are resource ids, not ARGB color values: to get a color, look the id up through
     * Android resources, for example with ContextCompat.getColor or Resources.getColorStateList.
     * Ids are assigned by the build, so they should not be stored or compared across builds.
     */
    public static final int GREY900_ALPHA14 = R.color.mod_grey900_alpha14;
    public static final int NIGHT_BLACK_ALPHA20 = R.color.mod_night_black_alpha20;
    public static final int GOOGLE_WHITE = R.color.mod_google_white;
    public static final int GREY200_ALPHA12 = R.color.mod_grey200_alpha12;
    public static final int BLUE200_ALPHA10 = R.color.mod_blue200_alpha10;
    public static final int NIGHT_GREEN50 = R.color.mod_night_green50;
    public static final int GREY800_ALPHA38 = R.color.mod_grey800_alpha38;
    public static final int GREY650 = R.color.mod_grey650;
    public static final int GOOGLE_TRANSPARENT = R.color.mod_google_transparent;
    public static final int GREY200_ALPHA30 = R.color.mod_grey200_alpha30;
    public static final int GOOGLE_GREEN50 = R.color.mod_google_green50;
    public static final int GOOGLE_GREEN300 = R.color.mod_google_green300;
    public static final int GOOGLE_GREEN600 = R.color.mod_google_green600;
    public static final int GOOGLE_GREEN800 = R.color.mod_google_green800;
    public static final int GOOGLE_GREEN900 = R.color.mod_google_green900;
    public static final int GREY650_ALPHA40 = R.color.mod_grey650_alpha40;
    public static final int BLUE700_ALPHA12 = R.color.mod_blue700_alpha12;
    public static final int BLUE300_ALPHA10 = R.color.mod_blue300_alpha10;
    public static final int GREY200_ALPHA38 = R.color.mod_grey200_alpha38;
    public static final int GOOGLE_PINK200 = R.color.mod_google_pink200;
    public static final int GOOGLE_PINK700 = R.color.mod_google_pink700;
    public static final int GOOGLE_RED200 = R.color.mod_google_red200;
    public static final int GOOGLE_RED300 = R.color.mod_google_red300;
    public static final int GOOGLE_RED400 = R.color.mod_google_red400;
    public static final int GOOGLE_RED500 = R.color.mod_google_red500;
    public static final int GOOGLE_RED600 = R.color.mod_google_red600;
    public static final int GOOGLE_DARK_RED600 = R.color.mod_google_dark_red600;
    public static final int GOOGLE_DARK_RED700 = R.color.mod_google_dark_red700;
    public static final int GOOGLE_BLUE300 = R.color.mod_google_blue300;
    public static final int GOOGLE_BLUE400 = R.color.mod_google_blue400;
    public static final int GOOGLE_BLUE500 = R.color.mod_google_blue500;
    public static final int GOOGLE_BLUE600 = R.color.mod_google_blue600;
    public static final int GOOGLE_BLUE700 = R.color.mod_google_blue700;
    public static final int GREY200_ALPHA10 = R.color.mod_grey200_alpha10;
    public static final int GREY50_ALPHA10 = R.color.mod_grey50_alpha10;
    public static final int GOOGLE_BLACK = R.color.mod_google_black;
    public static final int GOOGLE_GREY50 = R.color.mod_google_grey50;
    public static final int GOOGLE_GREY100 = R.color.mod_google_grey100;
    public static final int GOOGLE_GREY200 = R.color.mod_google_grey200;
    public static final int GOOGLE_GREY300 = R.color.mod_google_grey300;
    public static final int GOOGLE_GREY500 = R.color.mod_google_grey500;
    public static final int GOOGLE_GREY600 = R.color.mod_google_grey600;
    public static final int GOOGLE_GREY700 = R.color.mod_google_grey700;
    public static final int GOOGLE_GREY800 = R.color.mod_google_grey800;
    public static final int GOOGLE_GREY900 = R.color.mod_google_grey900;
    public static final int GREY900_WITH_ELEVATION_1 = R.color.mod_grey900_with_elevation_1;
    public static final int GREY900_WITH_ELEVATION_2 = R.color.mod_grey900_with_elevation_2;
    public static final int NIGHT_GREY100 = R.color.mod_night_grey100;
    public static final int NIGHT_GREY50 = R.color.mod_night_grey50;
    public static final int GREY950 = R.color.mod_grey950;
    public static final int DAYNIGHT_WHITE = R.color.mod_daynight_white;
}
