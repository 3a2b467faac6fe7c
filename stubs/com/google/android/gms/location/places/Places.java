// Stand-in for the legacy com.google.android.gms:play-services-places (gms.location.places, not
// served; Google removed it in 2019). Autocomplete needs Google's place service, which cannot be
// had here, so every search finds no prediction.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.Collections;

/**
 * GeoDataApi ignores all four arguments and always reports success at once.
 */
public class Places {
  private Places() {}

  public static final GeoDataApi GeoDataApi = (client, query, bounds, filter) ->
      PendingResults.immediatePendingResult(new AutocompletePredictionBuffer(
          new Status(CommonStatusCodes.SUCCESS), Collections.<AutocompletePrediction>emptyList()));
}
