/*
 * Forwards MediaRouter route-selected events to MediaRouteVoiceController.handleRouteSelected.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import androidx.mediarouter.media.MediaRouter;

final class RouteSelectedCallback extends MediaRouter.Callback {
   private final MediaRouteVoiceController controller;

   public RouteSelectedCallback(MediaRouteVoiceController controller) {
      super();
      this.controller = controller;
   }

   /**
    * The router and reason are ignored, so every route selection advances the controller's state.
    */
   @Override
   public final void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
      this.controller.handleRouteSelected(route);
   }
}
