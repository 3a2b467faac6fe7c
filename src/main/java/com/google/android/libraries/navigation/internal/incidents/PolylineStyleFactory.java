package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.geo.mapcore.renderer.OverlayRenderType;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.polyline.PolylineDetails;
import com.google.android.libraries.navigation.internal.polyline.PolylineStyleSet;
import com.google.android.libraries.navigation.internal.polyline.Segment;
import com.google.android.libraries.navigation.internal.polyline.StrokeRenderingType;
import com.google.android.libraries.navigation.internal.polyline.StrokeSegment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Builds polyline style sets from stroke widths, colors and zoom levels.
 */
public final class PolylineStyleFactory {
  /** Zoom levels paired, by index, with the stroke width arrays below. */
  public static final int[] pixelOffsets = {0, 4, 8, 16};

  /** Stroke widths for the point-sprite icon style. */
  private static final int[] innerWidths = {12, 14, 17, 19};
  /** Primary stroke widths for the default style. */
  private static final int[] outerWidths = {2, 3, 5, 8};
  /** Border stroke widths for the default style. */
  private static final int[] middleWidths = {3, 5, 7, 10};

  /** Scenery stroke widths for the default style. */
  private static final int[] zeroWidths = {0, 0, 0, 0};

  /** An empty pattern. */
  private static final ImmutableList<Integer> emptyIntegers = ImmutableList.of();

