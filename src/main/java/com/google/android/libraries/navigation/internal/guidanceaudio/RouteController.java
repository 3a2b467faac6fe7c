/*
 * Abstraction over switching audio to a voice route and restoring it.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

public interface RouteController {
   int getVolume2();

   void setListener(RouteControllerListener src);

   void selectVoiceRoute();

   boolean restoreDefaultRoute();

   boolean isVoiceRouteAvailable();
}
