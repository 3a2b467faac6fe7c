package com.google.android.libraries.navigation.internal.settings3;

import com.google.android.libraries.navigation.R;

/**
 * Holds the id of the settings XML resource.
 */
public final class SettingsResources {
    /**
     * The settings XML resource.
     */
    public static final int settingsXml = R.xml.settings;
}