  /**
   * Returns a polyline style set with one stroke segment per zoom level. Each holds a scenery,
   * a border and a primary segment, then an icon segment, or an empty one if there is no icon.
   * Segment widths are eight times the stroke widths.
   *
   * @param sceneryBaseColor the color of the scenery segment.
   * @param borderColor the color of the border segment.
   * @param primaryFillColor the color of the primary segment.
   * @param pattern the pattern of the primary segment.
   * @param priority supplies the render priority of each detail.
   * @param innerIcon the icon drawn over the primary segment, or null.
   * @param primaryWidthMultiplier the scale of the primary widths.
   * @param baseStrokeMultiplier the scale of the border widths.
   * @param primaryWidths the primary stroke widths.
   * @param borderWidths the border stroke widths.
   * @param sceneryWidths the scenery stroke widths.
   * @param offsets the zoom levels paired with the widths.
   */
  public static PolylineStyleSet createStyle(
          int sceneryBaseColor, int borderColor, int primaryFillColor, List<Integer> pattern,
          OverlayRenderType priority, String innerIcon, float primaryWidthMultiplier,
          float baseStrokeMultiplier, int[] primaryWidths, int[] borderWidths,
          int[] sceneryWidths, int[] offsets) {
    // Widths are paired with zoom levels by index, so every width array must match offsets in
    // length.
    Checks.checkArgument(primaryWidths.length == offsets.length);
    Checks.checkArgument(borderWidths.length == offsets.length);
    Checks.checkArgument(sceneryWidths.length == offsets.length);

    List<StrokeWidthZoomLevel> primaryStrokes = zipStrokeWidths(
        primaryWidths, primaryWidthMultiplier, offsets);
    List<StrokeWidthZoomLevel> borderStrokes = zipStrokeWidths(
        borderWidths, baseStrokeMultiplier, offsets);
    List<StrokeWidthZoomLevel> sceneryStrokes = zipStrokeWidths(
        sceneryWidths, 1f, offsets);
    // Equal input lengths give equal output lengths, so these hold once the argument checks pass.
    Checks.checkState(primaryStrokes.size() == borderStrokes.size());
    Checks.checkState(primaryStrokes.size() == sceneryStrokes.size());

    PolylineStyleSet.Builder builder =
        (PolylineStyleSet.Builder) PolylineStyleSet.defaultInstance.createBuilder();
    for (int i = 0; i < primaryStrokes.size(); ++i) {
      StrokeWidthZoomLevel primary = primaryStrokes.get(i);
      StrokeWidthZoomLevel border = borderStrokes.get(i);
      StrokeWidthZoomLevel scenery = sceneryStrokes.get(i);
      // All three lists take their zoom levels from the same offsets, so these always hold.
      Checks.checkState(primary.zoom() == border.zoom());
      Checks.checkState(primary.zoom() == scenery.zoom());

      PolylineDetails.Builder detailBuilder =
          (PolylineDetails.Builder) PolylineDetails.defaultInstance.createBuilder();

      Segment.Builder scenerySegment = (Segment.Builder) Segment.defaultInstance.createBuilder();
      // Segment widths are eight times the dp widths. For example, a primary width of 5 becomes
      // 40, and a scenery width of 0 stays 0.
      int sceneryWidth = scenery.strokeWidthDp() * 8;
      // copyOnWrite gives the builder its own mutable message before its fields are written
      // directly. Each write below repeats the check.
      if (!scenerySegment.instance.isMutable()) {
        scenerySegment.copyOnWrite();
      }
      Segment segment = (Segment) scenerySegment.instance;
      // Each field write is paired with its presence bit in bitField0: 8 for width and 1 for
      // color.
      segment.bitField0 |= 8;
      segment.width = sceneryWidth;
      if (!scenerySegment.instance.isMutable()) {
        scenerySegment.copyOnWrite();
      }
      segment = (Segment) scenerySegment.instance;
      segment.bitField0 |= 1;
      segment.color = sceneryBaseColor;
      // The order of the addSegments calls fixes the segment order in each detail: scenery,
      // border, primary, then icon or empty.
      detailBuilder = detailBuilder.addSegments(scenerySegment);

      Segment.Builder borderSegment = (Segment.Builder) Segment.defaultInstance.createBuilder();
      int borderWidth = border.strokeWidthDp() * 8;
      if (!borderSegment.instance.isMutable()) {
        borderSegment.copyOnWrite();
      }
      segment = (Segment) borderSegment.instance;
      segment.bitField0 |= 8;
      segment.width = borderWidth;
      if (!borderSegment.instance.isMutable()) {
        borderSegment.copyOnWrite();
      }
      segment = (Segment) borderSegment.instance;
      segment.bitField0 |= 1;
      segment.color = borderColor;
      detailBuilder = detailBuilder.addSegments(borderSegment);

      Segment.Builder primarySegment = (Segment.Builder) Segment.defaultInstance.createBuilder();
      int primaryWidth = primary.strokeWidthDp() * 8;
      if (!primarySegment.instance.isMutable()) {
        primarySegment.copyOnWrite();
      }
      segment = (Segment) primarySegment.instance;
      segment.bitField0 |= 8;
      segment.width = primaryWidth;
      if (!primarySegment.instance.isMutable()) {
        primarySegment.copyOnWrite();
      }
      segment = (Segment) primarySegment.instance;
      segment.bitField0 |= 1;
      segment.color = primaryFillColor;
      // Only the primary segment gets the pattern. An empty pattern adds nothing.
      detailBuilder = detailBuilder.addSegments(primarySegment.addAllPattern(pattern));

      int renderPriority = priority.factory;
      if (!detailBuilder.instance.isMutable()) {
        detailBuilder.copyOnWrite();
      }
      PolylineDetails details = (PolylineDetails) detailBuilder.instance;
      // Bit 4 marks renderPriority as set.
      details.bitField0 |= 4;
      details.renderPriority = renderPriority;

      if (innerIcon != null) {
        Segment.Builder iconSegment = (Segment.Builder) Segment.defaultInstance.createBuilder();
        // The icon segment takes the primary width and sets no color.
        int iconWidth = primary.strokeWidthDp() * 8;
        if (!iconSegment.instance.isMutable()) {
          iconSegment.copyOnWrite();
        }
        segment = (Segment) iconSegment.instance;
        segment.bitField0 |= 8;
        segment.width = iconWidth;
        if (!iconSegment.instance.isMutable()) {
          iconSegment.copyOnWrite();
        }
        segment = (Segment) iconSegment.instance;
        // Bit 0x40 marks markerId as set.
        segment.bitField0 |= 0x40;
        segment.markerId = innerIcon;
        detailBuilder.addSegments(iconSegment);
      } else {
        // Without an icon, a zero-width, zero-color segment takes its place.
        Segment.Builder emptySegment = (Segment.Builder) Segment.defaultInstance.createBuilder();
        if (!emptySegment.instance.isMutable()) {
          emptySegment.copyOnWrite();
        }
        segment = (Segment) emptySegment.instance;
        segment.bitField0 |= 8;
        segment.width = 0;
        if (!emptySegment.instance.isMutable()) {
          emptySegment.copyOnWrite();
        }
        segment = (Segment) emptySegment.instance;
        segment.bitField0 |= 1;
        segment.color = 0;
        // With this segment, every detail holds four segments whether or not there is an icon.
        detailBuilder.addSegments(emptySegment);
      }

      StrokeSegment.Builder strokeSegment =
          (StrokeSegment.Builder) StrokeSegment.defaultInstance.createBuilder();
      int zoom = primary.zoom();
      if (!strokeSegment.instance.isMutable()) {
        strokeSegment.copyOnWrite();
      }
      StrokeSegment stroke = (StrokeSegment) strokeSegment.instance;
      // Bit 1 marks zoomLevel as set and bit 8 marks details as set.
      stroke.bitField0 |= 1;
      stroke.zoomLevel = zoom;
      if (!strokeSegment.instance.isMutable()) {
        strokeSegment.copyOnWrite();
      }
      stroke = (StrokeSegment) strokeSegment.instance;
      // The details are built only after all segments and the priority are in place.
      PolylineDetails builtDetails = (PolylineDetails) detailBuilder.build();
      Objects.requireNonNull(builtDetails);
      stroke.details = builtDetails;
      stroke.bitField0 |= 8;
      builder.addStrokeSegment(strokeSegment);
    }
    return (PolylineStyleSet) builder.build();
  }

