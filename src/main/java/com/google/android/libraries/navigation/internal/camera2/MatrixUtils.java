/*
 * Static helpers that convert between zoom levels, ground scales and screen pixels for a MapModel,
 * and that move its camera. World points reach the screen through the model matrix and a divide by
 * w. Screen points go back to the ground through the inverse matrix, then get stretched by a
 * factor taken from the world size's w component, which rejects points at or past the horizon. The
 * camera moves (shiftCamera, panTo, zoomAt, fitCameraToRect) build new CameraSettings from the
 * model's current ones and write them back with model.setCameraSettings. Many methods take a
 * caller-owned scratch array of at least 8 floats: slots 0 to 3 hold the input vector and slots 4
 * to 7 hold the transformed one.
 */
package com.google.android.libraries.navigation.internal.camera2;

import geometry.MutablePointF;
import geometry.ScreenQuad;

import android.graphics.Rect;
import android.opengl.Matrix;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.api.model.Vector3;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.camera.CameraSettings;
import com.google.android.libraries.navigation.internal.camera.CameraStateBuilder;
import com.google.android.libraries.navigation.internal.util.NumericUtils;

public class MatrixUtils {
  /**
   * Multiplying a natural log by this gives a base-2 log, so a distance ratio becomes a count of
   * zoom levels: a ratio of 4 gives 2.
   */
  private static final float INV_LOG2 = (float) (1.0 / Math.log(2.0));

  public static float scaleFactor(MapModel model, float maxX, float maxY) {
    // maxX times the model's vertical scale and height, divided by maxY; for example maxX 2,
    // scaleY 1, height 800 and maxY 4 give 400.
    return (maxX * model.getScaleY() * model.getHeight()) / maxY;
  }

  /** Ground resolution of a camera at its own zoom. */
  private static float scaleForCamera(
      CameraSettings cs, float viewport_scale_x, int base_width, float zoomScale) {
    // Callers pass the field of view as viewport_scale_x and the map height as base_width, so the
    // result is the ground resolution at cs.zoom for that view.
    return groundResolution(cs.zoom, viewport_scale_x, base_width, zoomScale);
  }

  public static float zoomLevelForScale(MapModel model, float scale, float viewport_scale_y) {
    // Inverts the 2^(30 - zoom) rule: a ratio scale / viewport_scale_y of 2^14 with pixel scale 1
    // gives 30 - log2(2^22) = 8.
    return 30.0f - NumericUtils.log2(256.0f * model.getPixelScale() * (scale / viewport_scale_y));
  }

  public static int[] screenPointOf(MapModel model, LatLng2 pt) {
    // Scratch space for projectToScreen. The lazy flag wraps x to the world copy nearest the
    // origin, and each coordinate is rounded to the nearest pixel.
    float[] mvp = new float[8];
    if (projectToScreen(model, pt, mvp, true)) {
      return new int[] {Math.round(mvp[0]), Math.round(mvp[1])};
    } else {
      return null;
    }
  }

  /**
   * Returns the ground distance per viewport pixel at the given {@code zoom}.
   *
   * @param zoom Map zoom.
   * @param aspect_ratio field of view in degrees.
   * @param base_width size of the world.
   * @param zoomScale pixel scale.
   * @return Ground resolution per viewport pixel
   */
  private static float groundResolution(
      float zoom,
      float aspect_ratio,
      int base_width,
      float zoomScale) {
    // The product of the per-zoom world scale and the field-of-view factor, so a wider view gives
    // a smaller factor at the same zoom.
    float scale_factor = zoomScaleFactor(zoom, base_width, zoomScale);
    float fov_factor = fovFactor(aspect_ratio);
    return scale_factor * fov_factor;
  }

  /** Returns {@code viewHeight} per 256 pixels scaled by {@code scaleY}; the zoom is not used. */
  public static float scaleForZoom(float zoom, float scaleY, float viewHeight, float pixelScale) {
    Checks.checkState(true);
    // Only viewHeight and scaleY are used. For example, viewHeight 512 and scaleY 1 give 2.
    return viewHeight / (scaleY * 256.0f);
  }

  private static float fovFactor(float aspect_ratio) {
    // 0.5 divided by the tangent of half the angle: 90 degrees gives 0.5, and 60 degrees gives
    // about 0.866.
    return (float) (0.5 / Math.tan(aspect_ratio * (Math.PI / 180.0) * 0.5));
  }

