/*
 * Holds a fetched tile's response together with its request URL, cache key and zoom levels, and
 * turns it into the bytes to store. encodeTile returns the raw payload unless the response's
 * errorDetails text starts with "image/" and its metadata carries the layer info extension. In
 * that case it writes a header from the zoom of each layer entry and the current year, and puts
 * that header in front of the payload.
 */
package com.google.android.libraries.navigation.internal.tile;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.SetBuilder;
import com.google.android.libraries.navigation.internal.styling.ExportResponse;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.paint.LayerEntry;
import com.google.android.libraries.navigation.internal.paint.TileLayerInfo;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.messages.EmptyMessage;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.style2.MapTileInfoCodec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class TileResult {
   public final ExportResponse tileInfo;
   public final ExportResponse.Status2 tileStyle;
   public final String requestUrl;
   public final String cacheKey;
   public final ImmutableList<Integer> zoomLevels;
   private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/te/u");

   public TileResult(ExportResponse tileInfo, ExportResponse.Status2 tileStyle, String requestUrl, String cacheKey, ImmutableList<Integer> zoomLevels) {
      this.tileInfo = tileInfo;
      this.tileStyle = tileStyle;
      this.requestUrl = requestUrl;
      this.cacheKey = cacheKey;
      this.zoomLevels = zoomLevels;
   }

   // Image tiles carrying layer info get an encoded info header in front of the payload.
   public byte[] encodeTile(FieldSpec pageIndex) {
      // Only responses whose errorDetails text begins with "image/" can get a header; all others
      // return the bare payload.
      if (!this.tileInfo.errorDetails.startsWith("image/")) {
         return this.tileInfo.payload.toByteArray();
      } else {
         // Missing metadata is replaced by the empty default message, so the extension check still
         // runs and finds nothing.
         ProtoMessage.Fields metadata = this.tileInfo.metadata == null ? EmptyMessage.DEFAULT_INSTANCE : this.tileInfo.metadata;
         ProtoMessage.ProtoExtension<EmptyMessage, TileLayerInfo> extension = TileLayerInfo.extension;
         ProtoMessage.ProtoExtension key = ProtoMessage.keyOf(extension);
         metadata.initExtension(key);
         // Without the layer info extension there is nothing to put in a header, so the payload is
         // returned unchanged.
         if (!metadata.extensions.has(key.descriptor)) {
            return this.tileInfo.payload.toByteArray();
         } else {
            ProtoMessage.Fields layerMetadata = this.tileInfo.metadata == null ? EmptyMessage.DEFAULT_INSTANCE : this.tileInfo.metadata;
            ProtoMessage.ProtoExtension layerKey = ProtoMessage.keyOf(extension);
            layerMetadata.initExtension(layerKey);
            Object value = layerMetadata.extensions.get(layerKey.descriptor);
            // An absent value falls back to the extension's default value rather than null.
            TileLayerInfo tileLayerInfo = (TileLayerInfo)(value == null ? layerKey.defaultValue : layerKey.fromFieldValue(value));
            List<LayerEntry> layers = tileLayerInfo.entries;
            int size = layers.size();
            SetBuilder<Integer> zoomSetBuilder = new SetBuilder();

            // Collects the zoom of every layer entry into the set written into the header.
            for(int i = 0; i < size; ++i) {
               zoomSetBuilder.add(layers.get(i).zoom);
            }

            // Calendar field 1 is YEAR, so this is the current year in the default time zone,
            // written into the header.
            int year = Calendar.getInstance().get(1);
            ByteArrayOutputStream mapTileStream = new ByteArrayOutputStream();

            try {
               // Satellite tiles write the zooms as the second list with the first empty; every
               // other type writes them as the first list.
               if (pageIndex == FieldSpec.GMM_SATELLITE) {
                  MapTileInfoCodec.writeInfo(ImmutableList.of(), zoomSetBuilder.build(), year, new DataOutputStream(mapTileStream));
               } else {
                  MapTileInfoCodec.writeInfo(zoomSetBuilder.build(), ImmutableList.of(), year, new DataOutputStream(mapTileStream));
               }
            } catch (IOException e) {
               // If writing the header fails, the tile falls back to the bare payload with no
               // header.
               return this.tileInfo.payload.toByteArray();
            }

            // The result is the header followed by the payload: for example a 12-byte header and a
            // 1000-byte payload give 1012 bytes, with the payload starting at index 12.
            byte[] result = new byte[mapTileStream.size() + this.tileInfo.payload.length()];
            System.arraycopy(mapTileStream.toByteArray(), 0, result, 0, mapTileStream.size());
            System.arraycopy(this.tileInfo.payload.toByteArray(), 0, result, mapTileStream.size(), this.tileInfo.payload.length());
            return result;
         }
      }
   }
}
