/*
 * Wraps each location fix in a PositionFixObservation and hands it to the currently registered
 * observation source, dropping the fix when no listener is set. The listener is replaced only
 * through setListener, which first checks the calling thread against the location dispatcher hook.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.observationtypes.PositionFixObservation;
import com.google.android.libraries.navigation.internal.positioning.LocationFix;
import com.google.android.libraries.navigation.internal.observation.ObservationSource;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

/**
 * Helper class to dispatch location fixes to the registered listener.
 */
public class NavigationLocationRelay {

  private static final Logger2 logger = Logger2.forClassName("com/google/android/apps/gmm/location/navigation/a");


  private ObservationSource listener;

  public final void dispatchLocation(LocationFix location) {
    // Reading the field once into a local means the null check and the consume call see the same
    // listener, even if setListener swaps it in between.
    ObservationSource listener = this.listener;
    if (listener != null) {
      listener.consume(new PositionFixObservation(location));
    }
  }

  public void setListener(ObservationSource listener) {
    ExecutorHook.LOCATION_DISPATCHER.checkThread(true);
    this.listener = listener;
  }

}