  /**
   * Returns a point-sprite style that draws the given icon, with the icon widths and spacing
   * divided by scaleDivisor.
   */
  public static PolylineStyleSet createIconStyle(
          String iconName, OverlayRenderType priority, int scaleDivisor) {
    // The widths and zoom levels here are fixed, and the same icon and priority apply at every
    // level.
    List<StrokeWidthZoomLevel> strokes = zipStrokeWidths(innerWidths, 1f, pixelOffsets);
    PolylineStyleSet.Builder builder =
        (PolylineStyleSet.Builder) PolylineStyleSet.defaultInstance.createBuilder();
    for (StrokeWidthZoomLevel strokeWidth : strokes) {
      PolylineDetails.Builder detailBuilder =
          (PolylineDetails.Builder) PolylineDetails.defaultInstance.createBuilder();
      int renderingType = StrokeRenderingType.STROKE_RENDERING_WITH_POINT_SPRITES.number;
      if (!detailBuilder.instance.isMutable()) {
        detailBuilder.copyOnWrite();
      }
      PolylineDetails details = (PolylineDetails) detailBuilder.instance;
      // Bit 0x400 marks strokeRenderingType as set.
      details.bitField0 |= 0x400;
      details.strokeRenderingType = renderingType;

      Segment.Builder iconSegment = (Segment.Builder) Segment.defaultInstance.createBuilder();
      // The multiplication comes before the integer division. For example, 17 * 8 / 3 = 136 / 3 =
      // 45. A scaleDivisor of 0 throws ArithmeticException.
      int iconWidth = strokeWidth.strokeWidthDp() * 8 / scaleDivisor;
      if (!iconSegment.instance.isMutable()) {
        iconSegment.copyOnWrite();
      }
      Segment segment = (Segment) iconSegment.instance;
      segment.bitField0 |= 8;
      segment.width = iconWidth;
      // Divisor 2 gives 8 and divisor 3 gives 5. Any divisor above 16 gives 0.
      int spacing = 16 / scaleDivisor;
      if (!iconSegment.instance.isMutable()) {
        iconSegment.copyOnWrite();
      }
      segment = (Segment) iconSegment.instance;
      // Bit 0x100 marks spacing as set.
      segment.bitField0 |= 0x100;
      segment.spacing = spacing;
      if (!iconSegment.instance.isMutable()) {
        iconSegment.copyOnWrite();
      }
      segment = (Segment) iconSegment.instance;
      // A null iconName throws here, at the first zoom level.
      Objects.requireNonNull(iconName);
      segment.bitField0 |= 0x40;
      segment.markerId = iconName;

      ProtoMessage.Builder withIcon = detailBuilder.addSegments(iconSegment);
      int renderPriority = priority.factory;
      if (!withIcon.instance.isMutable()) {
        withIcon.copyOnWrite();
      }
      PolylineDetails iconDetails = (PolylineDetails) withIcon.instance;
      iconDetails.bitField0 |= 4;
      iconDetails.renderPriority = renderPriority;
      PolylineDetails builtDetails = (PolylineDetails) withIcon.build();

      StrokeSegment.Builder strokeSegment =
          (StrokeSegment.Builder) StrokeSegment.defaultInstance.createBuilder();
      int zoom = strokeWidth.zoom();
      if (!strokeSegment.instance.isMutable()) {
        strokeSegment.copyOnWrite();
      }
      StrokeSegment stroke = (StrokeSegment) strokeSegment.instance;
      stroke.bitField0 |= 1;
      stroke.zoomLevel = zoom;
      if (!strokeSegment.instance.isMutable()) {
        strokeSegment.copyOnWrite();
      }
      stroke = (StrokeSegment) strokeSegment.instance;
      Objects.requireNonNull(builtDetails);
      stroke.details = builtDetails;
      stroke.bitField0 |= 8;
      builder.addStrokeSegment(strokeSegment);
    }
    return (PolylineStyleSet) builder.build();
  }

