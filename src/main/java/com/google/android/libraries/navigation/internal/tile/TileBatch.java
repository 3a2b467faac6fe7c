/*
 * Defines a batch of tile requests that builds one export request for them all and splits the
 * batched response back into per-request results.
 */
package com.google.android.libraries.navigation.internal.tile;

import com.google.android.libraries.navigation.internal.base.PairValue;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.ExportResponseBatch;

import java.util.List;

public interface TileBatch {
   List<TileRequest> getRequests();

   ExportRequest buildRequest();

   List<PairValue<TileRequest, TileResult>> parseResponse(ExportResponseBatch response);
}
