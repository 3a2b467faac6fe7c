package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.polyline.LegendStyle;
import com.google.android.libraries.navigation.internal.routing2.RouteProto.Legend.LegendEntry;
import com.google.android.libraries.navigation.internal.routing2.TrafficProto.TrafficData.TrafficStyleEntry.TrafficStyle;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

/**
 * StyleResolver converts traffic styles and legend entries from routing to concrete styles.
 */
public interface StyleResolver extends StyleBase {

  /** Returns style (BitmapHandle) based on traffic style. */
  public BitmapHandle getPrimaryStyle(TrafficStyle style);

  /**
   * Stop-and-go and slow counterparts of getPrimaryStyle. Each maps one traffic style to a single
   * style handle.
   */
  public BitmapHandle getStopAndGoStyle(TrafficStyle style);

  public BitmapHandle getSlowStyle(TrafficStyle style);

  /** Resolves the legend style of a legend entry. */
  public LegendStyle resolveLegendStyle(LegendEntry entry);
}
