/*
 * Builds a new BitmapCache on every get() and returns it as Object; CacheFactories keeps one
 * shared instance.
 */
package com.google.android.libraries.navigation.internal.resources4;

import com.google.android.libraries.navigation.internal.factory.Factory;

/**
 * Factory for {@link BitmapCache} instances.
 */
public final class BitmapCacheFactory implements Factory {

  @Override
  public final Object get() {
    return new BitmapCache();
  }
}
