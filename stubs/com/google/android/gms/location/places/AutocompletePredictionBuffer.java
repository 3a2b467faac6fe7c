// Stand-in for the legacy com.google.android.gms:play-services-places (gms.location.places, not
// served; Google removed it in 2019). Autocomplete needs Google's place service, which cannot be
// had here, so every search finds no prediction.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Iterator;
import java.util.List;

public class AutocompletePredictionBuffer implements Result, Iterable<AutocompletePrediction> {
  private final Status status;
  private final List<AutocompletePrediction> predictions;

  AutocompletePredictionBuffer(Status status, List<AutocompletePrediction> predictions) {
    this.status = status;
    this.predictions = predictions;
  }

  @Override
  public Status getStatus() {
    return status;
  }

  public int getCount() {
    return predictions.size();
  }

  public AutocompletePrediction get(int position) {
    return predictions.get(position);
  }

  @Override
  public Iterator<AutocompletePrediction> iterator() {
    return predictions.iterator();
  }

  /**
   * Does nothing here, while the library's release frees the buffer's data, after which it must
   * not be read.
   */
  public void release() {}
}