  public static float scaleForViewport(
      MapModel model, float scaleX, float viewport_scale_y) {
    // The scaleX argument is not read. The result is viewport_scale_y / (scaleY * height), so 0.5
    // over scaleY 1 and height 1000 gives 0.0005.
    float scaleY = model.getScaleY();
    int mapHeight = model.getHeight();
    return scaleFromComponents(scaleY, mapHeight, 1.0f, viewport_scale_y);
  }

  /**
   * Measures distances across the edge through z2 and z3, using the normal (dy, dx), which is
   * perpendicular to z3 - z2. num is how far z0 lies from that edge and den is how far pt lies
   * from z0. The result den / num says how many times farther the target is than the edge. For
   * example, with z0 at the origin, the edge 100 units away and pt 200 units away, it returns 2,
   * which fitCameraToRect turns into one zoom level out.
   */
  private static float perspectiveScale(LatLng2 z2, LatLng2 z3, LatLng2 z0, LatLng2 pt) {
    long dy = z2.y - z3.y;
    long dx = z3.x - z2.x;
    long num = (z2.y - z0.y) * dx + (z2.x - z0.x) * dy;
    long den = (pt.y - z0.y) * dx + (pt.x - z0.x) * dy;
    return 1.0f / (float) ((double) num / den);
  }

  public static float scaleForCurrentZoom(MapModel model) {
    // Feeds the model's own viewport scale in as viewport_scale_y.
    return scaleForViewport(model, 1.0f, model.getViewportScale());
  }

  public static float scaleForSize(
      float zoom,
      int base_width,
      float viewport_scale_x,
      float viewport_scale_y,
      float zoomScale) {
    // A viewport scale of 1 is passed as the zoomScale of both zoomScaleFactor and
    // scaleFromComponents. The method's zoomScale argument is used as a field of view, and
    // viewport_scale_x is not read. base_width cancels out, leaving 2^(30 - zoom) / 256 *
    // fovFactor / viewport_scale_y: zoom 22, a 90 degree view and viewport_scale_y 1 give 0.5.
    float viewport_scale = 1.0f;
    return scaleFromComponents(
        viewport_scale_y,
        base_width,
        viewport_scale,
        zoomScaleFactor(zoom, base_width, viewport_scale) * fovFactor(zoomScale));
  }

  /**
   * Get the map zoom at the point, relative to the nominal zoom at the location.
   *
   * @param pt The point to find the zoom amount at.
   * @return The zoom factor at the point {@code pt}, or 1 when the camera is not tilted
   */
  public static float zoomToPoint(MapModel model, LatLng2 pt) {
    CameraSettings current_cs = model.getCameraSettings();
    // An exact tilt of 0 short-circuits to 1 without asking the model for a ground scale.
    if (current_cs.tilt == 0.0f) {
      return 1.0f;
    }

    float map_scale = model.getViewportScale();
    float ground_scale = model.groundScaleAt(pt, true);
    return map_scale / ground_scale;
  }

  /** Returns {@code base_width / (zoomScale * 256)} scaled by {@code 2^(30 - zoom)}. */
  public static float zoomScaleFactor(float zoom, int base_width, float zoomScale) {
    // Each zoom level lower doubles the result: base_width 512, zoomScale 1 and zoom 28 give 2 * 4
    // = 8.
    return base_width / (zoomScale * 256.0f) * (float) Math.pow(2.0, 30.0f - zoom);
  }

