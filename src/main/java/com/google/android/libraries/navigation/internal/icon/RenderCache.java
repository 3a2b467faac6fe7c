/*
 * Declares an icon render cache that is also a WebImageSource. Each lookup-style method takes a
 * feature or layers, a style and a location source, and returns a ListenerHost.
 */
package com.google.android.libraries.navigation.internal.icon;

import com.google.android.apps.gmm.util.webimageview.WebImageSource;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.iconrender.ListenerHost;
import com.google.android.libraries.navigation.internal.style2.IconLayerBase;

public interface RenderCache extends WebImageSource {

  ListenerHost render(dq<IconLayerBase> iconLayers, int iconId, String text, float fontSizePixels,
      int textColorArgb, int textAttributes, String style,
      ListenerHost.LocationSource locationSource);

  ListenerHost load(String feature, String style, ListenerHost.LocationSource locationSource);

  ListenerHost lookupOrCreate(String feature, String style,
      ListenerHost.LocationSource locationSource, boolean isNewClustering);

  ListenerHost lookup(String feature, String style, ListenerHost.LocationSource locationSource);

  /**
   * store takes a feature and a ListenerHost, the type the lookups return.
   */
  void store(String feature, ListenerHost entity);

  void clear();
}
