/*
 * An event type with no fields that only marks an occurrence.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public final class EmptySensorEvent implements SubclassMarker {
  public EmptySensorEvent() {
  }
}