  /**
   * Returns a polyline style set with one stroke segment per zoom level, each holding a copy of
   * every given segment builder, widened to eight times that level's stroke width.
   */
  public static PolylineStyleSet createStyleFromSegments(
          List<StrokeWidthZoomLevel> strokes, List<Segment.Builder> segments,
          OverlayRenderType priority) {
    PolylineStyleSet.Builder builder =
        (PolylineStyleSet.Builder) PolylineStyleSet.defaultInstance.createBuilder();
    // An empty strokes list gives a set with no stroke segments. An empty segments list gives
    // details holding only a render priority.
    for (StrokeWidthZoomLevel strokeWidth : strokes) {
      PolylineDetails.Builder detailBuilder =
          (PolylineDetails.Builder) PolylineDetails.defaultInstance.createBuilder();
      for (Segment.Builder segmentBuilder : segments) {
        // The caller's builders are written in place. Each zoom level overwrites their width, so
        // afterwards they hold the last level's width.
        int width = strokeWidth.strokeWidthDp() * 8;
        if (!segmentBuilder.instance.isMutable()) {
          segmentBuilder.copyOnWrite();
        }
        Segment segment = (Segment) segmentBuilder.instance;
        segment.bitField0 |= 8;
        segment.width = width;
        detailBuilder.addSegments(segmentBuilder);
      }
      int renderPriority = priority.factory;
      if (!detailBuilder.instance.isMutable()) {
        detailBuilder.copyOnWrite();
      }
      PolylineDetails details = (PolylineDetails) detailBuilder.instance;
      details.bitField0 |= 4;
      details.renderPriority = renderPriority;

      StrokeSegment.Builder strokeSegment =
          (StrokeSegment.Builder) StrokeSegment.defaultInstance.createBuilder();
      int zoom = strokeWidth.zoom();
      if (!strokeSegment.instance.isMutable()) {
        strokeSegment.copyOnWrite();
      }
      StrokeSegment stroke = (StrokeSegment) strokeSegment.instance;
      stroke.bitField0 |= 1;
      stroke.zoomLevel = zoom;
      if (!strokeSegment.instance.isMutable()) {
        strokeSegment.copyOnWrite();
      }
      stroke = (StrokeSegment) strokeSegment.instance;
      PolylineDetails builtDetails = (PolylineDetails) detailBuilder.build();
      Objects.requireNonNull(builtDetails);
      stroke.details = builtDetails;
      stroke.bitField0 |= 8;
      builder.addStrokeSegment(strokeSegment);
    }
    return (PolylineStyleSet) builder.build();
  }

