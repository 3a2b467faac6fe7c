/*
 * Notified when a voice route becomes ready or is lost.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

public interface RouteControllerListener {
   void onRouteReady();

   void onRouteLost();
}
