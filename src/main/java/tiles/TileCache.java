/*
 * Declares a tile cache type that adds nothing beyond Closeable's close.
 */
package tiles;

import java.io.Closeable;

public interface TileCache extends Closeable {

}
