/*
 * Turns a segment's traffic and legend entries into a map from point index to StyleKey, and turns
 * a single StyleKey back into a bitmap handle. buildStyleMap marks where each traffic or legend
 * range starts and where it ends. getStyle then picks a handle for one key: the BitmapFactory2
 * creates a handle for a defined legend style, and otherwise the StyleResolver chooses among its
 * primary, stop-and-go and slow lookups.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.aae.Preconditions;
import com.google.android.libraries.navigation.internal.aag.ImmutableMap;
import com.google.android.libraries.navigation.internal.polyline.LegendStyle;
import com.google.android.libraries.navigation.internal.routing2.RouteProto.Legend.LegendEntry;
import com.google.android.libraries.navigation.internal.routing2.RouteProto.Legend.SegmentRange;
import com.google.android.libraries.navigation.internal.routing2.TrafficProto.TrafficData.TrafficStyleEntry;
import com.google.android.libraries.navigation.internal.routing2.TrafficProto.TrafficData.TrafficStyleEntry.TrafficStyle;
import com.google.android.libraries.navigation.internal.styledline.BitmapFactory2;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes the styling used for each segment based off their traffic data and legend entries.
 */
public final class SegmentStyler implements WidthUtil {

  /**
   * Used only for defined legend styles; traffic styles go through resolver.
   */
  private final BitmapFactory2 legendStyles;
  private final StyleResolver resolver;

  public SegmentStyler(BitmapFactory2 legendStyles, StyleResolver resolver) {
    this.legendStyles = legendStyles;
    this.resolver = resolver;
  }

  /**
   * Maps a {@link StyleKey} to a {@link BitmapHandle}. A defined legend style takes precedence over
   * the traffic style.
   *
   * @param style The style info associated with a pair of line endpoints.
   * @return A bitmap to look up a single style for this segment's endpoints.
   */
  @Override
  public final BitmapHandle getStyle(StyleKey style, boolean el, boolean lb) {
    // Both values must be non-null, or checkNotNull throws before any style is chosen.
    TrafficStyle trafficStyle =
            Preconditions.checkNotNull((TrafficStyle) style.getTraffic().b());
    LegendStyle legendStyle =
            Preconditions.checkNotNull(style.getLegendStyle());
    if (legendStyle != LegendStyle.LEGEND_STYLE_UNDEFINED) {
      return legendStyles.create(legendStyle);
    } else if (lb) {
      return el
          ? this.resolver.getPrimaryStyle(trafficStyle)
          : this.resolver.getStopAndGoStyle(trafficStyle);
    } else {
      return this.resolver.getSlowStyle(trafficStyle);
    }
  }

  @Override
  public final ImmutableMap<Integer, StyleKey> buildStyleMap(Segment segment) {
    Map<Integer, StyleKey> hashMap = new HashMap<>();
    // Each traffic entry yields two keys: its style at startIndex and UNKNOWN_STYLE where it ends.
    // For start 10 and length 5, index 10 gets the entry's style and index 15 gets UNKNOWN_STYLE.
    for (TrafficStyleEntry entry : segment.getStyleEntries()) {
      int startIndex = entry.startIndex;
      StyleKeyBuilder builder = new StyleKeyBuilder();
      // A style number outside the enum maps to UNKNOWN_STYLE instead of failing.
      TrafficStyleEntry.TrafficStyle trafficStyle =
          TrafficStyleEntry.TrafficStyle.forNumber(entry.styleNumber);
      if (trafficStyle == null) {
        trafficStyle = TrafficStyleEntry.TrafficStyle.UNKNOWN_STYLE;
      }
      StyleBuilder.put(hashMap, startIndex,
          builder.setType(Optional.c(trafficStyle)).build());
      StyleBuilder.put(hashMap, entry.startIndex + entry.length,
          new StyleKeyBuilder().setType(Optional.c(TrafficStyleEntry.TrafficStyle.UNKNOWN_STYLE)).build());
    }

    for (LegendEntry entry : segment.getLegendEntries()) {
      // Only kind 4 entries carry a segment range payload.
      if (!(entry.kind == 4)
          || ((entry.styleInfo == null
                  ? LegendEntry.LegendStyleInfo.DEFAULT_INSTANCE
                  : entry.styleInfo).presenceBits & 1) == 0) {
        continue;
      }
      // Past the filter, kind is always 4, so this always casts the payload and the default branch
      // is never taken.
      SegmentRange range = entry.kind == 4
              ? (SegmentRange) entry.payload
              : SegmentRange.DEFAULT_INSTANCE;
      LegendStyle style = resolver.resolveLegendStyle(entry);
      // Legend ranges are written after all traffic entries. Each is closed at start plus length
      // with LEGEND_STYLE_UNDEFINED, which getStyle routes to the resolver instead of the factory.
      StyleBuilder.put(hashMap, range.startIndex,
              new StyleKeyBuilder().setLegendStyle(style).build());
      StyleBuilder.put(
              hashMap,
              range.startIndex + range.length,
              new StyleKeyBuilder()
                      .setLegendStyle(LegendStyle.LEGEND_STYLE_UNDEFINED)
                      .build());
    }
    // An immutable copy is returned, so the working hashMap does not escape.
    return ImmutableMap.copyOf(hashMap);
  }
}