  /**
   * Returns the ground points seen at the corners of the given screen rectangle, or null when a
   * corner lies at or beyond the horizon.
   *
   * @param mvpMatrix Scratch memory containing at least 8 floats
   */
  public static ScreenQuad visibleQuad(
      MapModel model,
      float leftX,
      float rightX,
      float topY,
      float bottomY,
      float[] mvpMatrix) {
    // Slots 0 to 3 receive the homogeneous screen point and slots 4 to 7 its unprojected result.
    Checks.checkArgument(mvpMatrix.length >= 8);
    // x and y of the world size act as a reference point for the perspective stretch. w is the
    // depth that marks the horizon.
    LatLng2 base_world_size = model.getWorldSize();
    int world_width_x = base_world_size.x;
    int world_width_y = base_world_size.y;
    int world_total_mercators = base_world_size.w;
    int offx = (int) ((model.getOriginX() - world_width_x));
    int offy = (int) ((model.getOriginY() - world_width_y));

    double x;
    double y;
    float projW;
    double tmp = 0.0;

    // The corners are visited left-top, right-top, right-bottom, left-bottom. Each step changes
    // one input coordinate and reuses the rest, including slots 2 and 3, which multiplyMV leaves
    // untouched because it writes only slots 4 to 7.
    mvpMatrix[0] = leftX;
    mvpMatrix[1] = topY;
    mvpMatrix[2] = 1.0f;
    mvpMatrix[3] = 1.0f;
    Matrix.multiplyMV(mvpMatrix, 4, model.getInverseMatrix(), 0, mvpMatrix, 0);

    // After the divide by w, a depth ratio t at or above 1 means the ray does not meet the ground.
    // Otherwise the point's offset from the world-size reference is stretched by 1 / (1 - t), so t
    // 0.5 doubles it.
    float invert_w = 1.0f / mvpMatrix[7];
    x = mvpMatrix[4] * invert_w;
    y = mvpMatrix[5] * invert_w;
    projW = mvpMatrix[6] * invert_w;
    tmp = projW / world_total_mercators;
    if (tmp >= 1.0) {
      return null;
    }
    tmp = 1.0 / (1.0 - tmp);
    LatLng2 z0 =
        new LatLng2((int) ((x + offx) * tmp + world_width_x), (int) ((y + offy) * tmp + world_width_y));

    // Same row as before: only x moves to the right edge.
    mvpMatrix[0] = rightX;
    Matrix.multiplyMV(mvpMatrix, 4, model.getInverseMatrix(), 0, mvpMatrix, 0);
    invert_w = 1.0f / mvpMatrix[7];
    x = mvpMatrix[4] * invert_w;
    y = mvpMatrix[5] * invert_w;
    projW = mvpMatrix[6] * invert_w;
    tmp = projW / world_total_mercators;
    if (tmp >= 1.0) {
      return null;
    }
    tmp = 1.0 / (1.0 - tmp);
    LatLng2 z3 =
        new LatLng2((int) ((x + offx) * tmp + world_width_x), (int) ((y + offy) * tmp + world_width_y));

    // Keeps the right edge and moves down to the bottom row.
    mvpMatrix[1] = bottomY;
    Matrix.multiplyMV(mvpMatrix, 4, model.getInverseMatrix(), 0, mvpMatrix, 0);
    invert_w = 1.0f / mvpMatrix[7];
    x = mvpMatrix[4] * invert_w;
    y = mvpMatrix[5] * invert_w;
    projW = mvpMatrix[6] * invert_w;
    tmp = projW / world_total_mercators;
    if (tmp >= 1.0) {
      return null;
    }
    tmp = 1.0 / (1.0 - tmp);
    LatLng2 z2 =
        new LatLng2((int) ((x + offx) * tmp + world_width_x), (int) ((y + offy) * tmp + world_width_y));

    // Returns to the left edge on the bottom row for the last corner.
    mvpMatrix[0] = leftX;
    Matrix.multiplyMV(mvpMatrix, 4, model.getInverseMatrix(), 0, mvpMatrix, 0);
    invert_w = 1.0f / mvpMatrix[7];
    x = mvpMatrix[4] * invert_w;
    y = mvpMatrix[5] * invert_w;
    projW = mvpMatrix[6] * invert_w;
    tmp = projW / world_total_mercators;
    if (tmp >= 1.0) {
      return null;
    }
    tmp = 1.0 / (1.0 - tmp);
    LatLng2 z1 =
        new LatLng2((int) ((x + offx) * tmp + world_width_x), (int) ((y + offy) * tmp + world_width_y));

    // Corners are passed as left-bottom, right-bottom, left-top, right-top.
    return ScreenQuad.create(z1, z2, z0, z3);
  }

  /**
   * Get the world point of an arbitrary screen position.
   *
   * @param throwout Scratch memory containing at least 8 floats
   * @return The global point the screen is pointing at, or null if there is none
   */
  public static LatLng2 pointAt(
      MapModel model, float x, float y, float[] throwout) {
    LatLng2 pt = new LatLng2();
    // A new point is filled on each call; when the screen point is at or past the horizon, null is
    // returned instead.
    if (unprojectToWorld(model, x, y, pt, throwout)) {
      return pt;
    } else {
      return null;
    }
  }

