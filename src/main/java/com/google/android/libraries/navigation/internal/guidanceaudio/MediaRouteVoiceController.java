/*
 * Moves audio from a non-default media route to the default route for guidance, and back again
 * afterwards. selectVoiceRoute saves the selected route and selects the default. MediaRouter
 * reports completion through RouteSelectedCallback to handleRouteSelected, which advances
 * routeState and notifies the listener. restoreDefaultRoute later selects the saved route again.
 * The constructor, selectVoiceRoute, restoreDefaultRoute and isVoiceRouteAvailable assert the UI
 * thread.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.libraries.navigation.internal.aae.Checks;
import com.google.android.libraries.navigation.internal.kw.ClientFactory;
import com.google.android.libraries.navigation.internal.kw.PreferenceKeys;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.tu.MediaRouteFlags;

final class MediaRouteVoiceController implements RouteController {
   /**
    * Matches routes offering live audio, for the route callback registration.
    */
   private static final MediaRouteSelector MEDIA_SELECTOR = new androidx.mediarouter.media.MediaRouteSelector.Builder()
      .addControlCategory("android.media.intent.category.LIVE_AUDIO")
      .build();
   private final ClientFactory config;
   private final MediaRouter router;
   private RouteControllerListener listener;
   /**
    * Route to return to after guidance. It is null when no switch is active.
    */
   private MediaRouter.RouteInfo selectedRoute;
   private int routeState;
   private RouteSelectedCallback routeCallback;

   public MediaRouteVoiceController(ClientFactory config, MediaRouter router) {
      super();
      ExecutorHook.UI_THREAD.checkOnThread(true);
      this.config = Checks.checkNotNull(config);
      this.router = Checks.checkNotNull(router);
      this.routeState = RouteState2.IDLE;
   }

   @Override
   public final int getVolume2() {
      return this.router.getDefaultRoute().getVolume();
   }

   /**
    * The callback is registered once, on the first switch. If no switch is possible, the listener
    * is told the route is ready at once, so callers proceed either way.
    */
   @Override
   public final void selectVoiceRoute() {
      ExecutorHook.UI_THREAD.checkOnThread(true);
      if (this.isVoiceRouteAvailable()) {
         if (this.routeCallback == null) {
            this.routeCallback = new RouteSelectedCallback(this);
            this.router.addCallback(MEDIA_SELECTOR, this.routeCallback, 4);
         }

         this.selectedRoute = this.router.getSelectedRoute();
         this.routeState = RouteState2.SWITCHING_TO_DEFAULT;
         this.router.selectRoute(this.router.getDefaultRoute());
      } else if (this.listener != null) {
         this.listener.onRouteReady();
      }
   }

   /**
    * Acts only in ON_DEFAULT with a saved route. If that route is already selected, it resets to
    * IDLE and returns false. Otherwise it selects the saved route and returns true, with
    * completion reported later.
    */
   @Override
   public final boolean restoreDefaultRoute() {
      ExecutorHook.UI_THREAD.checkOnThread(true);
      MediaRouter.RouteInfo previousRoute = this.selectedRoute;
      if (this.routeState == RouteState2.ON_DEFAULT && previousRoute != null) {
         if (this.router.getSelectedRoute().getId().equals(previousRoute.getId())) {
            this.routeState = RouteState2.IDLE;
            this.selectedRoute = null;
            return false;
         } else {
            this.routeState = RouteState2.RESTORING;
            this.router.selectRoute(previousRoute);
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * False when the feature is off, when MEDIA_ROUTE_SWITCH_DISABLED is set (its default is true),
    * when the default route is already selected, or while a switch is in progress.
    */
   @Override
   public final boolean isVoiceRouteAvailable() {
      ExecutorHook.UI_THREAD.checkOnThread(true);
      if (!MediaRouteFlags.ENABLED) {
         return false;
      } else if (this.config.getBoolean(PreferenceKeys.MEDIA_ROUTE_SWITCH_DISABLED, true)) {
         return false;
      } else {
         return this.router.getSelectedRoute().getId().equals(this.router.getDefaultRoute().getId())
            ? false
            : this.routeState == RouteState2.IDLE;
      }
   }

   /**
    * States other than the three cases ignore the event. In the third state, a newly selected
    * route replaces the saved one, so restoring returns to it.
    */
   public final void handleRouteSelected(MediaRouter.RouteInfo route) {
      // Route states are numbered from 1.
      switch(this.routeState - 1) {
         case 1:
            this.routeState = RouteState2.ON_DEFAULT;
            if (this.listener != null) {
               this.listener.onRouteReady();
            }
            break;
         case 2:
            this.selectedRoute = route;
            return;
         case 3:
            this.routeState = RouteState2.IDLE;
            if (this.listener != null) {
               this.listener.onRouteLost();
            }

            this.selectedRoute = null;
            return;
      }
   }

   @Override
   public final void setListener(RouteControllerListener listener) {
      this.listener = listener;
   }
}
