/*
 * Packs rectangular blocks into a grid of fixed-size cells backed by a BlockGrid. allocateBlock
 * rounds a pixel size up to whole cells and asks the grid for room; if there is none, it grows the
 * grid by one height step, up to a height cap, and tries once more. Block ids index the grid's
 * record array, which getBlockX and getBlockY turn back into pixel positions. freeBlock clears the
 * block's cells, returns its record, and moves the shelf holding its row between the full, partial
 * and free states.
 */
package app.render;

import com.google.android.libraries.navigation.internal.aae.az;

import java.util.Objects;

public final class TextureAtlas {
    public final int cellWidth;
    public int maxHeight;
    public final int maxWidth;
    public final int cellHeight;
    public final int heightStep;
    public final BlockGrid grid;

    static {
        com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/geo/mapcore/renderer/es");
    }

    public TextureAtlas(int width, int initialHeight, int cellWidth, int cellHeight) {
        az.a(cellWidth > 0);
        az.a(cellHeight > 0);
        // Grid size is the floor of pixels over cell size, so 1000 pixels with 64-pixel cells
        // gives 15 columns, and the leftover pixels go unused.
        this.grid = new BlockGrid((int) Math.floor(((double) width) / cellWidth), (int) Math.floor(((double) initialHeight) / cellHeight));
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.maxWidth = width;
        // Height grows in 256-pixel steps up to 2048, whatever initialHeight was passed.
        this.heightStep = 256;
        this.maxHeight = 2048;
    }

    public final int allocateBlock(int width, int height) {
        com.google.android.libraries.navigation.internal.ld.e trace = com.google.android.libraries.navigation.internal.ld.d.a("TextureAtlas2Impl.allocateBlock");
        try {
            // A non-positive or too-wide width, or a non-positive height, returns -1 without
            // touching the grid.
            if (width > 0) {
                if (width <= this.maxWidth) {
                    if (height <= 0) {
                        return -1;
                    }
                    // With 32x32 cells, a 100x40 request needs ceil(3.125)=4 by ceil(1.25)=2
                    // cells.
                    int cellsX = (int) Math.ceil(((double) width) / this.cellWidth);
                    int cellsY = (int) Math.ceil(((double) height) / this.cellHeight);
                    int block = this.grid.allocate(cellsX, cellsY);
                    if (block != -1) {
                        return block;
                    }
                    // Grow the grid by one height step and try again.
                    int grownHeight = usedHeight() + this.heightStep;
                    if (grownHeight <= this.maxHeight) {
                        // With 32-pixel cells and 10 rows, usedHeight is 512 and the grown height
                        // is 768, which gives 24 rows, so 14 rows are added.
                        int grownRows = (int) Math.floor(((double) grownHeight) / this.cellHeight);
                        BlockGrid grid = this.grid;
                        grid.addRows(grownRows - grid.rows);
                        return this.grid.allocate(cellsX, cellsY);
                    }
                    // Past the cap the allocation fails with -1 and the grid keeps its size.
                    return -1;
                }
            }
            return -1;
        } finally {
            if (trace != null) {
                trace.close();
            }
        }
    }

    public final int getBlockX(int block) {
        az.b(block >= 0);
        BlockGrid grid = this.grid;
        Objects.requireNonNull(grid);
        // Element 2 of the block's record is its cell x; multiplying by cellWidth gives pixels.
        return StrideArrays.readElement(2, grid.records, block) * this.cellWidth;
    }

    public final int usedHeight() {
        int step = this.heightStep;
        // Rows times cell height, rounded up to a multiple of heightStep; 9 rows of 32 pixels is
        // 288, which is reported as 512.
        return ((int) Math.ceil(((double) (this.grid.rows * this.cellHeight)) / step)) * step;
    }

    public final int getBlockY(int block) {
        az.b(block >= 0);
        BlockGrid grid = this.grid;
        Objects.requireNonNull(grid);
        return StrideArrays.readElement(3, grid.records, block) * this.cellHeight;
    }

    public final boolean freeBlock(int block) {
        // A negative id returns false; any other id returns true once it is freed.
        if (block < 0) {
            return false;
        }
        BlockGrid grid = this.grid;
        Objects.requireNonNull(grid);
        az.b(block >= 0);
        az.b(block < grid.blockCapacity());
        az.b(block >= 0);
        az.b(block < grid.blockCapacity());
        // Elements 2 to 5 of the record hold the block's cell x, row, width and height.
        int x = StrideArrays.readElement(2, grid.records, block);
        int row = StrideArrays.readElement(3, grid.records, block);
        int width = StrideArrays.readElement(4, grid.records, block);
        int height = StrideArrays.readElement(5, grid.records, block);
        int shelf = grid.shelfOfRow[row];
        az.b(shelf >= 0);
        az.b(shelf < grid.shelfCount());
        // Occupancy is one bit per cell in row-major order, so the block's span in its row starts
        // at row * columns + x.
        int start = (row * grid.columns) + x;
        grid.occupied.clear(start, start + width);
        grid.releaseRecord(block);
        int used = grid.usedCells(shelf);
        int remaining = used - width;
        grid.setUsedCells(shelf, remaining);
        grid.updateFreeSpan(shelf, grid.columns);
        if (used == grid.columns) {
            // The shelf was full, so it is not linked into the partial list yet.
            az.b(shelf >= 0);
            az.b(shelf < grid.shelfCount());
            az.b(grid.previous(shelf) != -1 || grid.partialHead == shelf);
            int previous = grid.previous(shelf);
            int next = grid.next(shelf);
            if (shelf == grid.partialHead) {
                grid.partialHead = next;
            }
            if (previous != -1) {
                grid.setNext(previous, next);
            }
            if (next != -1) {
                grid.setPrevious(next, previous);
            }
            grid.setPrevious(shelf, -1);
            grid.setNext(shelf, -1);
            if (remaining == 0) {
                grid.freeShelf(shelf, height);
            } else {
                grid.addPartialShelf(shelf, height);
            }
        } else if (remaining == 0) {
            grid.removePartialShelf(shelf, height);
            grid.freeShelf(shelf, height);
        }
        grid.allocatedCount--;
        return true;
    }
}