  /** Rotates the camera by {@code dzoom} degrees of bearing around the given focus point. */
  public static CameraSettings zoomAt(
      MapModel model, float dzoom, float focus_x, float focus_y) {
    CameraSettings cs = model.getCameraSettings();

    float scale = model.getScaleX();
    // The focus becomes an offset from the pivot: the pivot's x is scaled by the model's x scale
    // and its y by the map height.
    float ifoc_x = focus_x - cs.pivot.x() * scale;
    scale = model.getHeight();
    float ifoc_y = focus_y - cs.pivot.y() * scale;

    // The camera is moved so that the focus offset is applied before the bearing changes.
    CameraSettings shifted = shiftCamera(model, cs, ifoc_x, ifoc_y);

    CameraStateBuilder csb = CameraSettings.toBuilder(shifted);
    csb.bearing = cs.bearing + dzoom;

    // Constraining wraps the new bearing into 0 to 360 and also clamps zoom, center, tilt and
    // scale.
    model.cameraController.constrainBuilder(csb);
    cs = csb.build();

    // The model must hold the rotated camera before shifting back, because shiftCamera reads its
    // tilt and axis bounds from the model. The model keeps the unshifted settings, and only the
    // returned value carries the final position.
    model.setCameraSettings(cs);
    return shiftCamera(model, cs, -ifoc_x, -ifoc_y);
  }

  public static CameraSettings panTo(
      MapModel model, CameraSettings panTo_cs, float newZoom, float x_pan, float y_pan) {

    float scale = model.getScaleX();
    // As in zoomAt, the pivot's y is scaled by the map height rather than by a scale factor.
    x_pan = x_pan - panTo_cs.pivot.x() * scale;
    scale = model.getHeight();
    y_pan = y_pan - panTo_cs.pivot.y() * scale;

    CameraSettings cs = shiftCamera(model, panTo_cs, x_pan, y_pan);

    CameraStateBuilder csb = CameraSettings.toBuilder(cs);
    // The new zoom is set after the shift, and constrainBuilder then clamps it for the shifted
    // center.
    csb.zoom = newZoom;

    model.cameraController.constrainBuilder(csb);
    cs = csb.build();

    model.setCameraSettings(cs);
    return shiftCamera(model, cs, -x_pan, -y_pan);
  }

  public static CameraSettings shiftCamera(
      MapModel model, CameraSettings other, float x_shift, float y_shift) {
    // Ground units per screen unit for the camera being shifted. The outer call ignores its 1.0
    // argument and divides by the model's scaleY times its height.
    float viewport_scale =
        scaleForViewport(
            model,
            1.0f,
            scaleForCamera(
                other, model.getFieldOfView(), model.getHeight(), model.getPixelScale()));
    CameraSettings cs = model.getCameraSettings();
    // Vertical screen motion is negated and divided by the cosine of the model's current tilt. At
    // 60 degrees of tilt the same pixel drag covers twice the ground.
    y_shift = -viewport_scale * y_shift / (float) Math.cos(cs.tilt * (Math.PI / 180.0));

    // The current camera's min and max bounds serve as the east and north step directions. w is
    // zeroed, so the steps only move x and y.
    Vector3 east = cs.getMinBounds();
    LatLng2 z_east = new LatLng2(east.x, east.y, 0);
    Vector3 north = cs.getMaxBounds();
    LatLng2 z_north = new LatLng2(north.x, north.y, 0);

    LatLng2.scaleInto(z_east, x_shift * viewport_scale, z_east);
    LatLng2.scaleInto(z_north, y_shift, z_north);
    LatLng2 center = other.center;
    // The original w is put back after the additions, so the shift changes only x and y.
    int old_w = center.w;
    LatLng2 n_center = center.plus(z_east);
    LatLng2.addInto(n_center, z_north, n_center);
    n_center.w = old_w;

    // Every other field of the given settings is kept; only the center changes.
    cs = CameraSettings.toBuilder(other).setCenter(n_center).build();
    return cs;
  }

  /** Compute the offset point for the given screen offset under the given CS. */
  public static void computeOffsetFor(
      MapModel model,
      CameraSettings cs,
      float targetWorldX,
      float targetWorldY,
      LatLng2 output) {
    // Supplies the model's field of view, vertical scale, height and pixel scale.
    computeOffset(
        cs,
        model.getFieldOfView(),
        model.getScaleY(),
        model.getHeight(),
        model.getPixelScale(),
        targetWorldX,
        targetWorldY,
        output);
  }

