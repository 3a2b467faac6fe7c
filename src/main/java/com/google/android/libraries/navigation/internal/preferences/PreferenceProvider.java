package com.google.android.libraries.navigation.internal.preferences;

import android.content.SharedPreferences;

/**
 * Provides {@link SharedPreferences} by name and mode.
 */
public interface PreferenceProvider {

    /**
     * Returns the {@link SharedPreferences} with the given name and mode.
     */
    SharedPreferences getSharedPreferences(String name, int mode);
}
