/*
 * Receives the gesture and camera events that GestureHandler forwards, one method per event kind;
 * GestureHandler calls each one only while its map controller is active.
 */
package com.google.android.libraries.navigation.internal.fz;

import com.google.android.libraries.navigation.internal.dg.j_2;
import com.google.android.libraries.navigation.internal.events2.ac_2;
import com.google.android.libraries.navigation.internal.events2.al_2;
import com.google.android.libraries.navigation.internal.events2.w_2;

public interface GestureCallbacks {
    
    void onRecenter();
    
    void onFingerEvent(final ac_2 p0);
    
    void onRotate(final al_2 p0);
    
    /**
     * True when the camera ended a touch close to where it was at first finger down.
     */
    void onActiveChanged(final boolean p0);
    
    void onLongPress(final com.google.android.libraries.navigation.internal.ul.f_2 p0);
    
    /**
     * Called only when the bearing at last finger up differs from the one at first finger down.
     */
    void onBearingChanged(final float p0);
    
    void onCameraEvent(final com.google.android.libraries.navigation.internal.uy.h_2 p0);
    
    void onMapMoved(final j_2 p0);
    
    void onScroll(final w_2 p0);
    
    void onIdle();
    
    void onTiltChanged(final float p0);
}
