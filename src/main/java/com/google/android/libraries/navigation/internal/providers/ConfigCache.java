package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.rendererconfig.RendererConfig;

/** Caches the renderer config object. */
public class ConfigCache {

  /**
   * Only one context and one config are kept, so switching between two contexts rebuilds the
   * config each time.
   */
  private static NavigationContext cachedSettings;
  private static RendererConfig cachedConfig;

  /**
   * Returns the cached config or creates and caches a new one.
   *
   * @param settings settings used to create the config
   */
  public static RendererConfig getConfig(NavigationContext settings) {
    synchronized (ConfigCache.class) {
      // The comparison is by identity; an equal but separate context still creates a new config.
      if (settings != cachedSettings) {
        RendererConfig config = createConfig(settings);
        cachedSettings = settings;
        cachedConfig = config;
      }
      // Once a non-null config has been cached, this check cannot fail.
      return Checks.checkNotNull(cachedConfig);
    }
  }

  private ConfigCache() {}

  /** Creates a default config. */
  private static RendererConfig createConfig(NavigationContext settings) {
    return new NavigationConfigProvider(settings);
  }
}