  private static void computeOffset(
      CameraSettings cs,
      float fov,
      float scaleY,
      int h,
      float pixelScale,
      float targetWorldX,
      float targetWorldY,
      LatLng2 output) {

    // border_scale is the ground resolution at cs.zoom. view_scale divides it by scaleY times the
    // height to turn screen units into ground units.
    float border_scale = scaleForCamera(cs, fov, h, pixelScale);
    float h_border_scale = 1.0f;
    float view_scale = scaleFromComponents(scaleY, h, 1.0f, border_scale);

    targetWorldX *= view_scale;
    // Screen y is negated so that targets above the center come out positive.
    targetWorldY *= -view_scale;

    // With tilt, the vertical offset is reprojected onto the tilted ground through the angle it
    // makes with border_scale. h_border_scale is the law-of-cosines distance to that ground point
    // divided by border_scale; it widens horizontal offsets farther up the screen. For example,
    // tilt 30, border_scale 1 and y 0.5 give an angle of about 26.6 degrees, y near 0.81 and h
    // near 1.57.
    if (cs.tilt > 0) {
      double ang = Math.atan2(targetWorldY, border_scale);
      targetWorldY =
          border_scale * (float) (Math.sin(ang) / Math.cos(cs.tilt * (Math.PI / 180.0) + ang));

      double h_border_scale_sq;
      h_border_scale_sq = targetWorldY * targetWorldY + border_scale * border_scale;
      h_border_scale_sq -=
          Math.cos((cs.tilt + 90.0f) * (Math.PI / 180.0)) * (2.0f * border_scale * targetWorldY);
      h_border_scale = (float) Math.sqrt(h_border_scale_sq) / border_scale;
    }

    // East comes from the min bounds, including their w. North comes from the bearing.
    Vector3 min_bounds = cs.getMinBounds();
    LatLng2 east_off = new LatLng2(min_bounds.x, min_bounds.y, min_bounds.w);
    LatLng2 north_off = CameraSettings.bearingVector(cs.bearing);
    float sc = -targetWorldX * h_border_scale;
    LatLng2.scaleInto(east_off, sc, east_off);
    LatLng2.scaleInto(north_off, -targetWorldY, north_off);
    east_off = cs.center.plus(east_off);
    // The result is written into output: the center plus the east step plus the north step.
    LatLng2.addInto(east_off, north_off, output);
  }

