/*
 * Receives a single route leg.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.routing3.RouteLeg;

interface RouteCallback {

  void onRouteLeg(RouteLeg route);
}
