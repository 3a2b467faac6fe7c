/*
 * Produces render layers and style ranges for a route segment, colouring it by vertex breaks and
 * traffic entries. buildStyleRanges first gives the default style to every index. Each vertex
 * break then recolours the shared styleSource, and the resulting style is assigned up to the next
 * break; traffic entries are applied last. createPolylines instead gathers points, break indices
 * and styles and passes them to the LayerBuilder with rounded-out caps and bevel joins. Vertex
 * breaks change styleSource in place, so the style read after a break depends on every break
 * applied before it.
 */
package com.google.android.libraries.navigation.internal.route2;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aag.FluentIterable;
import com.google.android.libraries.navigation.internal.aag.ImmutableList;
import com.google.android.libraries.navigation.internal.aag.Iterables;
import com.google.android.libraries.navigation.internal.aag.Range;
import com.google.android.libraries.navigation.internal.aag.RangeMap;
import com.google.android.libraries.navigation.internal.aag.TreeRangeMap;
import com.google.android.libraries.navigation.internal.abe.Ints;
import com.google.android.libraries.navigation.internal.labels.LayerBuilder;
import com.google.android.libraries.navigation.internal.polyline.StrokeAttributes;
import com.google.android.libraries.navigation.internal.polyline.StrokeStyle2;
import com.google.android.libraries.navigation.internal.routing2.TrafficProto.TrafficData.TrafficStyleEntry;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;
import com.google.android.libraries.navigation.internal.styledline.LayerSet;

import java.util.ArrayList;
import java.util.List;

/** Renders a polyline with vertex break and traffic styling. */
public final class StyledPolylineGenerator extends PolylineGenerator {
  /**
   * Shared empty result, so an empty step list allocates no array.
   */
  private static final int[] NO_VERTEX_BREAKS = new int[] {};

  /**
   * Mutable: applyVertexBreak changes its current colour and getStyle reads it, and these changes
   * are not undone after a call.
   */
  private final StyleSource styleSource;
  private final LayerBuilder styleBuilder;

  public StyledPolylineGenerator(
      StyleSource styleSource, LayerBuilder styleBuilder) {
    this.styleSource = styleSource;
    this.styleBuilder = styleBuilder;
  }

