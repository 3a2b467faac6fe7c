/*
 * Routes a prompt to one of three presenters. Route prompts go to the driving or walking builder
 * according to their driving flag. Ad prompts go to the ad handler when one is present, and
 * anything else yields a null view.
 */
package com.google.android.libraries.navigation.internal.routedispatch;

import com.google.android.libraries.navigation.internal.announcements.AdPromptHandler;
import com.google.android.libraries.navigation.internal.announcements.PromptBuilder;
import com.google.android.libraries.navigation.internal.announcements.SegmentBase;
import com.google.android.libraries.navigation.internal.overlays.OverlayView;
import com.google.android.libraries.navigation.internal.prompts.AdPrompt;
import com.google.android.libraries.navigation.internal.prompts.Prompt;
import com.google.android.libraries.navigation.internal.prompts.RoutePrompt;

public final class TransitRequestRouter {
   private final PromptBuilder walkingRouter;
   private final SegmentBase drivingRouter;
   private final AdPromptHandler transitRouter;

   public TransitRequestRouter(PromptBuilder walkingRouter, SegmentBase drivingRouter, AdPromptHandler transitRouter) {
      this.walkingRouter = walkingRouter;
      this.drivingRouter = drivingRouter;
      this.transitRouter = transitRouter;
   }

   public final OverlayView route(Prompt request) {
      if (request instanceof RoutePrompt) {
         RoutePrompt walkingPrompt = (RoutePrompt)request;
         // A driving flag of true selects drivingRouter. Neither builder is null-checked, so both
         // must be supplied.
         return walkingPrompt.driving ? this.drivingRouter.create(walkingPrompt) : this.walkingRouter.create(walkingPrompt);
      } else {
         AdPromptHandler transitRouter = this.transitRouter;
         // A null ad handler turns ad prompts into a null result rather than an error.
         return transitRouter != null && request instanceof AdPrompt ? transitRouter.create((AdPrompt)request) : null;
      }
   }
}
