/*
 * Acts as a building render layer for one tile. The constructor fixes the tile's world origin and
 * adds an estimated byte size to a shared ConfigValues tally. upload turns each non-empty pair of
 * position and color entries into a vertex slot and an index slot on the renderer, and release
 * hands those slots back. updateAnimation advances the shared ColorState's progress.
 */
package app.render;

import com.google.android.libraries.geo.mapcore.renderer.bz;
import com.google.android.libraries.geo.mapcore.renderer.cg_2;
import com.google.android.libraries.geo.mapcore.renderer.ed_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.util.m_2;
import com.google.android.libraries.navigation.internal.util.y_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class BuildingLayer implements RenderLayer {
    public final int zoom;
    public final int originX;
    public final int originY;
    public final int tileX;
    public final int tileY;
    public ArrayList<m_2> positions;
    public ArrayList<y_2> colors;
    /**
     * upload fills these three lists in step, so index i in each describes the same pair.
     */
    public ArrayList<BufferSlot> vertexBuffers = new ArrayList<>();
    public ArrayList<BufferSlot> indexBuffers = new ArrayList<>();
    public ArrayList<Integer> indexCounts = new ArrayList<>();
    public final ColorState animState;
    public boolean visible;
    public final boolean ready;
    public final boolean is3d;
    public final float scale;
    public bz renderer;
    public final int unitSize;
    public static final LayerBounds emptyBounds = new LayerBounds(0, 0, 0);

    public BuildingLayer(final int tx, final int ty, final int tz, float s, final ArrayList<m_2> pos, final ArrayList<y_2> col, final ColorState anim, boolean bo, boolean b2, ConfigValues configValues) {
        this.visible = false;

        this.renderer = null;

        this.tileX = tx;
        this.tileY = ty;
        this.zoom = tz;
        this.scale = s;
        // 2^30 shifted right by zoom, so zoom 2 gives 268435456.
        this.unitSize = 1073741824 >> this.zoom;
        // Centres the world on zero: tileX 1 at zoom 2 gives 268435456 - 536870912 = -268435456.
        this.originX = this.tileX * this.unitSize -  536870912;
        // Takes the edge at tileY + 1 and negates it, flipping y: tileY 0 at zoom 2 gives
        // 268435456.
        this.originY = -((this.tileY + 1) * this.unitSize -  536870912);
        this.animState = anim;
        this.ready = bo;
        this.is3d = b2;
        this.positions = pos;
        this.colors = col;
        int vertexCount = 0;
        int indexCount = 0;
        final ArrayList<m_2> positionList = this.positions;
        final ArrayList<y_2> colorList = this.colors;
        int componentCount;
        if (this.is3d) {
            componentCount = 4;
        }
        else {
            componentCount = 3;
        }
        final Iterator<m_2> iterator = positionList.iterator();
        while (iterator.hasNext()) {
            // Integer division truncates, so a b of 10 with three components counts as 3.
            vertexCount += (iterator.next()).b/componentCount;
        }
        for (final y_2 colorData : colorList) {
            indexCount += colorData.b;
        }
        // Counts one more layer and adds its estimate: a 3D layer with one position b of 12 and
        // one color b of 6 adds 3*4*4 + 6*2 = 60.
        configValues.blueBits++;
        configValues.redBits += (vertexCount * componentCount *4 + indexCount *2);

    }

    @Override
    public final LayerType getLayerType() {
        return cg_2.BUILDING;
    }

    @Override
    public final ed_2 getPassType() {
        return ed_2.BUILDING_PASS;
    }

    @Override
    public final LayerAnnotation getAnnotation() {
        return null;
    }

    @Override
    public final LayerBounds getBounds() {
        return BuildingLayer.emptyBounds;
    }

    @Override
    public final boolean isDrawable() {
        return true;
    }

    @Override
    public final boolean isUploaded() {
        return this.renderer != null;
    }

    @Override
    public final boolean hasDepth() {
        return true;
    }

    @Override
    public final int getZoom() {
        return this.zoom;
    }

    @Override
    public final RenderStage getRenderPass() {
        return RenderStage.BUILDING;
    }

    @Override
    public final LayerLabel getLabelAt(int i0) {
        return null;
    }

    @Override
    public final void setVisible(final boolean visible) {
        this.visible = visible;
    }

    @Override
    public final void upload(final bz renderer) {
        // Both lists are nulled at the end, so after one pass later calls find nothing to upload.
        if (!this.isUploaded()) {
            final ArrayList<m_2> positions = this.positions;
            final ArrayList<y_2> colors = this.colors;
            if (positions != null) {
                if (colors == null) {
                    // Returns with both lists kept and renderer still null.
                    return;
                }
                for (int index = 0; index < positions.size(); ++index) {
                    final m_2 position = positions.get(index);
                    // Colors are read at the position's index, so a shorter color list makes get
                    // throw IndexOutOfBoundsException.
                    final y_2 colorData = colors.get(index);
                    // Entries with b zero get no slots; if all are zero, renderer stays null and
                    // isUploaded stays false even though the lists are dropped.
                    if (position.b != 0) {
                        this.renderer = renderer;
                        final BufferSlot vertexBuffer = this.renderer.A("building");
                        this.renderer.z(vertexBuffer);
                        this.renderer.s(position.a, position.b);
                        final BufferSlot indexBuffer = this.renderer.c("building");
                        this.renderer.l(indexBuffer);
                        this.renderer.t(colorData.a, colorData.b, 35044);
                        this.vertexBuffers.add(vertexBuffer);
                        this.indexBuffers.add(indexBuffer);
                        this.indexCounts.add(colorData.b);
                    }
                }
                this.positions = null;
                this.colors = null;
            }
        }
    }

    @Override
    public final void onLayerChanged(RenderLayer layer1, RenderLayer layer2, LayerUpdate update) {
    }

    @Override
    public final void onRemove() {
    }

    @Override
    public final void release(final boolean b) {
        if (!this.isUploaded()) {
            return;
        }
        final bz activeRenderer = az.a(this.renderer);
        // Slots go to D only when b is false and az.a returns non-null. The slot lists are cleared
        // in every case, but renderer is kept, so isUploaded still returns true.
        if (!b && activeRenderer != null) {
            final Iterator<BufferSlot> iterator = this.vertexBuffers.iterator();
            while (iterator.hasNext()) {
                activeRenderer.D(iterator.next());
            }
            final Iterator<BufferSlot> iterator2 = this.indexBuffers.iterator();
            while (iterator2.hasNext()) {
                activeRenderer.D(iterator2.next());
            }
        }
        this.vertexBuffers.clear();
        this.indexBuffers.clear();
    }

    @Override
    public final void updateAnimation(final long n) {
        final ColorState animState = this.animState;
        if (animState.ready) {
            // Elapsed time over 500, clamped above at 1: n 250 past startTime gives 0.5, while n
            // before startTime gives a negative value that is kept.
            final float progress = (n - animState.startTime) / 500.0F;
            animState.progress = progress;
            if (progress > 1) {
                animState.progress = 1.0F;
            }
        } else {
            // A ColorState that is not ready is set straight to full progress 1.
            animState.progress = 1.0F;
        }
    }
}
