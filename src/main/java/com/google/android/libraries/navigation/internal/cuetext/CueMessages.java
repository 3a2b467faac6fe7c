/*
 * Picks the status message to show during guidance from a RouteResult. hasMessage is true when any
 * of four conditions holds, and getMessageId maps the first condition that holds, in a fixed
 * priority order, to a string resource id.
 */
package com.google.android.libraries.navigation.internal.cuetext;

import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.prompts.RouteResult;
import com.google.android.libraries.navigation.internal.guidanceres.NavStrings;
import com.google.android.libraries.navigation.internal.navresources.LocationStrings;

/** Utility methods for guidance status messages. */
public final class CueMessages {

  /**
   * Order matters: a lost connection outranks off-route, which outranks a missing location, which
   * outranks a reroute request. So a prompt that is both off route and rerouting shows the
   * off-route message.
   */
  public static int getMessageId(RouteResult prompt) {
    if (prompt.isConnectionLost()) {
      return prompt.isRerouting() ? NavStrings.daRerouting : NavStrings.daDataConnectionLost;
    }
    if (prompt.isOffRoute()) {
      return NavStrings.daOffRoute;
    }
    if (hasDefaultCue(prompt)) {
      return LocationStrings.locationNotYetAvailable;
    }
    if (prompt.rerouteRequested) {
      return NavStrings.daRerouting;
    }
    Diagnostics.reportError("Calling getMessageId() when there is no message to display");
    return -1;
  }

  public static boolean hasMessage(RouteResult prompt) {
    return prompt.rerouteRequested || prompt.isConnectionLost() || prompt.isOffRoute() || hasDefaultCue(prompt);
  }

  private static boolean hasDefaultCue(RouteResult cueText) {
    if (!cueText.hasLocationFix && cueText.locationTracker.current().status.waitingForFix) {
      return true;
    }
    return !cueText.hasCachedLocation
        && cueText.locationTracker.current().location == null
        && !cueText.locationDisabled;
  }

}
