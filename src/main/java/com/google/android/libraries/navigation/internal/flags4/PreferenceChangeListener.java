/*
 * Relays every SharedPreferences change, whatever key changed, to the owning
 * SharedPreferencesLoader's invalidate, so editing one key drops that loader's whole cached map.
 */
package com.google.android.libraries.navigation.internal.flags4;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private SharedPreferencesLoader owner;

    public PreferenceChangeListener(SharedPreferencesLoader sharedPreferencesLoader) {
        this.owner = sharedPreferencesLoader;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        this.owner.invalidate();
    }
}
