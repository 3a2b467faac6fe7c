/*
 * Supplies a Tile for a given x, y and zoom; EMPTY has -1 sizes and null data.
 */
package app.map.parcel;

import com.google.android.gms.maps.model.Tile;

public interface TileProvider {
    public static final Tile EMPTY = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
