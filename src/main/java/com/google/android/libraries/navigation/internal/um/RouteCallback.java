/*
 * Relays one routing request's outcome: status updates pass straight to the reporter, while a
 * finished route is wrapped in a RoutePlan with the controller's context and submitted with the
 * original request, after which OK is reported.
 */
package com.google.android.libraries.navigation.internal.um;

import com.google.android.libraries.navigation.internal.routing3.GuidedRoute;
import com.google.android.libraries.navigation.internal.listeners.HapticFeedbackType;
import com.google.android.libraries.navigation.internal.listeners.RouteAction;
import com.google.android.libraries.navigation.internal.listeners.RouteStatus;
import com.google.android.libraries.navigation.internal.callbacks.DropdownAction;
import com.google.android.libraries.navigation.internal.ul.RoutePlan;

final class RouteCallback implements HapticFeedbackType {
  private final LoginBindingBase controller;
  private final RouteAction request;
  private final DropdownAction statusReporter;
  @Override
  public final void onStatus(RouteStatus routeStatus) {
    statusReporter.report(routeStatus);
  }
  @Override
  public final void onResult(GuidedRoute guidedRoute) {
    // Holding the controller's lock keeps the submission from interleaving with other code
    // synchronized on the same object.
    synchronized (controller) {
      controller.submitPlan(RoutePlan.create(guidedRoute, this.controller.context), request);
    }
    // OK is reported only after the plan is submitted and the lock released.
    statusReporter.report(RouteStatus.OK);
  }
  public RouteCallback(LoginBindingBase loginBindingBase, RouteAction routeAction, DropdownAction dropdownAction) {
    controller = loginBindingBase;
    request = routeAction;
    statusReporter = dropdownAction;
  }
}