  /**
   * Like createStyleWithWidths, using the default primary and border widths and zoom levels of
   * this class. The icon and multiplier arguments are not used; no icon and a multiplier of 1
   * are passed on instead.
   */
  private static PolylineStyleSet createDefaultStyle(
          int borderColor, int primaryFillColor,
          List<Integer> pattern, OverlayRenderType priority, String innerIcon, float strokeMultipler) {
    return createStyleWithWidths(borderColor, primaryFillColor, pattern,
        priority, null, 1f, outerWidths, middleWidths, pixelOffsets);
  }

  /**
   * Like createStyle, with a scenery color of 0, zero scenery widths and one multiplier for the
   * primary and border widths.
   */
  private static PolylineStyleSet createStyleWithWidths(
          int borderColor, int primaryFillColor,
          List<Integer> pattern, OverlayRenderType priority, String innerIcon, float strokeMultipler,
          int[] primaryWidths, int[] borderWidths, int[] offsets) {
    // One multiplier scales both the primary and border widths. Scenery uses zeroWidths and color
    // 0, so its segments have width 0.
    return createStyle(0, borderColor, primaryFillColor, pattern, priority,
        innerIcon, strokeMultipler, strokeMultipler, primaryWidths, borderWidths,
        zeroWidths, offsets);
  }

  /**
   * Creates a default polyline style with no pattern, no line scaling and no inner icon.
   *
   * @param borderColor the color of the border stroke.
   * @param primaryFillColor the color of the primary stroke.
   * @param priority supplies the render priority of the polyline.
   */
  public static PolylineStyleSet createSimpleStyle(int borderColor,
          int primaryFillColor, OverlayRenderType priority) {
    // Example: at zoom 8 the primary segment is 5 * 8 = 40 wide and the border is 7 * 8 = 56.
    return createDefaultStyle(borderColor, primaryFillColor, emptyIntegers, priority,
        null, 1f);
  }


  /**
   * Pairs each stroke width, scaled by strokeMultiplier and rounded, with the zoom level at the
   * same index of offsets.
   *
   * @param strokeWidth the stroke widths.
   * @param strokeMultiplier the scale applied to each width.
   * @param offsets the zoom levels.
   */
  public static List<StrokeWidthZoomLevel> zipStrokeWidths(
          int[] strokeWidth, float strokeMultiplier, int[] offsets) {
    // Lengths are checked here too, since this method is public and can be called directly.
    Checks.checkState(strokeWidth.length == offsets.length);
    ArrayList<StrokeWidthZoomLevel> result = new ArrayList<StrokeWidthZoomLevel>();
    for (int i = 0; i < strokeWidth.length; ++i) {
      // Math.round on a float rounds halves up. For example, 3 * 1.5 = 4.5 gives 5, and 5 * 1.5 =
      // 7.5 gives 8.
      result.add(StrokeWidthZoomLevel.create(
          (int) Math.round(strokeWidth[i] * strokeMultiplier), offsets[i]));
    }
    return result;
  }
}
