package com.google.android.libraries.navigation.internal.acr;

import android.graphics.Canvas;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.libraries.navigation.internal.metrics.ay;
import com.google.android.libraries.navigation.internal.metrics.fc_2;
import com.google.android.libraries.navigation.internal.metrics.gk_2;

import java.util.ArrayList;
import java.util.List;

/** Renders a polyline model on the canvas based on its state. */
public final class PolylineRenderer implements fc_2.a_2, PolylineOverlay {

  @NonNull private final fc_2 model;

  @NonNull private final o_2 manager;

  @NonNull private final s_2 polyUtils;

  @NonNull @VisibleForTesting private final List<Integer> breakIndices;

  @NonNull private final List<LatLng> points;

  @NonNull @VisibleForTesting private List<com.google.android.libraries.navigation.internal.acp.e> segments;

  /**
   * Constructs a new instance of polyline overlay renderer.
   *
   * @param model polyline model
   * @param manager polyline overlay manager
   */
  public PolylineRenderer(@NonNull fc_2 model, @NonNull o_2 manager) {
    this(model, manager, s_2.a);
  }

  @VisibleForTesting
  private PolylineRenderer(
      @NonNull fc_2 model, @NonNull o_2 manager, @NonNull s_2 polyUtils) {
    this.model = com.google.android.libraries.navigation.internal.ack.r_2.a(model, "model");
    this.manager = com.google.android.libraries.navigation.internal.ack.r_2.a(manager, "manager");
    // Registers with the manager during construction; a() later removes it again.
    this.manager.a(this);
    this.segments = new ArrayList<>();
    this.points = new ArrayList<>();
    this.breakIndices = new ArrayList<>();
    this.polyUtils = com.google.android.libraries.navigation.internal.ack.r_2.a(polyUtils, "polyUtils");
  }

  @Override
  public final void draw(Canvas canvas, v_2 renderState) {
    gk_2 style = model.v();
    // A style whose c() is false draws nothing, caps included.
    if (!style.c()) {
      return;
    }

    Path path = new Path();

    // A fresh list each frame so hit testing and caps only see segments from the latest draw.
    segments = new ArrayList<>();
    // Fills points and breakIndices from the model before the path is built from them.
    model.a(points, breakIndices);
    s_2.a(points, renderState, segments, path);

    // When there are no break indices the whole path is one polyline stroked with the model's
    // single style.
    if (breakIndices.isEmpty()) {
      drawStrokedPath(
          canvas,
          path,
          model.z(),
          model.r(),
          style);
    } else {
      // Draw each sub-polyline with its own style.
      List<gk_2> styles = model.w();
      for (int i = 0; i < styles.size(); i++) {
        gk_2 subStyle = styles.get(i);
        if (subStyle.c()) {
          Path subPath = new Path();
          // Sub-polyline i runs from the previous break index to the next, so neighbouring
          // sub-paths share their boundary point; with breaks [3, 7] and 10 points the ranges are
          // 0..3, 3..7 and 7..9.
          int start = (i == 0) ? 0 : breakIndices.get(i - 1);
          // The last style always runs to the final point, which assumes w() holds one more style
          // than there are break indices.
          int end = (i == styles.size() - 1) ? points.size() - 1 : breakIndices.get(i);
          // The end index is inclusive, so subList gets end + 1.
          s_2.a(
              points.subList(start, end + 1),
              renderState,
              new ArrayList<>(), // segments of sub-paths are not kept
              subPath);

          drawStrokedPath(
              canvas,
              subPath,
              model.z(),
              model.r(),
              subStyle);
        }
      }
    }

    // Draw the start and end caps.
    drawCaps(canvas, /* forStartPoint= */ true, /* forEndPoint= */ true);
    drawCaps(canvas, /* forStartPoint= */ false, /* forEndPoint= */ true);
  }

  // Draws the start cap (forStartPoint==true) or the end cap (forStartPoint==false)
  // for each segment.
  @VisibleForTesting
  private final void drawCaps(
      @NonNull Canvas canvas,
      boolean forStartPoint,
      boolean forEndPoint) {

    // Caps hang off segments, so an empty segment list means no caps at all.
    if (segments.isEmpty()) {
      // If there are no segments in the map polyline, there is nothing to draw
      return;
    }

    for (com.google.android.libraries.navigation.internal.acp.e segment : this.segments) {
      // The type is determined by the type of the corresponding end cap.
      ay cap =  forStartPoint ? this.model.u() : this.model.s();
      int type = cap.a();
      float polylineWidth = this.model.v().a();
      // Type 3 takes its size from the cap's own value instead of the style's end cap.
      if (type == 3) {
        // Cap type 3 is drawn from the cap's own data.
        s_2.a(canvas,
            cap.b,
            cap.b().floatValue(),
            forStartPoint,
            segment,
            polylineWidth);
      } else {
        // Draw the cap based on its type.
        s_2.a(
            canvas,
            type,
            /* forFirstPoint = */ forStartPoint,
            segment,
            polylineWidth, getEndCap(forStartPoint));
      }
    }
  }

  /**
   * With breaks, the first sub-style supplies the start cap and the last sub-style the end cap.
   */
  private final int getEndCap(boolean forStart) {
    if (breakIndices.isEmpty()) {
      return model.v().b();
    }
    return model.w().get(forStart ? 0 : model.w().size() -1).b();
  }

  private final void drawStrokedPath(
      Canvas canvas,
      Path path,
      PatternItem[] pattern,
      int zIndex,
      gk_2 style) {
    // A null pattern strokes a solid line; otherwise the pattern items dash the stroke.
    if (pattern == null) {
      s_2.a(
          canvas,
          path,
          style.b(),
          style.a(),
          zIndex);
    } else {
      s_2.a(
          canvas,
          path,
          pattern,
          style.b(),
          zIndex,
          style.a());
    }
  }

  // Invalidates the manager's view so the polyline is redrawn.
  @Override
  public final void a(int uxComponent) {
    this.manager.a.invalidate();
  }

  // Unregisters this renderer from the manager.
  @Override
  public final void a() {
    this.manager.b(this);
  }

  /** Tests the canvas overlay for a hit at a coordinate. */
  @Override
  public final boolean hitTest(float x, float y) {
    // Hits count only when the model's y() allows it and are checked against segments from the
    // last draw, so nothing hits before the first draw.
    if (model.y() && s_2.a(x, y, this.segments)) {
      model.x();
      return true;
    }
    return false;
  }

  @Override
  public final float getWidth() {
    return this.model.q();
  }
}