  /**
   * Zooms the camera until the target point lies within the pane, leaving {@code abHeight} pixels
   * free at its top, and lowers the tilt as the controller requires. Gives up after five attempts.
   * Pass in a scratch memory area of at least 8 floats to use.
   */
  public static void fitCameraToRect(MapModel model, CameraController cameraController,
          LatLng2 tpt, Rect pane, int abHeight,
          float maxFitZoom, float minZoom,
          float[] scratch) {
    float amount;
    ScreenQuad quad;
    float amount_delta;
    // A ratio of 1 means log2 is 0, so an axis on which the target is already inside asks for no
    // zoom change.
    float max_amount = 1.0f;

    // The strip of abHeight pixels at the top is excluded. right - 1 and bottom - 1 address the
    // last pixel column and row.
    quad = visibleQuad(model, pane.left, pane.right - 1,
        pane.top + abHeight, pane.bottom - 1,
        scratch);
    // The loop stops after five passes, when any corner of the pane is at or past the horizon, or
    // once the target lies inside the quad.
    for (int loops = 0; loops < 5 && quad != null && !quad.contains(tpt); loops++) {
      // The current center is the reference from which the target's distance is compared with each
      // pane edge.
      LatLng2 mend = model.getCameraSettings().center;
      int[] ipt = screenPointOf(model, tpt);
      // When the target projects behind the camera, one edge ratio is used, made positive, and
      // turned into a zoom-out. The zoom is set without constraining or changing tilt, and the
      // method returns at once.
      if (ipt == null) {
        amount = Math.abs(perspectiveScale(quad.corners[1], quad.corners[0], mend, tpt));
        amount = model.getCameraSettings().zoom - (float) Math.log(amount) * INV_LOG2;

        CameraStateBuilder bCs = CameraSettings.toBuilder(model.getCameraSettings());
        bCs.zoom = amount;
        model.setCameraSettings(bCs.build());
        return;
      } else {
        // Horizontally, the left or right edge gives the ratio. Vertically, the top or bottom edge
        // gives another, and the larger of the two wins, so the camera zooms out enough for both
        // axes.
        if (ipt[0] < pane.left) {
          amount = perspectiveScale(quad.corners[0], quad.corners[3], mend, tpt);
        } else if (ipt[0] >= pane.right) {
          amount = perspectiveScale(quad.corners[1], quad.corners[2], mend, tpt);
        } else {
          amount = max_amount;
        }
        if (ipt[1] < pane.top + abHeight) {
          amount_delta = perspectiveScale(quad.corners[2], quad.corners[3], mend, tpt);
          amount = Math.max(amount, amount_delta);
        } else if (ipt[1] >= pane.bottom) {
          amount_delta = perspectiveScale(quad.corners[1], quad.corners[0], mend, tpt);
          amount = Math.max(amount, amount_delta);
        }
      }
      // Turns the ratio into a zoom: a ratio of 2 lowers the zoom by one level and 0.5 raises it
      // by one.
      amount = model.getCameraSettings().zoom - (float) Math.log(amount) * INV_LOG2;

      // minZoom acts as a snapping distance here. With maxFitZoom 15 and minZoom 0.5, a computed
      // 14.7 becomes 15.
      float delta = Math.abs(amount - maxFitZoom);
      if (delta < minZoom) {
        amount = maxFitZoom;
      }

      delta = Math.abs(amount - model.getCameraSettings().zoom);
      // No further progress is possible once the zoom no longer changes and the tilt already fits
      // that zoom.
      if (delta < 1e-06 && model.getCameraSettings().tilt <= cameraController.tiltForZoom(amount)) {
        break;  // We are as fit as we can get.
      }

      CameraStateBuilder bCs = CameraSettings.toBuilder(model.getCameraSettings());
      bCs.zoom = amount;
      // Tilt is lowered to the limit for the new zoom if it is above it, but never raised.
      bCs.tilt = Math.min(cameraController.tiltForZoom(amount), model.getCameraSettings().tilt);
      model.setCameraSettings(bCs.build());

      // The quad is recomputed under the new camera for the next loop test.
      quad = visibleQuad(model, pane.left, pane.right - 1,
          pane.top + abHeight, pane.bottom - 1,
          scratch);
    }
  }

  /**
   * Converts a world point to screen coordinates. Returns false if the point is behind the camera.
   */
  public static boolean projectToScreen(
      MapModel model, LatLng2 pt, float[] mvpMatrix, boolean lazy) {
    Checks.checkArgument(mvpMatrix.length >= 8);
    float v;
    int x;
    if (lazy) {
      // Adding 2^29, keeping the low 30 bits and subtracting 2^29 maps the difference into -2^29
      // up to 2^29 - 1. A point 2^30 - 10 to the right thus lands 10 units to the left, in the
      // copy nearest the origin.
      x = ((pt.x - model.getOriginX()) + 0x20000000 & 0x3FFFFFFF);
      x = x - 0x20000000;
    } else {
      x = pt.x - model.getOriginX();
    }
    mvpMatrix[0] = x;
    mvpMatrix[1] = (float) (pt.y - model.getOriginY());
    mvpMatrix[2] = (float) pt.w;
    float[] modelMatrix = model.getMatrix();
    // Only rows 0, 1 and 3 of the column-major model matrix are applied, since screen depth is not
    // needed.
    mvpMatrix[4] =
        mvpMatrix[0] * modelMatrix[0]
            + mvpMatrix[1] * modelMatrix[4]
            + mvpMatrix[2] * modelMatrix[8]
            + modelMatrix[12];
    mvpMatrix[5] =
        mvpMatrix[0] * modelMatrix[1]
            + mvpMatrix[1] * modelMatrix[5]
            + mvpMatrix[2] * modelMatrix[9]
            + modelMatrix[13];
    mvpMatrix[7] =
        mvpMatrix[0] * modelMatrix[3]
            + mvpMatrix[1] * modelMatrix[7]
            + mvpMatrix[2] * modelMatrix[11]
            + modelMatrix[15];
    // A w of zero or below puts the point behind the camera. NaN is written so that callers
    // reading slots 0 and 1 never see stale pixels.
    if (mvpMatrix[7] <= 0.0f) {
      mvpMatrix[0] = Float.NaN;
      mvpMatrix[1] = Float.NaN;
      return false;
    }
    v = 1.0f / mvpMatrix[7];
    mvpMatrix[0] = mvpMatrix[4] * v;
    mvpMatrix[1] = mvpMatrix[5] * v;
    return true;
  }

