package com.google.android.libraries.navigation.internal.layers;

import com.google.android.libraries.navigation.internal.annotations.Inheritable;
import com.google.android.libraries.navigation.internal.markers.Marker;

/** Placeholder type whose {@link #toString()} is not available. */
@Inheritable
public class LayerStub implements Marker {
  /**
   * Any string conversion of this object, including string concatenation and logging, throws
   * NoSuchMethodError.
   */
  @Override
  public String toString() {
    throw new NoSuchMethodError();
  }
}
