/*
 * Holds a list of atlas entries, which may contain nulls, and records the largest scaled width and
 * height among them. get returns null for an out-of-range index, and release calls release on each
 * non-null entry.
 */
package app.render;

import java.util.List;

public final class TileSet {
    /**
     * Both stay 0 when the list is empty or holds only nulls.
     */
    public float maxHeight = 0.0f;
    public float maxWidth = 0.0f;
    public final List<AtlasEntry> entries;

    public TileSet(List<AtlasEntry> entries) {
        this.entries = entries;
        for (AtlasEntry atlasEntry : entries) {
            if (atlasEntry != null) {
                this.maxHeight = Math.max(this.maxHeight, atlasEntry.getHeight());
                this.maxWidth = Math.max(this.maxWidth, atlasEntry.getWidth());
            }
        }
    }

    public final AtlasEntry get(int index) {
        if (index < 0 || index >= this.entries.size()) {
            return null;
        }
        return this.entries.get(index);
    }

    public final void release() {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            if (this.entries.get(i) != null) {
                this.entries.get(i).release();
            }
        }
    }

    public final int size() {
        return this.entries.size();
    }
}
