package com.google.android.libraries.navigation.internal.vectortile;

import com.google.android.libraries.navigation.internal.styledline.Index;

/**
 * Interface for an index cache keyed by tile.
 */
public interface IndexCache {

    Index getIndex(TileKey key);

    /**
     * No key is passed here, so lookups depend on how the implementation keys the stored index.
     */
    void putIndex(Index index);
}
