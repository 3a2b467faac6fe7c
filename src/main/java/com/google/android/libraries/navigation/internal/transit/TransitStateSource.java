package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.message.Building3dSettingsView;
import com.google.android.libraries.navigation.internal.navconfig2.TileConfig;
import com.google.android.libraries.navigation.internal.qz.PinVisibilityPolicy;

/**
 * Visibility policy built from the layer settings listed in a {@link TileConfig}; it is animated
 * whenever that list is not empty.
 */
public final class TransitStateSource implements PinVisibilityPolicy {
  private final int maxCount;
  private final ImmutableSet<TileConfig.Building3dLayerSetting> items;
  /**
   * Set to NONE here and not reassigned anywhere in this class.
   */
  private Visibility state;

  public TransitStateSource(TileConfig config, int maxCount) {
    this.maxCount = maxCount;
    // Copied once, so isAnimated reflects the layer settings present at construction time.
    this.items =
        ImmutableSet.copyOf(
            new Building3dSettingsView(config.defaultAttributes, TileConfig.building3dLayerSettingMap));
    this.state = Visibility.NONE;
  }

  @Override
  public boolean isEnabled() {
    // Always enabled, whatever maxCount or the settings hold.
    return true;
  }

  @Override
  public boolean isAnimated() {
    // An empty settings list leaves nothing to animate.
    return !items.isEmpty();
  }
}
