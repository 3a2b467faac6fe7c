/*
 * Integer outcomes of requestFocus: granted, idle (no focus held), or ducked after a route switch.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

public final class AudioFocusStates {
   public static final int STATE_GRANTED = 1;
   public static final int STATE_IDLE = 2;
   public static final int STATE_DUCKED = 3;
   private static final int[] STATE_VALUES = buildStateValues();

   private static int[] buildStateValues() {
      return new int[]{STATE_GRANTED, STATE_IDLE, STATE_DUCKED};
   }
}
