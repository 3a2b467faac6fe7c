/*
 * Declares a hook that receives a level with a mutable export request builder, and a test for
 * whether a tile request may join a batch.
 */
package com.google.android.libraries.navigation.internal.tile;

import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.sd.LevelId;

import java.util.List;

public interface PaintModifier {
   void onResult(LevelId level, ExportRequest.Builder request);

   boolean shouldAddToBatch(List<TileRequest> batch, TileRequest tileRequest);
}
