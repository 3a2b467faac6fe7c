/*
 * Holds constants shared by the road graph tile classes: the field spec, a maximum zoom read from
 * the default tile type configuration, and the "roadgraph2" store key. RoadGraph.toProto and
 * RoadTileSource.getProto use that key when building requests.
 */
package com.google.android.libraries.navigation.internal.is;

import com.google.android.libraries.navigation.internal.tiles.TileProto;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.tiletypes.TileTypeConfig;
import com.google.android.libraries.navigation.internal.tk.TileBase;

public interface RoadGraphConstants extends TileBase {
  /**
   * Interface fields are static and final, and are set when the interface is initialized.
   */
  int maxZoom = computeMaxZoom();
  FieldSpec roadGraphType = FieldSpec.GMM_ROAD_GRAPH;

  static int computeMaxZoom() {
    // The zoom level enum value is read but not used.
    int maxZoomLevelNumber = TileProto.ZoomSettings.MaxZoomLevel.MAX_ZOOM_LEVEL.number;
    return TileTypeConfig.DEFAULT_INSTANCE.maxZoom;
  }
  StoreKeys.StoreKey storeKey = new StoreKeys.StoreKey("roadgraph2", roadGraphType);
}
