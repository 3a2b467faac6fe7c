/*
 * Read-only view of the navigation state a prompt needs: activity, route, origin, destination leg
 * and display style.
 */
package com.google.android.libraries.navigation.internal.prompts;

import com.google.android.libraries.navigation.internal.routing2.DisplayOptions;
import com.google.android.libraries.navigation.internal.routing3.Route;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;

public interface PromptContext {
  public boolean isActive();
  public Route getRoute();
  public RouteLeg getOrigin();
  public RouteLeg getDestination();
  public DisplayOptions.Style getStyle();
}
