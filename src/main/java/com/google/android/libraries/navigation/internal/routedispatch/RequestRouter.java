/*
 * Picks the presenter that turns a navigation prompt into an overlay view by testing the prompt's
 * runtime type against a fixed chain of handlers and returning the first match's result. Driving
 * and ETA-reroute prompts also receive the caller's listener and a display time in milliseconds.
 * That time comes from the priority flag, or from the reroute decision and the card duration
 * configured in settings. Destination and route prompts are served only when their Optional
 * handler is present, and the handlers from fallbackRouter down are skipped when null. A silent
 * prompt, or one that matches nothing, yields null, so callers get a null view in those cases.
 */
package com.google.android.libraries.navigation.internal.routedispatch;

import com.google.android.libraries.navigation.internal.announcements.DestinationPanelFactory;
import com.google.android.libraries.navigation.internal.announcements.EtaRerouteCardPresenterFactory;
import com.google.android.libraries.navigation.internal.announcements.Feature2;
import com.google.android.libraries.navigation.internal.announcements.PageFactory;
import com.google.android.libraries.navigation.internal.announcements.PopupPromptHandler;
import com.google.android.libraries.navigation.internal.announcements.PromptBuilder;
import com.google.android.libraries.navigation.internal.announcements.PromptHandler;
import com.google.android.libraries.navigation.internal.announcements.RouteCreator;
import com.google.android.libraries.navigation.internal.announcements.StyleBuilder;
import com.google.android.libraries.navigation.internal.announcements.TimeAlertFactory;
import com.google.android.libraries.navigation.internal.announcements.TrafficIncidentHandler;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.overlays.OverlayView;
import com.google.android.libraries.navigation.internal.prompts.ArrivalPrompt;
import com.google.android.libraries.navigation.internal.prompts.DestinationPrompt;
import com.google.android.libraries.navigation.internal.prompts.DrivingPrompt;
import com.google.android.libraries.navigation.internal.prompts.EtaReroutePrompt;
import com.google.android.libraries.navigation.internal.prompts.ExitPrompt;
import com.google.android.libraries.navigation.internal.prompts.OfflineToOnlinePrompt;
import com.google.android.libraries.navigation.internal.prompts.OptionsChangePrompt;
import com.google.android.libraries.navigation.internal.prompts.PopupPrompt;
import com.google.android.libraries.navigation.internal.prompts.Prompt;
import com.google.android.libraries.navigation.internal.prompts.PromptEvent;
import com.google.android.libraries.navigation.internal.prompts.RoutePrompt;
import com.google.android.libraries.navigation.internal.prompts.SilentPrompt;
import com.google.android.libraries.navigation.internal.prompts.TrafficIncidentPrompt;
import com.google.android.libraries.navigation.internal.routeoptions.RouteOptionsSource;
import com.google.android.libraries.navigation.internal.routing2.Restrictions.RestrictionCheckResult;
import com.google.android.libraries.navigation.internal.routing2.Restrictions.RestrictionCheckResult.Decision;

import java.util.concurrent.TimeUnit;

public final class RequestRouter {
   /**
    * Read only by the ETA-reroute branch, to get the configured card duration.
    */
   private final NavigationContext settings;
   private final StyleBuilder vehicleRouter;
   private final TrafficIncidentHandler walkRouter;
   private final EtaRerouteCardPresenterFactory transitRouter;
   /**
    * Must be a non-null Optional, since route calls isPresent on it for any prompt that gets past
    * the ETA branch; the same holds for transitLegRouter.
    */
   private final Optional<DestinationPanelFactory> satelliteRouter;
   private final Optional<PromptBuilder> transitLegRouter;
   /**
    * This handler and those below it may be null. route checks each one before its instanceof
    * test, so a null handler makes that prompt type fall through.
    */
   private final PromptHandler fallbackRouter;
   private final PopupPromptHandler ferryRouter;
   private final PageFactory taxiRouter;
   private final TimeAlertFactory trafficRouter;
   private final Feature2 tollRouter;
   private final RouteCreator railRouter;
   private final Optional<RouteOptionsSource> routeOptions;

   /**
    * Stores every dependency without validation; a null or absent handler matters only when route
    * reaches it.
    */
   public RequestRouter(
      NavigationContext settings,
      StyleBuilder vehicleRouter,
      TrafficIncidentHandler walkRouter,
      EtaRerouteCardPresenterFactory transitRouter,
      Optional<DestinationPanelFactory> satelliteRouter,
      Optional<PromptBuilder> transitLegRouter,
      Optional<RouteOptionsSource> routeOptions,
      PromptHandler fallbackRouter,
      PopupPromptHandler ferryRouter,
      PageFactory taxiRouter,
      TimeAlertFactory trafficRouter,
      Feature2 tollRouter,
      RouteCreator railRouter
   ) {
      this.settings = settings;
      this.vehicleRouter = vehicleRouter;
      this.walkRouter = walkRouter;
      this.transitRouter = transitRouter;
      this.satelliteRouter = satelliteRouter;
      this.transitLegRouter = transitLegRouter;
      this.routeOptions = routeOptions;
      this.fallbackRouter = fallbackRouter;
      this.ferryRouter = ferryRouter;
      this.taxiRouter = taxiRouter;
      this.trafficRouter = trafficRouter;
      this.tollRouter = tollRouter;
      this.railRouter = railRouter;
   }

