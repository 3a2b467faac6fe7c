package com.google.android.libraries.navigation.internal.gating;

import android.content.Context;
import android.provider.Settings;

// Reads global system settings.
final class SettingsReader {
  private final Context context;

  public SettingsReader(Context context) {
    // Holds the application context to avoid keeping a shorter-lived context alive.
    this.context = context.getApplicationContext();
  }

  private int readSetting(String name) throws Settings.SettingNotFoundException {
    return Settings.Global.getInt(context.getContentResolver(), name);
  }

  /**
   * Returns true if the named system setting is 1.
   *
   * @throws Settings.SettingNotFoundException if the setting does not exist.
   */
  public boolean isSettingEnabled(String name) throws Settings.SettingNotFoundException {
    // Any value other than 1, including 0 or 2, reads as disabled.
    return readSetting(name) == 1;
  }
}
