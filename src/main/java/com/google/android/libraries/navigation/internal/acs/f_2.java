/*
 * Adapts a TileProvider to the bp_2 interface: it reports the name it was given and fetches tile
 * bytes by x, y and zoom. Provider failures and missing tiles become null, and the provider's
 * no-tile marker becomes an empty array.
 */
package com.google.android.libraries.navigation.internal.acs;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.Tile;
import com.google.android.libraries.navigation.internal.styledline.bp_2;

import app.map.parcel.TileProvider;

import java.util.Locale;

final class f_2 implements bp_2 {
   private final String a;
   private final TileProvider b;

   @Override
   public final String a() {
      return this.a;
   }

   @Override
   @Nullable
   public final byte[] a(int x, int y, int zoom) {
      Tile tile;
      try {
         // A RuntimeException from the provider is logged with the tile's coordinates and is then
         // handled the same way as a missing tile.
         tile = this.b.getTile(x, y, zoom);
      } catch (RuntimeException exception) {
         com.google.android.libraries.navigation.internal.ack.n_2.a(
                 String.format(Locale.US, "Failed to get tile (%d, %d, %d) from TileProvider", x, y, zoom),
                 exception);
         tile = null;
      }
      if (tile == null) {
         // A null result, whether returned by the provider or caused by an exception, is passed on
         // as null.
         return null;
      } else {
         Tile noTile = TileProvider.EMPTY;
         // The provider's no-tile marker is passed on as an empty array.
         return tile.width == noTile.width && tile.height == noTile.height && tile.data == noTile.data ? new byte[0] : tile.data;
      }
   }

   public f_2(String tileName, TileProvider tileProvider) {
      this.a = tileName;
      this.b = tileProvider;
   }
}