  public static boolean projectInto(
      MapModel model,
      LatLng2 pt,
      MutablePointF screen_pxl,
      float[] throwout) {
    // The outputs are copied even on failure, so screen_pxl then holds NaN.
    boolean on_screen = projectToScreen(model, pt, throwout, true);
    float pxl_x = throwout[0];
    float pxl_y = throwout[1];
    screen_pxl.x = pxl_x;
    screen_pxl.y = pxl_y;
    return on_screen;
  }

  public static boolean projectWrapped(
      MapModel model, LatLng2 pt, float[] mvpMatrix) {
    // Wrap the x offset into the world copy nearest the origin.
    mvpMatrix[0] = (((pt.x - model.getOriginX()) + 0x20000000) & 0x3FFFFFFF) - 0x20000000;
    // The point's w is not read, and matrix columns 2 are skipped, so the point is taken to lie on
    // the ground plane.
    mvpMatrix[1] = (float) (pt.y - model.getOriginY());
    float[] model_matrix = model.getMatrix();
    mvpMatrix[4] = mvpMatrix[0] * model_matrix[0] + mvpMatrix[1] * model_matrix[4]
                           + model_matrix[12];
    mvpMatrix[5] = mvpMatrix[0] * model_matrix[1] + mvpMatrix[1] * model_matrix[5]
                           + model_matrix[13];
    mvpMatrix[7] = mvpMatrix[0] * model_matrix[3] + mvpMatrix[1] * model_matrix[7]
                           + model_matrix[15];
    if (mvpMatrix[7] <= 0) {
      mvpMatrix[0] = Float.NaN;
      mvpMatrix[1] = Float.NaN;
      return false;
    }
    float v = 1.0f / mvpMatrix[7];
    mvpMatrix[0] = mvpMatrix[4] * v;
    mvpMatrix[1] = mvpMatrix[5] * v;
    return true;
  }

  /**
   * Convert a 2d point within the screen view back into the ground point it shows.
   *
   * @param screen_x Screen space input, left to right
   * @param screen_y Screen space input, zero is the top.
   * @param send_pt Receives the ground point that corresponds to the input point.
   * @param throwout Scratch memory. Requires 8 or more floats.
   * @return False if the point lies at or beyond the horizon.
   */
  public static boolean unprojectToWorld(
      MapModel model,
      float screen_x,
      float screen_y,
      LatLng2 send_pt,
      float[] throwout) {
    // Same scratch layout as visibleQuad: the screen point in slots 0 to 3, the unprojected vector
    // in 4 to 7.
    Checks.checkArgument(throwout.length >= 8);
    throwout[0] = screen_x;
    throwout[1] = screen_y;
    throwout[2] = 1.0f;
    throwout[3] = 1.0f;
    Matrix.multiplyMV(throwout, 4, model.getInverseMatrix(), 0, throwout, 0);

    LatLng2 base_world_size = model.getWorldSize();
    int world_width_x = base_world_size.x;
    int world_width_y = base_world_size.y;
    int world_total_mercators = base_world_size.w;
    // Horizon test as in visibleQuad. A NaN ratio from a degenerate w is also rejected.
    float inv_w = 1.0f / throwout[7];
    double x = inv_w * throwout[4];
    double y = inv_w * throwout[5];
    float projW = inv_w * throwout[6];
    double tmp = projW / world_total_mercators;
    if (tmp >= 1.0 || Double.isNaN(tmp)) {
      return false;
    }
    tmp = 1.0 / (1.0 - tmp);

    // After wrapPoint, the incoming coordinates of send_pt are added to the unprojected x and y as
    // the origin offset, so its starting value affects the result.
    model.wrapPoint(send_pt);
    send_pt.set(
        (int) ((x + send_pt.x - world_width_x) * tmp + world_width_x),
        (int) ((y + send_pt.y - world_width_y) * tmp + world_width_y));

    return true;
  }

  private static float scaleFromComponents(
      float maxY, int mapHeight, float zoomScale, float mapScale) {
    // For example, mapScale 2, zoomScale 1, maxY 1 and mapHeight 1000 give 0.002.
    return mapScale * zoomScale / (maxY * mapHeight);
  }
}
