/*
 * Describes one image placed in an atlas owned by an AtlasManager: its cache and block keys, its
 * cell size, offsets, origin, page and block index, and a scale that turns the cell size into a
 * drawn width and height. release() hands the entry back to its owner. It lowers the shared
 * reference count, and when the last holder lets go it removes the cache entry, frees the block in
 * the atlas, and stores whether the atlas is now empty and how much height it uses.
 */
package app.render;

import com.google.android.libraries.navigation.internal.aae.az;

public final class AtlasEntry {
    public final int blockIndex;
    public final int cacheKey;
    public final int blockKey;
    public final AtlasManager owner;
    public final int cellHeight;
    public final int cellWidth;
    public final int pageIndex;
    public final int originX;
    public final int originY;

    /**
     * Cell size times scale; a cell height of 32 with scale 0.5 gives 16.
     */
    public final float getHeight() {
        return ((float) this.cellHeight) * this.scale;
    }

    public final float getWidth() {
        return ((float) this.cellWidth) * this.scale;
    }

    public final int offsetX;
    public final int offsetY;

    public final float scale;

    public AtlasEntry(AtlasManager owner, int cacheKey, int blockKey, int offsetX, int offsetY, int originX, int originY, int cellHeight, int cellWidth, int blockIndex, int pageIndex, float scale) {
        this.cacheKey = cacheKey;
        this.originX = originX;
        this.originY = originY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.cellHeight = cellHeight;
        this.cellWidth = cellWidth;
        this.blockIndex = blockIndex;
        this.pageIndex = pageIndex;
        this.scale = scale;
        this.owner = owner;
        this.blockKey = blockKey;
    }

    public final void release() {
        AtlasManager manager = this.owner;
        // manager.lock is held for the whole release, and manager.releaseState is locked inside
        // it, so here the two locks are always taken in that order.
        synchronized (manager.lock) {
            AtlasManager.Entry entry = (AtlasManager.Entry) manager.entries.get(this.cacheKey);
            az.a(entry);
            AtlasEntry current = entry.atlasEntry;
            az.b(current == this);
            az.b(entry.refCount >= 0);
            int refCount = entry.refCount - 1;
            entry.refCount = refCount;
            // Only the call that brings the count to zero frees anything; earlier calls just
            // decrement.
            if (refCount == 0) {
                manager.entries.remove(entry.atlasEntry.cacheKey);
                manager.atlas.freeBlock(entry.atlasEntry.blockKey);
                synchronized (manager.releaseState) {
                    AtlasManager.ReleaseState releaseState = manager.releaseState;
                    TextureAtlas textureAtlas = manager.atlas;
                    boolean z = false;
                    // The atlas counts as empty when its grid has no allocated blocks left after
                    // this free.
                    if (textureAtlas.grid.allocatedCount == 0) {
                        z = true;
                    }
                    int usedHeight = textureAtlas.usedHeight();
                    releaseState.isEmpty = z;
                    releaseState.usedHeight = usedHeight;
                    releaseState.record(this);
                }
            }
        }
    }
}
