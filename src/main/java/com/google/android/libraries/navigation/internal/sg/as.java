/*
 * Builds and draws a text label that follows a polyline. The nested factory checks the feature's
 * styles, chooses either plain text or a prepared text run, works out the anchor mode and offsets,
 * and passes them to the setter on an instance from b(). Measuring runs once per use and sets the
 * length E and scale C; l() then fills the atlas entry A and the glyph data B, and k() clears
 * everything for reuse. Each frame, the shape pass and the draw pass project the path to the
 * screen and cut out the span the text covers. A span that bends too sharply is rejected;
 * otherwise the pass either shifts its cached result by the offset the camera snapshot gives or
 * recomputes it, while holding the lock b for fields that both passes share.
 */
package com.google.android.libraries.navigation.internal.sg;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.style2.bv;

import geometry.MutablePath;
import geometry.MutablePointF;
import app.render.AtlasEntry;
import render.AtlasOwner;
import render.GlyphBlock;
import render.GlyphCanvas;
import render.PlacementKey;
import app.render.SizedSource;
import app.render.TileSet;

import java.util.Iterator;

/**
 * A label whose text is laid out along a polyline path.
 */
class as
      extends an_2 {
    private static final com.google.android.libraries.navigation.internal.aai.d a;
    /**
     * Sixty degrees in radians, set in the static block.
     */
    private static final double m;
    /**
     * Cosine of sixty degrees (0.5). The bend check rejects a span when two compared path vectors
     * meet at a cosine below this.
     */
    private static final double n;
    /**
     * Box rebuilt from anchor, heading and half sizes by the shape pass, or shifted by an offset
     * when the camera snapshot allows; g() returns it.
     */
    private final com.google.android.libraries.navigation.internal.sl.a_2 o = new com.google.android.libraries.navigation.internal.sl.a_2();
    /**
     * Whether the screen path was reversed on the previous draw; it moves the reversal threshold
     * to give hysteresis.
     */
    private boolean F;
    /**
     * Y of the middle glyph after the last draw. It is volatile so c() can read it without taking
     * b.
     */
    private volatile float p = 0.0F;
    private MutablePath x;
    /**
     * Measured text length; the draw passes scale it by the per-frame fraction.
     */
    private float E;
    /**
     * Text scale, used as the text height in placement and passed to y when building glyphs.
     */
    private float C;
    /**
     * Sideways offset of the text from the path, in the units that a(...) multiplies by the
     * viewport scale.
     */
    private float t;
    private final com.google.android.libraries.geo.mapcore.api.model.z_2 q = new com.google.android.libraries.geo.mapcore.api.model.z_2();
    /**
     * Anchor mode, one of the b_2 constants 1, 2 or 3; the default b centres the text on the
     * anchor.
     */
    private int r = b_2.b;
    private float s;
    private int u;
    /**
     * Label text. When empty, sizes and glyphs come from the text run w instead.
     */
    private String v = "";
    private com.google.android.libraries.navigation.internal.sp.c_2 y;
    /**
     * Set once measuring has run, so the next calls skip it until k() clears it.
     */
    private boolean D;
    /**
     * Atlas entry holding the glyphs. It must be released before it is dropped, which k() and the
     * measuring step both do.
     */
    private AtlasEntry A;
    /**
     * Per-glyph data from y.b, or {0, cellHeight} when a text run supplies the entry.
     */
    private float[] B;
    private ax z;
    /**
     * Camera key saved after the shape pass, so the next pass can shift o instead of rebuilding
     * it.
     */
    private PlacementKey G = null;
    /**
     * Camera key saved after the glyph placement, used the same way for z.
     */
    private PlacementKey H = null;
    private com.google.android.libraries.navigation.internal.sn.f_2 w;

    public as() {}

    @Override
    public final void k() {
        this.v = "";
        this.x = null;
        this.D = false;
        this.y = null;
        // Both sizes are set to the same constant, so a reused instance carries no size over from
        // its previous label.
        this.C = (this.E = -5.590387E8F);
        if (this.A != null) {
            this.A.release();
            this.A = null;
        }
        this.z = null;
        this.B = null;
        this.F = false;
        this.G = (this.H = null);
        this.p = 0.0F;
        // Base state is reset last, after this class has released its atlas entry.
        super.k();
    }

    @Override
    public final void l() {
        // Blocks for b so that A and B are always set together; the draw pass only tryAcquires b
        // and backs off while this runs.
        this.b.acquireUninterruptibly();
        try {
            // The existing entry is kept. Measuring releases A, so after a rescale this call
            // builds a new one at the new C.
            if (this.A != null) return;
            if (!this.v.isEmpty()) {
                // Uses the scale C from measuring, so this needs a(mapModel) to have run first.
                this.A = this.y.a(this.v, d_3, this.C);
                this.B = this.y.b(this.v, d_3, this.C);
                return;
            }
            // For a text-run label, entry 0 of its tile set is used. A null at any step leaves A
            // null, and the draw pass then returns false.
            if (this.w == null) return;
            TileSet tileSet = this.w.b();
            if (tileSet == null) return;
            this.A = tileSet.getEntry(0);
            if (this.A == null) return;
            this.B = (new float[] { 0, this.A.cellHeight });
            return;
        }
        finally {
            this.b.release();
        }
    }

    @Override
    public final boolean a(cz drawState, com.google.android.libraries.navigation.internal.rm.w_2 mapModel, boolean publishShape) {
        // Measures first; the && skips placement when measuring finds a zero length.
        return this.a(mapModel) && this.b(drawState, mapModel, publishShape);
    }

    private boolean a(com.google.android.libraries.navigation.internal.rm.w_2 mapModel) {
        // D is set before measuring, so measuring runs at most once until k().
        if (this.D) {
            return true;
        }
        float viewportScale = mapModel.j();
        // The style value goes in only when d_3.p() is true; otherwise 0 is used.
        float textScale = com.google.android.libraries.navigation.internal.sk.a_2.a(d_3.p() ? d_3.n.g() : 0, this.g, viewportScale);
        this.D = true;
        this.b.acquireUninterruptibly();
        float measuredLength;
        try {
            if (!this.v.isEmpty()) {
                this.C = textScale;
                // Default letter spacing when no text style is set. A style whose f() is 0 forces
                // the spacing to 0.
                float letterSpacing = 2.8F;
                bv textStyle = d_3.n;
                if (textStyle != null) {
                    letterSpacing = textStyle.b();
                    if (d_3.n.f() == 0) {
                        letterSpacing = 0.0F;
                    }
                }
                this.E = this.y.a(this.v, d_3.n, this.C, letterSpacing);
            } else {
                com.google.android.libraries.navigation.internal.sn.i_2 textRunSize = this.w;
                if (textRunSize != null) {
                    // Text-run sizes: field b becomes the scale and field a the length.
                    this.C = textRunSize.b;
                    this.E = textRunSize.a;
                }
            }
            measuredLength = this.E;
            // The old entry no longer matches the new scale; l() rebuilds it.
            if (this.A != null) {
                this.A.release();
                this.A = null;
            }
        }
        finally {
            this.b.release();
        }
        // A zero length tells c through f() and stops placement.
        if (measuredLength == 0.0F) {
            this.c.f();
            return false;
        }
        return true;
    }

    private static float a(com.google.android.libraries.navigation.internal.rm.w_2 mapModel, MutablePath path, com.google.android.libraries.geo.mapcore.api.model.z_2 point) {
        // coords holds x,y pairs, so length/2 is the point count and a further /2 the middle
        // index: 10 coords give 5 points and index 2.
        path.getPoint(path.coords.length / 2 / 2, point);
        // The value from n_2.a at the middle point, capped at 1. Both passes scale the text by it.
        return Math.min(1.0F, com.google.android.libraries.navigation.internal.rm.n_2.a(mapModel, point));
    }

    private final boolean b(cz drawState, com.google.android.libraries.navigation.internal.rm.w_2 mapModel, boolean afterBackgroundEnabled) {
        float fraction = as.a(mapModel, this.x, drawState.g);
        com.google.android.libraries.navigation.internal.rm.q_2 cameraSnapshot = mapModel.a();
        // When the snapshot accepts G, it writes an offset into drawState.a. That offset is
        // negated and moves o without reprojecting.
        if (cameraSnapshot.a(this.G, drawState.a)) {
            MutablePointF anchorPoint = drawState.a;
            MutablePointF.negate(anchorPoint, anchorPoint);
            this.o.a(anchorPoint);
        } else {
            float textLength;
            float textHeight;
            this.b.acquireUninterruptibly();
            try {
                // E and C are read under b because measuring writes them.
                textLength = this.E * fraction;
                textHeight = this.C * fraction;
            }
            finally {
                this.b.release();
            }
            com.google.android.libraries.navigation.internal.rx.a_2 screenPath = drawState.k;
            if (!this.a(drawState, mapModel, this.t, textLength, textHeight, screenPath)) {
                return false;
            }
            int pointCount = screenPath.a;
            MutablePointF anchorPoint = drawState.a;
            float halfWidth;
            float halfHeight;
            // A two-point path centres the box on its midpoint, with half the path length as half
            // width.
            if (pointCount == 2) {
                screenPath.a(0.5F, anchorPoint);
                halfWidth = screenPath.b() * 0.5F;
                halfHeight = textHeight * 0.5F;
            } else {
                MutablePointF start = drawState.b;
                MutablePointF end = drawState.c;
                MutablePointF middle = drawState.d;
                screenPath.b(0, start);
                screenPath.b(pointCount - 1, end);
                screenPath.b(pointCount / 2, middle);
                // The anchor comes from a_2.b with weight 0.5 over the end points. The middle
                // point's sideways offset then moves it.
                anchorPoint.x = androidx.appcompat.graphics.drawable.a_2.b(end.x, start.x, 0.5F, start.x);
                anchorPoint.y = androidx.appcompat.graphics.drawable.a_2.b(end.y, start.y, 0.5F, start.y);
                MutablePointF.subtract(end, start, end);
                float chordLength = end.length();
                MutablePointF.subtract(middle, start, middle);
                // Offset of the middle point from the chord between the end points.
                MutablePointF.scale(end, middle.dot(end) / (chordLength * chordLength), end);
                // Example: start (0,0), end (100,0), middle (50,20). The projection is (50,0), so
                // the offset is (0,20), halved to (0,10). That gives half width 50 and, for text
                // height 12, half height (10+12)/2 = 11.
                MutablePointF.subtract(middle, end, middle);
                MutablePointF.scale(middle, 0.5F, middle);
                MutablePointF.add(anchorPoint, middle, anchorPoint);
                halfHeight = (middle.length() + textHeight) * 0.5F;
                halfWidth = chordLength * 0.5F;
            }
            float heading = screenPath.a();
            // Heading comes from screenPath.a() along the cut span.
            this.o.a(anchorPoint.x, anchorPoint.y, heading, halfWidth, halfHeight);
        }
        this.G = cameraSnapshot.a.d;
        if (afterBackgroundEnabled) {
            // The box is published only when the caller asks for it.
            this.a(this.o);
        }
        return true;
    }

    @Override
    public final boolean a(cz drawState, com.google.android.libraries.navigation.internal.rm.w_2 mapModel, GlyphCanvas glyphCanvas, boolean afterBackground) {
        // Returns true without drawing when t().j is below b() and f().ak() is false.
        if (mapModel.t().j < this.b() && !this.f().ak()) {
            return true;
        }
        // Does not wait for b: while l() or measuring holds it, this frame reports false.
        if (!this.b.tryAcquire()) {
            return false;
        }
        try {
            AtlasEntry layout = this.A;
            if (layout == null) {
                // Nothing is drawn until l() has built the atlas entry.
                return false;
            }
            float fraction = as.a(mapModel, this.x, drawState.g);
            com.google.android.libraries.navigation.internal.rm.q_2 cameraSnapshot = mapModel.a();
            if (cameraSnapshot.a(this.H, drawState.a)) {
                ax placement = this.z;
                MutablePointF offset = drawState.a;
                MutablePointF.negate(offset, offset);
                placement.a(offset);
            } else {
                com.google.android.libraries.navigation.internal.rx.a_2 screenPath = drawState.k;
                if (!this.a(drawState, mapModel, this.t, fraction * this.E, fraction * this.C, screenPath)) {
                    // A failed projection or a sharp bend skips this frame but still returns true,
                    // unlike the shape pass, which returns false.
                    return true;
                }
                MutablePointF start = drawState.a;
                MutablePointF end = drawState.b;
                screenPath.b(0, start);
                screenPath.b(screenPath.a - 1, end);
                // Between -15 and 15 the previous choice holds. For example, deltaX = 5 reverses
                // only if the path was reversed last time, and deltaX = 20 always clears it.
                float deltaX = end.x - start.x;
                // Reverse paths that run leftwards, with hysteresis once reversed.
                if (!this.c.aa() && (this.F ? deltaX < 15.0F : deltaX < -15.0F)) {
                    screenPath.d();
                    this.F = true;
                } else {
                    this.F = false;
                }
                if (this.z == null) {
                    // The placement is built once from the entry's origin, B and cell width, then
                    // refreshed each frame; k() drops it.
                    this.z = ax.a(layout.originX, layout.originY, this.B, layout.cellWidth);
                }
                this.z.a(screenPath, this.B, layout.scale, fraction);
            }
            this.H = cameraSnapshot.a.d;
            as.a(glyphCanvas, this.z, layout, fraction, this.h, this.e_3);
            ba_2[] glyphs = this.z.a;
            // The middle slot of the glyph array: 7 glyphs give index 3. A null slot stores 0.
            ba_2 centerGlyph = glyphs[glyphs.length / 2];
            this.p = centerGlyph != null ? centerGlyph.g.y : 0.0F;
            if (afterBackground) {
                an_2.a(glyphCanvas, this.e_3, this.f);
            }
        }
        finally {
            this.b.release();
        }
        return true;
    }

    private static void a(GlyphCanvas glyphCanvas, ax placement, AtlasEntry atlasEntry, float fraction, float fontScale, SizedSource sizedSource) {
        int count = placement.a.length;
        // A fraction of zero or less would give zero-size glyphs, so nothing is reserved or drawn.
        if (fraction <= 0.0F) {
            return;
        }
        AtlasOwner atlasOwner = atlasEntry.owner;
        // Reserves room for every glyph at once. When block.c() is false, the label is not drawn
        // this frame.
        com.google.android.libraries.navigation.internal.aae.at<GlyphBlock> block = glyphCanvas.atlas.reserve(atlasOwner, sizedSource, count);
        if (!block.c()) {
            return;
        }
        for (int i = 0; i < count; ++i) {
            ba_2 glyph = placement.a[i];
            MutablePointF position = glyph.g;
            float scale = atlasEntry.scale;
            // Glyph size is its c and d fields times the entry scale and the fraction; the raw c
            // and d still go in after a and b.
            glyphCanvas.drawGlyph(position.x, position.y, glyph.e, glyph.f, glyph.c * scale * fraction, scale * glyph.d * fraction,
                    glyph.a, glyph.b, glyph.c, glyph.d, fontScale, block.a());
        }
        GlyphBlock glyphBlock = block.a();
        // The reserved block goes back to the atlas after all glyphs are drawn.
        glyphCanvas.atlas.release(glyphBlock);
    }

    private static boolean a(com.google.android.libraries.navigation.internal.rx.a_2 screenPath, float minSegmentLength, cz drawState) {
        int lastSegment = screenPath.a - 1;
        // Fewer than three path points leave no pair of vectors to compare, so no bend is
        // reported.
        if (lastSegment < 2) {
            return false;
        }
        screenPath.a(0, drawState.a);
        for (int i = 1; i < lastSegment; ++i) {
            // Vectors shorter than minSegmentLength (the text height) are skipped, except at index
            // lastSegment - 1, which is always compared.
            if (screenPath.a(i) < minSegmentLength && i < lastSegment - 1) continue;
            screenPath.a(i, drawState.b);
            double dot = drawState.a.dot(drawState.b);
            double maxCos = n;
            MutablePointF previous = drawState.a;
            float previousSquared = previous.dot(previous);
            MutablePointF current = drawState.b;
            // Tests whether the angle exceeds sixty degrees. Example: (10,0) then (0,10) gives dot
            // 0 < 100·0.5 = 50, a bend. (10,0) then (10,5) gives 100 > 111.8·0.5 = 55.9, which
            // passes.
            if (dot < Math.sqrt(current.dot(current) * previousSquared) * maxCos) {
                return true;
            }
            // The next vector is compared with the last one that was kept, so the skipped short
            // ones do not count.
            drawState.a.set(drawState.b);
        }
        return false;
    }

    private final boolean a(cz drawState, com.google.android.libraries.navigation.internal.rm.w_2 mapModel, float offset, float textLength, float textHeight, com.google.android.libraries.navigation.internal.rx.a_2 screenPath) {
        int pointCount = this.x.coords.length / 2;
        // The screen path is cleared and sized for every path point before the points are added.
        screenPath.c();
        screenPath.b(pointCount);
        com.google.android.libraries.geo.mapcore.api.model.z_2 point = drawState.g;
        float[] projected = drawState.i;
        MutablePointF shift = drawState.d;
        shift.x = 0.0F;
        shift.y = 0.0F;
        if (offset != 0.0F) {
            float viewportScale = mapModel.j();
            MutablePath path = this.x;
            float pathLength = path.length();
            float halfLength = path.length() / 2.0F;
            com.google.android.libraries.geo.mapcore.api.model.z_2 direction;
            // On a path shorter than twice viewportScale, the first segment gives the direction.
            // Otherwise the points viewportScale either side of the middle do.
            if (halfLength < viewportScale) {
                direction = path.pointAt(1).g0(path.pointAt(0));
            } else {
                com.google.android.libraries.geo.mapcore.api.model.z_2 ahead = new com.google.android.libraries.geo.mapcore.api.model.z_2();
                com.google.android.libraries.geo.mapcore.api.model.z_2 behind = new com.google.android.libraries.geo.mapcore.api.model.z_2();
                path.pointAtFraction((halfLength + viewportScale) / pathLength, ahead);
                path.pointAtFraction((halfLength - viewportScale) / pathLength, behind);
                direction = ahead.g0(behind);
            }
            shift.x = direction.u0;
            shift.y = direction.v0;
            // Turned at a right angle and made unit length, then scaled by -offset, viewportScale,
            // n_2.a(mapModel) and g.e.
            MutablePointF.perpendicular(shift, shift);
            MutablePointF.normalize(shift, shift);
            float distance = mapModel.j() * -offset;
            shift.multiply(com.google.android.libraries.navigation.internal.rm.n_2.a(mapModel) * distance);
            shift.multiply(this.g.e);
        }
        for (int i = 0; i < pointCount; ++i) {
            this.x.getPoint(i, point);
            if (offset != 0.0F) {
                // Shifted coordinates are cast to int, so fractional parts are dropped.
                point.u0 = (int) (point.u0 + shift.x);
                point.v0 = (int) (point.v0 + shift.y);
            }
            if (!com.google.android.libraries.navigation.internal.rm.n_2.a(mapModel, point, projected)) {
                // One point that cannot be projected fails the whole placement.
                return false;
            }
            screenPath.a(projected[0], projected[1]);
        }
        // The span is 5% longer than the text: 200 becomes 210.
        float paddedLength = 1.05F * textLength;
        // r 1 starts at s, r 3 ends s before the path end, and r 2 centres on the anchor. For an
        // anchor at length 300 and span 210, that gives 195 to 405.
        int mode = this.r - 1;
        float start;
        float end;
        if (mode != 0) {
            if (mode == 2) {
                end = screenPath.b() - this.s;
                start = end - paddedLength;
            } else {
                start = as.a(drawState, screenPath, this.q, this.u, mapModel) - 0.5F * paddedLength;
                end = paddedLength + start;
            }
        } else {
            start = this.s;
            end = paddedLength + start;
        }
        screenPath.a(drawState.a, drawState.b, drawState.c, start, end);
        // The span is cut from start to end; the placement fails if that cut bends too sharply.
        return !as.a(screenPath, textHeight, drawState);
    }

    private static float a(cz drawState, com.google.android.libraries.navigation.internal.rx.a_2 screenPath, com.google.android.libraries.geo.mapcore.api.model.z_2 anchor, int segmentIndex, com.google.android.libraries.navigation.internal.rm.w_2 mapModel) {
        // When t().k > 0, the distance is the sum of the segment lengths before segmentIndex plus
        // the straight distance to the projected anchor.
        if (mapModel.t().k > 0.0F) {
            float length = 0.0F;
            for (int i = 0; i < segmentIndex; ++i) {
                length += screenPath.a(i);
            }
            MutablePointF segmentStart = drawState.a;
            screenPath.b(segmentIndex, segmentStart);
            float[] projected = drawState.i;
            if (!com.google.android.libraries.navigation.internal.rm.n_2.a(mapModel, anchor, projected)) {
                com.google.android.libraries.navigation.internal.lg.o_2.b("computeLengthToAnchor (%d %d %d) had no valid screen proj.",
                        Integer.valueOf(anchor.u0), Integer.valueOf(anchor.v0), Integer.valueOf(anchor.w0));
                // An anchor that cannot be projected is logged and gives 0, so a centred span
                // starts at minus half its length.
                return 0.0F;
            }
            return length + (float) Math.hypot(projected[0] - segmentStart.x, projected[1] - segmentStart.y);
        }
        // Otherwise the middle of the screen path is used.
        return screenPath.b() * 0.5F;
    }

    @Override
    public final float c() {
        return this.p;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.sl.a_2 g() {
        return this.o;
    }

    public final void a(em_2 feature, int priority, String text, com.google.android.libraries.navigation.internal.sy.bk_2 style, float spacing, int anchorMode, float startOffset, com.google.android.libraries.geo.mapcore.api.model.z_2 anchor, int segmentIndex, SizedSource sizedSource, com.google.android.libraries.navigation.internal.sk.d context, com.google.android.libraries.navigation.internal.sp.c_2 glyphProvider, com.google.android.libraries.navigation.internal.sn.f_2 textRun) {
        // Base state is set first; the fields below belong to this class.
        super.a(feature, priority, style, sizedSource, context);
        this.x = com.google.android.libraries.navigation.internal.aae.az.a(feature.g().a());
        this.t = spacing;
        this.r = anchorMode;
        this.v = com.google.android.libraries.navigation.internal.aae.ax.c(text);
        this.s = startOffset;
        this.y = glyphProvider;
        // anchor is drawState.g, which the passes reuse as scratch. q is a separate instance that
        // f0 loads from it.
        this.q.f0(anchor);
        this.u = segmentIndex;
        this.w = textRun;
    }

    static {
        double maxAngle = Math.toRadians(60.0);
        m = maxAngle;
        n = Math.cos(maxAngle);
        a = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/sg/as");
    }

    public static final class a_2
            extends am_2 {
        @Override
        public final an_2 a() {
            return new as();
        }

        public final as a(cz drawState, em_2 feature, Integer priority, com.google.android.libraries.navigation.internal.aef.bc_2 labelGroup, int level, SizedSource sizedSource, com.google.android.libraries.navigation.internal.sk.d context, com.google.android.libraries.navigation.internal.sn.e rankingSource, com.google.android.libraries.navigation.internal.sp.c_2 glyphProvider, com.google.android.libraries.navigation.internal.sk.b_2 labelOptions, com.google.android.libraries.navigation.internal.tn.a_2.f_2 locationSource) {
            com.google.android.libraries.navigation.internal.sy.bk_2 style = rankingSource.a(feature, level);
            // A feature style with e_3 set, or with neither p() nor i(), gives no label.
            if (style.e_3 || !style.p() && !style.i()) {
                return null;
            }
            if (a(feature, labelGroup, rankingSource, level)) {
                return null;
            }
            com.google.android.libraries.navigation.internal.aef.cc_2 labelStyle = feature.t().f;
            if (labelStyle == null) {
                labelStyle = com.google.android.libraries.navigation.internal.aef.cc_2.a;
            }
            // Spacing and start offset are stored in eighths: d = 16 gives 2.0.
            float spacing = labelStyle.d / 8.0F;
            com.google.android.libraries.navigation.internal.aef.cc_2.a_2 labelAnchor = com.google.android.libraries.navigation.internal.aef.cc_2.a_2.a(labelStyle.e);
            // A missing anchor value falls back to ANCHOR_MIDDLE, which b_2 maps to a mode.
            int anchorMode = b_2.a(labelAnchor == null ? com.google.android.libraries.navigation.internal.aef.cc_2.a_2.ANCHOR_MIDDLE : labelAnchor);
            float startOffset = labelStyle.f / 8.0F;
            String text = labelGroup.c.get(0).c;
            // Empty text becomes null, so only a text run can then supply the label.
            if (TextUtils.isEmpty(text)) {
                text = null;
            }
            Iterator<com.google.android.libraries.navigation.internal.aef.bb_2> iterator = labelGroup.c.iterator();
            com.google.android.libraries.navigation.internal.aef.bb_2 label;
            com.google.android.libraries.navigation.internal.sn.f_2 textRun;
            while (true) {
                if (!iterator.hasNext()) {
                    label = null;
                    textRun = null;
                    break;
                }
                label = iterator.next();
                int flags = label.b;
                com.google.android.libraries.navigation.internal.sy.bk_2 labelRunStyle;
                // Only labels with flag bit 2 or 4 get a style. The first one whose style has i()
                // true gives the text run.
                if ((flags & 4) != 0 || (flags & 2) != 0) {
                    labelRunStyle = rankingSource.a(label, feature, level);
                } else {
                    labelRunStyle = null;
                }
                if (labelRunStyle == null || !labelRunStyle.i()) continue;
                textRun = com.google.android.libraries.navigation.internal.sn.f_2.a(labelOptions,
                        com.google.android.libraries.navigation.internal.aag.dq.a(feature.t().t), label, labelRunStyle, context, locationSource,
                        false);
                if (textRun == null) {
                    // If building the text run fails, the whole label is dropped rather than
                    // trying later labels.
                    return null;
                }
                break;
            }
            if (text == null && label == null) {
                return null;
            }
            com.google.android.libraries.geo.mapcore.api.model.z_2 anchor = drawState.g;
            // The anchor is the path's halfway point; pointAtFraction also returns the segment it
            // falls on.
            int segmentIndex = com.google.android.libraries.navigation.internal.aae.az.a(feature.g().a()).pointAtFraction(0.5F, anchor);
            as lineLabel = (as) b();
            lineLabel.a(feature, priority.intValue(), text, style, spacing, anchorMode, startOffset, anchor, segmentIndex, sizedSource, context, glyphProvider, textRun);
            return lineLabel;
        }

        private static boolean a(em_2 feature, com.google.android.libraries.navigation.internal.aef.bc_2 labelGroup, com.google.android.libraries.navigation.internal.sn.e rankingSource, int level) {
            // An empty label group gives no label.
            if (labelGroup.c.size() <= 0) {
                return true;
            }
            com.google.android.libraries.navigation.internal.sy.bk_2 style = rankingSource.a(labelGroup.c.get(0), feature, level);
            return style.e_3 || !style.p() && !style.i();
        }

        public a_2(com.google.android.libraries.navigation.internal.ja.e cacheManager) {
            // Registers this factory's cache under the line-label category.
            super(cacheManager, com.google.android.libraries.navigation.internal.ja.o_2.a_2.LINE_LABELS);
        }
    }

    public static final class b_2 {
        public static final int a;
        public static final int b;
        public static final int c;
        private static final int[] d;

        static {
            a = 1;
            b = 2;
            c = 3;
            d = b_2.a();
        }

        public static int a(com.google.android.libraries.navigation.internal.aef.cc_2.a_2 labelAnchor) {
            // Ordinal 1 maps to a, 2 to c, and 0 or any other value to b.
            switch (labelAnchor.ordinal()) {
                default: {
                    return b;
                }
                case 1: {
                    return a;
                }
                case 0: {
                    return b;
                }
                case 2:
            }
            return c;
        }

        private static int[] a() {
            // Lists all three modes in order.
            int[] anchors = new int[] { a, b, c };
            return anchors;
        }
    }
}
