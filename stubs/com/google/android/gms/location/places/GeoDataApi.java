// Stand-in for the legacy com.google.android.gms:play-services-places (gms.location.places, not
// served; Google removed it in 2019). Autocomplete needs Google's place service, which cannot be
// had here, so every search finds no prediction.
package com.google.android.gms.location.places;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.maps.model.LatLngBounds;

public interface GeoDataApi {
  PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
      @Nullable LatLngBounds bounds, @Nullable AutocompleteFilter filter);
}
