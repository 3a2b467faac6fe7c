package com.google.android.libraries.navigation.internal.nightmode2;

/** The night mode setting: automatic, or forced to day or night. */
public enum NightModeSetting {
    AUTO,
    FORCE_DAY,
    FORCE_NIGHT;
}
