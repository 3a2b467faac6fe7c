/*
 * Contract that maps a prompt and a listener to an overlay view; unlike RequestRouter.route, it
 * takes no priority flag.
 */
package com.google.android.libraries.navigation.internal.routedispatch;

import com.google.android.libraries.navigation.internal.overlays.OverlayView;
import com.google.android.libraries.navigation.internal.prompts.Prompt;

public interface RouteRequestHandler {
   OverlayView route(Prompt request, OverlayView.Listener listener);
}
