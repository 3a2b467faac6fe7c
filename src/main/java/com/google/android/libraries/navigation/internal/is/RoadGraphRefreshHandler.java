/*
 * Provides one shared refresh handler whose refresh ignores its key, context and previous result
 * and only calls RoadGraphRequest.warmUp.
 */
package com.google.android.libraries.navigation.internal.is;

import com.google.android.libraries.navigation.internal.style2.TileRequest;
import com.google.android.libraries.navigation.internal.style2.TileResult;
import com.google.android.libraries.navigation.internal.tk.RefreshContext;
import com.google.android.libraries.navigation.internal.tk.RefreshHandler;

/**
 * Refresh handler for road graph tiles.
 */
public final class RoadGraphRefreshHandler implements RefreshHandler {
  /**
   * The shared instance is built through the int constructor, whose argument is ignored.
   */
  public static final RoadGraphRefreshHandler INSTANCE = new RoadGraphRefreshHandler(0);

  private RoadGraphRefreshHandler() {
  }

  @Override
  public final void refresh(
      TileRequest key, RefreshContext refreshContext, TileResult previous) {
    RoadGraphRequest.warmUp();
  }

  public RoadGraphRefreshHandler(int unused) {}
}
