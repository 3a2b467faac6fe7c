/*
 * Creates a new DefaultElementController for the given helper on each call; ControllerFactory uses
 * it as its construction step.
 */
package com.google.android.libraries.navigation.internal.logging2;

import com.google.android.libraries.navigation.internal.controller.ElementController;
import com.google.android.libraries.navigation.internal.controllerimpl.DefaultElementController;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;

public class ControllerProvider {
  public static ElementController createController(PropertyHelper helper) {
    return new DefaultElementController(helper);
  }
}
