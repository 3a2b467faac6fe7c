/*
 * Contract a StrokeShaderBuilder relies on to create vertex buffers for its stroke paths, report
 * the overall bounds, learn about newly added strokes and supply the width used for the sink
 * scale.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.shading.p_2;
import com.google.android.libraries.navigation.internal.lines.h_2;

import app.render.VertexBuffer;

import render.stroke.ScreenMetrics;
import render.stroke.StrokeSink;

import java.util.List;

public interface StrokeHost {
  /**
   * The width and cap-width arrays are passed as single-element arrays; the boolean selects
   * point-sprite rather than line geometry.
   */
  VertexBuffer createDrawCall(List<h_2.c_2> strokes, boolean pointSprites, float[] edgeWidth,
                              float[] startCapWidth, float[] endCapWidth, float height, ScreenMetrics metrics,
                              p_2 pattern, StrokeSink sink);

  z_2 getBounds();

  void onStrokeAdded(h_2.c_2 stroke);

  /**
   * A result of zero makes the builder fall back to a fixed sink scale instead of dividing.
   */
  float getStrokeWidth();
}
