/*
 * Supplies a TileCache from the delegate's getEventSink() through ProvidesUtil.wrap, via the
 * static method only; the instance get() always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.rb.NavigationDelegate;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.tilecache.TileCache;

public final class TileCacheProvider implements Factory<TileCache> {
  public static TileCache provideTileCache(NavigationDelegate delegate) {
    return ProvidesUtil.wrap(delegate.getEventSink());
  }

  @Override
  public TileCache get() {
    throw new NoSuchMethodError();
  }
}