   /**
    * The order of the checks decides which handler wins when a prompt is an instance of more than
    * one tested type; the first match returns. The listener is used only for driving and ETA
    * prompts, and highPriority only changes the driving duration.
    */
   public final OverlayView route(Prompt request, OverlayView.Listener listener, boolean highPriority) {
      if (request instanceof DrivingPrompt) {
         DrivingPrompt drivingPrompt = (DrivingPrompt)request;
         // High priority keeps the card for 30000 ms, otherwise 6000 ms. The listener is checked
         // non-null before use.
         return this.vehicleRouter.create(drivingPrompt, Checks.checkNotNull(listener), highPriority ? 30000L : 6000L);
      } else if (request instanceof TrafficIncidentPrompt) {
         TrafficIncidentPrompt trafficIncidentPrompt = (TrafficIncidentPrompt)request;
         return this.walkRouter.create(trafficIncidentPrompt);
      } else if (request instanceof EtaReroutePrompt) {
         EtaReroutePrompt etaReroutePrompt = (EtaReroutePrompt)request;
         EtaRerouteCardPresenterFactory etaRouter = this.transitRouter;
         OverlayView.Listener checkedListener = Checks.checkNotNull(listener);
         RestrictionCheckResult restriction = etaReroutePrompt.restrictionResult;
         // An unknown detail number makes forNumber return null. That is treated as REJECT, so it
         // takes the configured-duration path below.
         Decision decision = Decision.forNumber(restriction.detail);
         if (decision == null) {
            decision = Decision.REJECT;
         }

         // A forced reroute uses the short fixed duration instead of the configured one.
         if (decision != Decision.FORCE) {
            // Example: a configured cardDurationSeconds of 10 gives 10000 ms.
            long durationMillis = TimeUnit.SECONDS.toMillis(this.settings.config().cardDurationSeconds());
            return etaRouter.create(etaReroutePrompt, checkedListener, durationMillis, this.routeOptions);
         } else {
            long durationMillis = 6000L;
            return etaRouter.create(etaReroutePrompt, checkedListener, durationMillis, this.routeOptions);
         }
      } else if (!this.satelliteRouter.isPresent() || !(request instanceof DestinationPrompt)) {
         // The same fall-through applies to a RoutePrompt when no PromptBuilder is present.
         if (!this.transitLegRouter.isPresent() || !(request instanceof RoutePrompt)) {
            PromptHandler eventHandler = this.fallbackRouter;
            if (eventHandler != null && request instanceof PromptEvent) {
               return eventHandler.create((PromptEvent)request);
            } else {
               PopupPromptHandler popupHandler = this.ferryRouter;
               if (popupHandler != null && request instanceof PopupPrompt) {
                  return popupHandler.create((PopupPrompt)request);
               } else {
                  PageFactory pageFactory = this.taxiRouter;
                  if (pageFactory != null && request instanceof OfflineToOnlinePrompt) {
                     return pageFactory.create((OfflineToOnlinePrompt)request);
                  } else if (request instanceof SilentPrompt) {
                     return null;
                  } else {
                     TimeAlertFactory alertFactory = this.trafficRouter;
                     if (alertFactory != null && request instanceof OptionsChangePrompt) {
                        return alertFactory.create((OptionsChangePrompt)request);
                     } else {
                        Feature2 exitHandler = this.tollRouter;
                        if (exitHandler != null && request instanceof ExitPrompt) {
                           // Exit and arrival prompts use the same fixed 6000 ms as a
                           // normal-priority driving card.
                           return exitHandler.create((ExitPrompt)request, 6000L);
                        } else {
                           RouteCreator arrivalHandler = this.railRouter;
                           // Anything left, including an arrival prompt when railRouter is null,
                           // returns null.
                           return arrivalHandler != null && request instanceof ArrivalPrompt ? arrivalHandler.create((ArrivalPrompt)request, 6000L) : null;
                        }
                     }
                  }
               }
            }
         } else {
            return this.transitLegRouter.get().create((RoutePrompt)request);
         }
      } else {
         return this.satelliteRouter.get().create((DestinationPrompt)request);
      }
   }
}
