package com.google.android.libraries.navigation.internal.layers;

import com.google.android.libraries.navigation.internal.settings.ClientFactory;
import com.google.android.libraries.navigation.internal.settings.SettingKey;

/** Base class which represents a preference */
public abstract class LayerOption {
  /** Returns the layer value for which this option is responsible. */
  public abstract MapLayer getLayer();

  /** Returns the default value for the layer of this option. */
  public abstract boolean isEnabledByDefault();

  /** Returns a setting key which holds the layer value for this option, or null if there is none. */
  public abstract SettingKey getSetting();

  /** Saves given value for this option. */
  public final void saveTo(ClientFactory settings, boolean value) {
    // Options without a setting key store nothing. Their value is implied by isEnabledByDefault.
    SettingKey setting = getSetting();
    if (setting != null) {
      settings.putBoolean(setting, value);
    }
  }

  /**
   * Checks whether given value differs from this option's default value; always false when the
   * option has a setting key.
   */
  public final boolean isChanged(boolean value) {
    // An option with a setting key accepts any value. An option without one accepts only its
    // default, so it pins its layer to that default.
    SettingKey setting = getSetting();
    if (setting != null) {
      return false;
    }
    return isEnabledByDefault() != value;
  }
}
