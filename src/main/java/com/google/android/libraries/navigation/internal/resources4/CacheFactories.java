package com.google.android.libraries.navigation.internal.resources4;

/**
 * Holds the shared factory for {@link BitmapCache} instances.
 */
public final class CacheFactories {
  /**
   * Factory for creating in-memory bitmap caches.
   */
  public static final BitmapCacheFactory factory = new BitmapCacheFactory();
}
