// Stand-in for the legacy com.google.android.gms:play-services-places (gms.location.places, not
// served; Google removed it in 2019). Autocomplete needs Google's place service, which cannot be
// had here, so every search finds no prediction.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import androidx.annotation.Nullable;

public interface AutocompletePrediction {
  CharSequence getFullText(@Nullable CharacterStyle matchStyle);

  @Nullable String getPlaceId();
}
