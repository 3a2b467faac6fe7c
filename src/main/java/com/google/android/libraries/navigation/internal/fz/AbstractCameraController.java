/*
 * Base for camera controllers that switch a shared controller between its normal options and point
 * inspection. a(point) replaces the controller's options with inspect-point options built from the
 * current ones and marks the instance as inspecting. b() undoes that once: it restores OVERVIEW if
 * the earlier options were in that mode, and FOLLOWING otherwise. Both methods end by calling the
 * subclass's updateCamera. The lifecycle callbacks only track whether the controller is resumed,
 * and g() also clears the target.
 */
package com.google.android.libraries.navigation.internal.fz;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.az;

/**
 * Base class for controlling camera within a state.
 */
public abstract class AbstractCameraController<S extends com.google.android.libraries.navigation.internal.gc.d, T extends com.google.android.libraries.navigation.internal.gc.c_2<S, T>> implements com.google.android.libraries.navigation.internal.ga.a_2, com.google.android.libraries.navigation.internal.ga.c_2 {

  /**
   * Options in FOLLOWING mode with field b left null, built once when the class loads.
   */
  public static final com.google.android.libraries.navigation.internal.fy.a_2 defaultOptions;

  static {
    com.google.android.libraries.navigation.internal.fy.a_2.a_3 builder = new com.google.android.libraries.navigation.internal.fy.a_2.a_3<>();
    builder.a = com.google.android.libraries.navigation.internal.fy.b_2.FOLLOWING;
    builder.b = null;
    defaultOptions = builder.a();
  }

  public S target;

  public final com.google.android.libraries.navigation.internal.js.h_2 navigationContext;

  public final T controller;

  /**
   * Set by a(point) and cleared by b(), so b() acts only after an inspection has started and
   * repeated b() calls do nothing.
   */
  private boolean inspecting;

  public boolean resumed;

  /**
   * Creates a new {@code AbstractCameraController} with the provided {@code controller}.
   */
  public AbstractCameraController(T controller, com.google.android.libraries.navigation.internal.js.h_2 navigationContext) {
    this.controller = az.a(controller);
    this.navigationContext = navigationContext;
  }

  /**
   * Updates the camera.
   */
  public abstract void updateCamera();

  @Override
  public void g() {
    // Only f() sets resumed back to true after this.
    target = null;
    resumed = false;
  }

  @Override
  public void a(Bundle bundle) {}

  @Override
  public void b(Bundle bundle) {}

  @Override
  public void e() {}

  @Override
  public void f() {
    resumed = true;
  }

  @Override
  public void a(Configuration configuration) {}

  @Override
  public final void a(z_2 point) {
    // A null point changes nothing: inspecting keeps its value and the camera is not updated.
    if (point == null) {
      return;
    }
    this.inspecting = true;
    T controller = this.controller;
    com.google.android.libraries.navigation.internal.fy.a_2 baseOptions = controller.c;
    com.google.android.libraries.navigation.internal.fy.d builder = new com.google.android.libraries.navigation.internal.fy.d<>(baseOptions);
    builder.a = com.google.android.libraries.navigation.internal.fy.b_2.INSPECT_POINT_ON_MAP;
    builder.g = point;
    // The options in force before inspection are also stored in the new options.
    builder.f = baseOptions;
    controller.a((com.google.android.libraries.navigation.internal.fy.e) builder.a());
    // Runs only after the controller holds the new options, so the subclass's update sees
    // INSPECT_POINT_ON_MAP.
    updateCamera();
  }

  @Override
  public final void b() {
    if (!inspecting) {
      return;
    }
    inspecting = false;
    T controller = this.controller;
    com.google.android.libraries.navigation.internal.fy.a_2 baseOptions = controller.c;
    com.google.android.libraries.navigation.internal.fy.a_2.a_3 builder = new com.google.android.libraries.navigation.internal.fy.a_2.a_3<>();
    builder.a = com.google.android.libraries.navigation.internal.fy.b_2.FOLLOWING;
    com.google.android.libraries.navigation.internal.fy.a_2 options = builder.a();
    // Only OVERVIEW is kept. If the controller still holds inspect options, the check uses the
    // options in their g field; otherwise it uses the current ones. For example, inspecting from
    // OVERVIEW returns to OVERVIEW, and any other mode falls back to plain FOLLOWING options.
    if (baseOptions instanceof com.google.android.libraries.navigation.internal.fy.e) {
      baseOptions = ((com.google.android.libraries.navigation.internal.fy.e) baseOptions).g;
      if (baseOptions.a != com.google.android.libraries.navigation.internal.fy.b_2.OVERVIEW) {
        baseOptions = options;
      }
    } else {
      if (baseOptions.a != com.google.android.libraries.navigation.internal.fy.b_2.OVERVIEW) {
        baseOptions = options;
      }
    }
    controller.a(baseOptions);
    updateCamera();
  }
}
