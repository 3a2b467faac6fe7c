/*
 * Adapts a label filter and a TileRequestBuilder into a ShapeResult. matches delegates to the
 * filter. render points the single shared TileStyleQuery at the label and the floored zoom, reads
 * the map type while holding the resolver's lock, and asks the builder for a renderable.
 * getDefault passes through to the builder, and getStyleDef returns the optional style definition.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.navigation.internal.labels2.LabelFeature;
import com.google.android.libraries.navigation.internal.polyline.Annotation2;
import com.google.android.libraries.navigation.internal.styling.StyleCache;
import com.google.android.libraries.navigation.internal.styledline.Pair2;
import com.google.android.libraries.navigation.internal.styledline.ShapeResult;

final class ZoomedTileProvider implements ShapeResult {
   private final SpotlightPinRequestFactory resolver;
   private final TileStyleQuery styleQuery;
   private final com.google.android.libraries.navigation.internal.aae.ay<LabelFeature> filter;
   private final TileRequestBuilder fallback;
   private final Annotation2 styleDef;

   public ZoomedTileProvider(SpotlightPinRequestFactory resolver, com.google.android.libraries.navigation.internal.aae.ay filter, TileRequestBuilder fallback) {
      // Leaves the style definition null.
      this(resolver, filter, fallback, null);
   }

   @Override
   public final Pair2 render(LabelFeature label, float zoom) {
      // Floors the fractional zoom, so 14.7 gives 14 and -0.5 gives -1.
      this.styleQuery.setTile(label, (int)Math.floor((double)zoom));
      StyleCache.Entry mapType;
      // Reads the map type under the resolver's monitor, so the read holds the same lock as other
      // code that synchronizes on that object.
      synchronized (this.resolver) {
         mapType = SpotlightPinRequestFactory.getMapType(this.resolver);
      }

      return this.fallback.getRenderable(label, this.styleQuery, mapType);
   }

   public ZoomedTileProvider(SpotlightPinRequestFactory resolver, com.google.android.libraries.navigation.internal.aae.ay filter, TileRequestBuilder fallback, Annotation2 styleDef) {
      this.resolver = resolver;
      this.styleQuery = new TileStyleQuery(resolver, 0);
      this.filter = filter;
      this.fallback = fallback;
      this.styleDef = styleDef;
   }

   @Override
   public final Pair2 getDefault() {
      // Returns the builder's request without consulting any label or zoom.
      return this.fallback.buildRequest();
   }

   @Override
   public final boolean matches(LabelFeature label) {
      return this.filter.a(label);
   }

   @Override
   public final Annotation2 getStyleDef() {
      return this.styleDef;
   }
}
