/*
 * Runnable that keeps the transforms of a list of styled lines in step with the map camera. Each
 * run computes a target scale and a target rotation. The scale comes from the camera zoom, or is 1
 * when the scale is fixed, and the rotation comes from the camera bearing. Only when either target
 * differs from the last applied value does it rewrite the affected line transforms and request a
 * render.
 */
package com.google.android.libraries.navigation.internal.routecallout;

import com.google.android.libraries.navigation.internal.indoortile.IndoorScale;
import com.google.android.libraries.navigation.internal.mapmodel.MapModel;
import com.google.android.libraries.navigation.internal.render.RenderSurface;
import com.google.android.libraries.navigation.internal.styledline.LabelTransform;
import com.google.android.libraries.navigation.internal.styledline.ScaleType;
import com.google.android.libraries.navigation.internal.styledline.StyledLine;

import java.util.List;

public final class OffsetUpdater implements Runnable {
    private final RenderSurface surface;
    private final List<StyledLine> lines;
    private final MapModel mapModel;
    private final boolean densityAware;
    /**
     * These hold the last scale and rotation applied to the lines, and each scale change is taken
     * against the stored scale.
     */
    private float scale = 1.0f;
    private float rotation = 0.0f;
    public volatile boolean fixedScale;

    public OffsetUpdater(RenderSurface renderSurface, List<StyledLine> list, MapModel mapModel, boolean z, boolean z2) {
        this.surface = renderSurface;
        this.lines = list;
        this.mapModel = mapModel;
        this.densityAware = z;
        this.fixedScale = z2;
    }

    private final void update(MapModel mapModel) {
        float f;
        if (this.fixedScale) {
            f = 1.0f;
        } else {
            // The target is half of the indoor scale for the current zoom.
            f = IndoorScale.compute(mapModel.getCamera().zoom, this.densityAware) / 2.0f;
        }
        // The rotation is stored as the negated bearing and negated again when applied, so a
        // bearing of 30 gives each line a rotation of 30.
        float f2 = -this.mapModel.getCamera().bearing;
        if (f != this.scale || f2 != this.rotation) {
            if (f2 != this.rotation) {
                this.rotation = f2;
                for (int i2 = 0; i2 < this.lines.size(); i2++) {
                    LabelTransform transform = this.lines.get(i2).getTransform();
                    transform.setRotation(-this.rotation, transform.position);
                    this.lines.get(i2).setTransform(transform);
                }
            }
            if (f != this.scale) {
                for (int i3 = 0; i3 < this.lines.size(); i3++) {
                    LabelTransform transform = this.lines.get(i3).getTransform();
                    // Each line's scale is shifted by the change instead of being overwritten,
                    // e.g. a line at 1.5 with an old scale of 1.0 and a new scale of 0.5 becomes
                    // 1.0.
                    transform.setScale((transform.scale.value - this.scale) + f, ScaleType.PIXEL);
                    this.lines.get(i3).setTransform(transform);
                }
                this.scale = f;
            }
            this.surface.requestRender();
        }
    }

    @Override
    public final void run() {
        update(this.mapModel);
    }
}