  @ColorInt
  private static int darken(@ColorInt int color) {
    // The first constant scales HSL saturation, and the second is the lightness target that the
    // colour moves halfway toward. For lightness 0.5 and saturation 0.8, the result has lightness
    // 0.75 and saturation 0.32, with hue and alpha kept.
    final float constants[] = {0.4f, 1.0f};
    // A colour of 0 is replaced by an opaque blue so there is a colour to adjust; the alpha read
    // next is then 255.
    if (color == 0) color = Color.rgb(69, 151, 255);
    float[] rgb = new float[3];
    int alpha = Color.alpha(color);
    ColorUtils.colorToHSL(color, rgb);
    rgb[1] = rgb[1] * constants[0];
    rgb[2] = (constants[1] + rgb[2]) / 2;
    return ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(rgb), alpha);
  }

  private static int[] getVertexBreakIndices(List<SegmentStep> polylineList) {
    if (polylineList.isEmpty()) return NO_VERTEX_BREAKS;
    // The first step is skipped, so n steps give n-1 indices; steps with indices 0, 4 and 9 give
    // {4, 9}.
    int[] result = new int[polylineList.size() - 1];
    for (int i = 1; i < polylineList.size(); ++i)
      result[i - 1] = polylineList.get(i).getIndex();
    return result;
  }

  private ImmutableList<StyleRange> buildStyleRanges(Segment segment) {
    List<Integer> indices = toIndices(segment.getPoints());
    RangeMap<Integer, BitmapHandle> rangeMap = new TreeRangeMap<>();
    // The default style covers every index first, so places that no break or traffic entry reaches
    // keep the default.
    rangeMap.a(Range.b(0, Integer.MAX_VALUE), styleSource.defaultStyle);

    for (int i = 0; i < segment.getVertexBreaks().size(); ++i) {
      // applyVertexBreak must run before getStyle so that this break's range gets this break's
      // colour.
      applyVertexBreak(segment.getVertexBreaks().get(i));
      if (i == segment.getVertexBreaks().size() - 1) {
        // The last break's range runs to the last entry of indices, and each earlier break's range
        // ends at the next break's position. Break indices are looked up through indices, while
        // the traffic entries below use startIndex directly.
        rangeMap.b(
            Range.b(indices.get(segment.getVertexBreaks().get(i).getIndex()),
                Iterables.getLast(indices)), styleSource.getStyle());
      } else {
        rangeMap.b(
            Range.b(indices.get(segment.getVertexBreaks().get(i).getIndex()),
                indices.get(segment.getVertexBreaks().get(i + 1).getIndex())),
            styleSource.getStyle());
      }
    }
    // Traffic entries are applied only after every vertex break has been processed.
    for (TrafficStyleEntry entry : segment.getStyleEntries())
      rangeMap.b(Range.b(entry.startIndex, entry.startIndex + entry.length),
          styleSource.trafficStyle);

    return ImmutableList.copyOf(FluentIterable.from(rangeMap.a().entrySet())
        .transform(entry -> new StyleRange(entry.getValue(), entry.getKey().a.a()))
        .toList());
  }

  @Override
  public final List createStyledPolylines(Segment segment, boolean smooth, boolean inFocus) {
    // Ignores smooth and inFocus and returns the style ranges as a raw list.
    return buildStyleRanges(segment);
  }

  @Override
  public final List<LayerSet> createPolylines(Segment segment, boolean smooth) {
    List<LatLng2> latlngList = new ArrayList<>();
    List<BitmapHandle> styleList = new ArrayList<>();
    List<Integer> vertexBreakList = new ArrayList<>();
    // An unsmoothed segment and a segment without vertex breaks both take the plain path with a
    // single default style, and each case logs its reason.
    if (!smooth) {
      com.google.android.libraries.navigation.internal.util.Diagnostics.log(
          "generateStyledPolyline called with an unselected line");
      collectSegmentData(segment, latlngList, vertexBreakList, styleList);
    } else if (segment.getVertexBreaks().isEmpty()) {
      com.google.android.libraries.navigation.internal.util.Diagnostics.log(
          "polyline.getVertexBreaks() is empty");
      collectSegmentData(segment, latlngList, vertexBreakList, styleList);
    } else {
      // Only a smoothed segment that has vertex breaks gets per-break styles.
      collectStyledSegmentData(segment, true, latlngList, vertexBreakList, styleList);
    }

    // The two zeros are passed through unchanged; both ends use rounded-out caps, and joins are
    // bevelled.
    return styleBuilder.build(
        latlngList,
        Ints.toArray(vertexBreakList),
        styleList,
        0,
        0,
        StrokeStyle2.Cap2.CAP_ROUNDED_OUT,
        StrokeStyle2.Cap2.CAP_ROUNDED_OUT,
        StrokeAttributes.BEVEL,
        segment.getMetadata());
  }

  private void applyVertexBreak(SegmentStep step) {
    // A non-default step gets a darkened copy of its colour. A default step with colour 0 resets
    // the source's style, and any other default step uses its colour as it is.
    if (!step.isDefault()) {
      int darkenedColor = darken(step.getColor());
      styleSource.setStyleColor(darkenedColor);
      return;
    }
    if (step.getColor() == 0) {
      styleSource.resetStyle();
      return;
    }
    styleSource.setStyleColor(step.getColor());
  }

  private void collectSegmentData(
      Segment segment,
      List<LatLng2> latlngList,
      List<Integer> vertexBreakList,
      List<BitmapHandle> styleList) {
    // Exactly one style is added for the whole line, however many vertex breaks the segment has.
    styleList.add(styleSource.defaultStyle);
    latlngList.addAll(segment.getPoints());
    vertexBreakList.addAll(Ints.asList(getVertexBreakIndices(segment.getVertexBreaks())));
  }
}
