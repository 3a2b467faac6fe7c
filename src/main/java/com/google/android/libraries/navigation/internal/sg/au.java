/*
 * Lays out, draws and hit-tests one map label made of a required main element and optional primary
 * and secondary elements placed beside it. The initializer stores the elements, anchors, style
 * offsets and flags. Before drawing, the bounds pass rebuilds the layout, fixing the primary and
 * secondary offsets from the main element (H and I), and positions the three bounds objects m, w
 * and x. The draw pass projects the anchor, derives an on-screen direction and draws each visible
 * element at its rotated offset. Lock u guards H and I; lock v guards the anchor C and
 * transformation flag F, shared with the static accessors.
 */
package com.google.android.libraries.navigation.internal.sg;

import app.render.RenderContext;
import app.render.RenderKey;
import app.util.LabelRequest;
import app.util.MathUtils;
import app.util.MutablePointF;
import app.util.RouteInfo;

import com.google.android.libraries.geo.mapcore.renderer.cl_2;
import com.google.android.libraries.geo.mapcore.renderer.cn_2;

final class au extends an_2 {
    /**
     * Projection mode used when no style is given or when the style's m() is false.
     */
    private static final com.google.android.libraries.navigation.internal.aef.bj_2.b_2 s = com.google.android.libraries.navigation.internal.aef.bj_2.b_2.PROJECTION_SCREEN_ALIGNED;
    /**
     * Default anchor position that p() and t() return when no anchor is set, and that the static
     * conversion returns when a position cannot be mapped.
     */
    public static final aw a = aw.BELOW_CENTER;
    /**
     * Justification that u() and v() report when the primary or secondary element is absent.
     */
    private static final com.google.android.libraries.navigation.internal.aef.bc_2.a_2 t = com.google.android.libraries.navigation.internal.aef.bc_2.a_2.CENTER_JUSTIFY;
    /**
     * Projection mode from the style; PROJECTION_WORLD_ALIGNED lets y() choose the single-element
     * draw path even when the main element's i() is false.
     */
    private com.google.android.libraries.navigation.internal.aef.bj_2.b_2 N;
    /**
     * Anchor whose point is copied out by the hit test and moved or rotated by setTransformations;
     * read and written under lock v.
     */
    private com.google.android.libraries.navigation.internal.sy.d C;
    /**
     * Enabled flag set by the initializer; while false the hit test reports a miss and o() returns
     * false.
     */
    private boolean O;
    /**
     * Copied from the feature's aa(); when true, x() returns false, so directions are never folded
     * or flipped.
     */
    private boolean P;
    /**
     * When true, the main element is drawn with a height of 0 instead of the marker height; the
     * primary and secondary elements always get the marker height.
     */
    private boolean Q;
    /**
     * Receives the requests built when the label is tapped.
     */
    private cg_2 E;
    /**
     * Overlay state; when the label's ae() holds, it can turn a hit test into a miss and becomes
     * the target of tap requests.
     */
    private com.google.android.libraries.navigation.internal.rd.s_2 D;
    // Guards H and I.
    private final Object u = new Object();
    // Guards the transformation state (C and F).
    private final Object v = new Object();
    /**
     * Set by setTransformations when its update argument is true, cleared by clearTransformation,
     * reset and the initializer; other code reads it through g(au).
     */
    private boolean F;
    /**
     * Label lists for the primary and secondary elements, given by the initializer and replaced
     * with dq.h() on reset.
     */
    public com.google.android.libraries.navigation.internal.aag.dq<com.google.android.libraries.navigation.internal.sy.af_2> q;
    public com.google.android.libraries.navigation.internal.aag.dq<com.google.android.libraries.navigation.internal.sy.af_2> r;
    /**
     * Bounds of the main, primary and secondary elements; each takes a position, an angle and half
     * sizes. w and x are only exposed by h() and i() when their element exists.
     */
    public final com.google.android.libraries.navigation.internal.sl.a_2 m = new com.google.android.libraries.navigation.internal.sl.a_2();
    private final com.google.android.libraries.navigation.internal.sl.a_2 w = new com.google.android.libraries.navigation.internal.sl.a_2();
    private final com.google.android.libraries.navigation.internal.sl.a_2 x = new com.google.android.libraries.navigation.internal.sl.a_2();
    /**
     * Main element; most methods call it without a null check, so the initializer must supply it.
     * A and B are optional and checked before every use.
     */
    private ao_2 z;
    private ao_2 A;
    private ao_2 B;
    /**
     * Primary visibility; the initializer sets it to whether a primary element exists, and
     * b(boolean) changes it later. Volatile because it is read without a lock.
     */
    public volatile boolean p;
    /**
     * Secondary visibility, set the same way as p by the initializer and by c(boolean).
     */
    private volatile boolean R;
    /**
     * Anchor positions of the primary and secondary elements relative to the main one; null means
     * the default a.
     */
    public aw n;
    public aw o;
    /**
     * Anchors last used by b(float), compared so the layout is only rebuilt when an anchor
     * changes.
     */
    private aw V;
    private aw W;
    /**
     * When true, elements are drawn with the overloads that take the viewport's i value and the
     * time left, and the main element's draw result counts toward the return value.
     */
    private boolean X;
    /**
     * Chooses which branch of l() runs; only that branch checks primary and secondary visibility.
     */
    private boolean Y;
    /**
     * Offset whose a() and b() components scale half the element's width and height when placing
     * the main element relative to the anchor.
     */
    private com.google.android.libraries.navigation.internal.sy.e G;
    /**
     * J and K come from the style's y and z, or from setTransformations in eighths; L, from the
     * style's A, is the gap between main and primary element.
     */
    private float J;
    private float K;
    private float L;
    /**
     * Gap between main and secondary element, taken from the feature's measle e value or 0 when
     * there is none.
     */
    private float M;
    /**
     * Value published by c(); each draw pass sets it from the main element's b().
     */
    private volatile float y = 0.0f;
    /**
     * Primary and secondary centre offsets from the main centre, divided by the layout scale so
     * the draw pass can rescale them by its own gain; written and read under lock u.
     */
    private final MutablePointF H = new MutablePointF();
    private final MutablePointF I = new MutablePointF();
    /**
     * S and T are scales set by setTransformations and read through d(au) and c(au); both reset to
     * 1.
     */
    private float S = 1.0f;
    private float T = 1.0f;
    /**
     * Scale last used by b(float). Starting at 0, the first call rebuilds unless the scale is 0
     * and both anchors are still null.
     */
    private float U = 0.0f;

    public au() {}

    /**
     * Computes the label's on-screen direction as a unit vector in accum and returns its angle in
     * radians. Without a rotation the result is (1, 0) and 0. With no tilt, or for a
     * screen-relative rotation, the anchor's angle (minus the camera bearing when world-relative)
     * is used. When x() allows it, the angle is folded into [-90, 90): 120 degrees gives ((120 +
     * 360 + 90) % 180) - 90 = -60. With tilt, a world point 100 zoom-scaled units along the
     * rotation is projected and the screen delta from (x, y) gives the direction; a failed
     * projection yields (1, 0) and 0.
     */
    private double a(com.google.android.libraries.navigation.internal.rm.w_2 mapModel, float x, float y, ay anchor,
            com.google.android.libraries.geo.mapcore.api.model.z_2 container, float[] scratch, MutablePointF accum) {
        com.google.android.libraries.navigation.internal.ro.a_2 camera = mapModel.t();
        float tilt = camera.k;

        boolean rotationMode = anchor.a.b == com.google.android.libraries.navigation.internal.sy.c_2.SCREEN_RELATIVE;
        double angle;

        if (!anchor.a.a()) {
            accum.x = 1.0f;
            accum.y = 0.0f;
            angle = 0;
        }
        // Without tilt, or for a screen-relative rotation, the anchor's angle is used directly.
        else if ((-0.0001f < tilt && tilt < 0.0001f) || rotationMode) {
            double direction = rotationMode ? anchor.a.c : anchor.a.c - camera.l;
            if (x()) {
                direction = ((direction + (2 * 180.0)) + 90.0) % 180.0 - 90.0;
            }
            double radians = Math.toRadians(direction);
            accum.x = (float) Math.cos(radians);
            accum.y = (float) Math.sin(radians);
            angle = radians;
        }
        // Otherwise a point displaced along the anchor's rotation is projected to find the on-screen direction.
        else {
            // The world offset uses the negated anchor angle, and truncating to int drops
            // fractions of a unit.
            com.google.android.libraries.geo.mapcore.api.model.z_2 anchorPoint = anchor.a.a;
            double radians = Math.toRadians(-anchor.a.c);
            double distance = MathUtils.scaleForZoom(camera.j) * 100.0f;
            int dx = (int) (distance * Math.cos(radians));
            int dy = (int) (distance * Math.sin(radians));
            container.d(anchorPoint.u0 + dx, anchorPoint.v0 + dy);
            boolean converted = com.google.android.libraries.navigation.internal.rm.n_2.a(mapModel, container, scratch, true);
            if (!converted) {
                accum.x = 1.0f;
                accum.y = 0.0f;
                return 0.0;
            }
            // Now compute deltas in screen space.
            accum.x = scratch[0] - x;
            accum.y = scratch[1] - y;

            // A delta pointing to negative x is reversed when flipping is allowed, the same effect
            // as the fold in the untilted case.
            if (accum.x < 0 && x()) {
                accum.x = -accum.x;
                accum.y = -accum.y;
            }
            MutablePointF.normalize(accum, accum);
            angle = Math.atan2(accum.y, accum.x);
        }

        return angle;
    }

    /**
     * Chooses the render key from the label's kind; the checks run in this order and the first
     * match wins, so, for example, a label that is both an ad and a search result gets an ads key.
     * Labels matching nothing get cl_2.LABELS.
     */
    private static RenderKey b(em_2 label) {
        if (label.I())
            return cn_2.SDK_INFO_WINDOW;
        if (label.ac())
            return cn_2.BLUE_DOT_CALLOUT;
        if (label.af())
            return cn_2.STARS;
        if (com.google.android.libraries.navigation.internal.rf.m_2.s(label.t())) {
            return cn_2.AR_MAPS_LABELS;
        }

        com.google.android.libraries.navigation.internal.aek.c_2 metadata = com.google.android.libraries.navigation.internal.rf.m_2.h(label.t());
        if (metadata != null) {
            // Metadata whose c flag is set selects the cluster key instead of the single-friend
            // key.
            if (metadata.c) {
                return cn_2.FRIEND_CLUSTER;
            }

            return cn_2.FRIEND;
        }
        if (label.an())
            return cn_2.TRANSIT_VEHICLE;
        if (label.w()) {
            if (label.G()) {
                return cn_2.NAVIGATION_ADS;
            }
            return cn_2.ADS;
        }
        if (label.L()) {
            if (label.al()) {
                return cn_2.SEARCH_RESULT_ICONS;
            }
            return cn_2.SEARCH_RESULT_MEASLES;
        }
        if (label.x())
            return cn_2.TRAFFIC_INCIDENTS;
        if (label.F())
            return cn_2.MY_MAPS_LABELS;
        if (label.ag() || com.google.android.libraries.navigation.internal.rf.m_2.y(label.t())) {
            return cn_2.PLACEMARK_LABELS;
        }
        if (label.ao())
            return cn_2.VISUAL_EXPLORE_CLUSTER;
        if (label.ab())
            return cn_2.BIKESHARING_VEHICLE;

        return cl_2.LABELS;
    }

    /**
     * Whether the direction may be folded or flipped: false when P is set, else true only if the
     * main element is centre-justified and each present attached element is both centre-justified
     * and anchored AT_CENTER. Flipping rotates the whole group about the centre, which keeps such
     * a layout unchanged.
     */
    private boolean x() {
        if (this.P)
            return false;

        boolean validMain = this.z.d_3 == com.google.android.libraries.navigation.internal.aef.bc_2.a_2.CENTER_JUSTIFY;
        boolean validPrimary = this.A == null
                || (this.n == aw.AT_CENTER && this.A.d_3 == com.google.android.libraries.navigation.internal.aef.bc_2.a_2.CENTER_JUSTIFY);
        boolean validSecondary = this.B == null
                || (this.o == aw.AT_CENTER && this.B.d_3 == com.google.android.libraries.navigation.internal.aef.bc_2.a_2.CENTER_JUSTIFY);

        return validMain && validPrimary && validSecondary;
    }

    /**
     * Chooses the draw path that draws only the main element, rotated about its anchor: the main
     * element must report i() or the projection must be world-aligned, and each present attached
     * element must report h().
     */
    private boolean y() {
        return (this.z.i() || this.N == com.google.android.libraries.navigation.internal.aef.bj_2.b_2.PROJECTION_WORLD_ALIGNED)
                && (this.A == null || this.A.h())
                && (this.B == null || this.B.h());
    }

    /**
     * Only the main element is visited.
     */
    public boolean a(bo_2 visitor) {
        return this.z.a(visitor);
    }

    @Override
    public float c() {
        return this.y;
    }

    /**
     * Returns the label to its unset state: resets each present element, empties both label lists,
     * clears the primary anchor and flags, and restores scales. Zeroing U and nulling V and W
     * makes the next b(float) rebuild the layout.
     */
    @Override
    public void k() {
        this.z.e();
        if (this.A != null)
            this.A.e();
        if (this.B != null)
            this.B.e();

        this.q = com.google.android.libraries.navigation.internal.aag.dq.h();
        this.r = com.google.android.libraries.navigation.internal.aag.dq.h();
        this.n = null;

        this.O = false;
        this.p = false;
        this.R = false;
        this.F = false;
        this.y = 0.0f;
        this.S = 1.0f;
        this.U = 0.0f;
        this.V = null;
        this.W = null;
        this.T = 1.0f;
        super.k();
    }

    /**
     * Calls g() along the element chain. With Y set, the primary is only called when visible and a
     * false result ends the chain; the secondary is called when visible. Otherwise the secondary
     * is called only if the main and any present primary both returned true.
     */
    @Override
    public void l() {
        if (this.Y) {
            if (this.z.g()) {
                if (this.A != null && this.p) {
                    if (!this.A.g())
                        return;
                }
                if (this.B != null && this.R)
                    this.B.g();
            }
        } else if (this.z.g() && (this.A == null || this.A.g()) && this.B != null) {
            this.B.g();
        }
    }

    @Override
    public boolean m() {
        return this.z.f()
                || (this.A != null && this.A.f())
                || (this.B != null && this.B.f());
    }

    public aw p() {
        return (this.n == null) ? a : this.n;
    }

    /**
     * True when a primary element exists but is hidden.
     */
    @Override
    public boolean q() {
        return this.h() != null && !this.p;
    }

    public aw t() {
        return (this.o == null) ? a : this.o;
    }

    public com.google.android.libraries.navigation.internal.aef.bc_2.a_2 u() {
        if (this.A == null) {
            return t;
        }
        return this.A.d_3;
    }

    public com.google.android.libraries.navigation.internal.aef.bc_2.a_2 v() {
        if (this.B == null) {
            return t;
        }
        return this.B.d_3;
    }

    /**
     * Clears the transformation flag under lock v inside a trace section; the catch path closes
     * the section before rethrowing, with close failures passed to at.a alongside the original
     * error.
     */
    public void w() {
        com.google.android.libraries.navigation.internal.ld.e traceSection = com.google.android.libraries.navigation.internal.ld.d.a("clearTransformation");
        try {
            synchronized (this.v) {
                this.F = false;
            }
        } catch (Throwable throwable) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable throwable2) {
                    at.a(throwable, throwable2);
                }
            }
            throw throwable;
        }
        if (traceSection != null) {
            traceSection.close();
        }
    }

    @Override
    public void c(boolean secondaryVisible) {
        this.R = secondaryVisible;
    }

    /**
     * Rebuilds the layout at the given scale when the scale or either anchor changed since the
     * last call, comparing floats exactly. The main bounds sit at the origin with scaled half
     * sizes; attached bounds are placed by the static layout method using gap L for the primary
     * and M for the secondary. Sizes and gaps are truncated to int after scaling.
     */
    private void b(float scale) {
        if (this.U == scale && this.V == this.n
                && this.W == this.o)
            return;

        this.U = scale;
        this.V = this.n;
        this.W = this.o;

        int mainW = (int) (this.z.c() * scale);
        int mainH = (int) (this.z.a() * scale);
        int pinOffset = (int) (this.L * scale);
        this.m.a(0.0f, 0.0f, 0.0, mainW / 2.0f, mainH / 2.0f);
        if (this.A != null) {
            int primaryW = (int) (this.A.c() * scale);
            int primaryH = (int) (this.A.a() * scale);
            a(primaryW, primaryH, mainW, mainH, pinOffset, this.n, this.A.d_3, this.w);
        }
        if (this.B != null) {
            int measleW = (int) (this.B.c() * scale);
            int measleH = (int) (this.B.a() * scale);
            int textOffset = (int) (this.M * scale);
            a(measleW, measleH, mainW, mainH, textOffset, this.o, this.B.d_3,
                    this.x);
        }
        synchronized (this.u) {
            if (this.A != null) {
                this.H.x = this.w.a.x / scale;
                this.H.y = this.w.a.y / scale;
            }
            if (this.B != null) {
                this.I.x = this.x.a.x / scale;
                this.I.y = this.x.a.y / scale;
            }
        }
    }

    /**
     * Offset of the main element from its anchor without rotation: scaled anchor offset plus sign
     * times half the scaled size. Width 100, scale 2, offX 0 and signX -1 give -100.
     */
    private static void a(float width, float height, float offX, float offY, float scale, float signX, float signY,
            MutablePointF result) {
        result.x = offX * scale + signX * scale * width / 2.0f;
        result.y = offY * scale + signY * scale * height / 2.0f;
    }

    /**
     * The larger delay of the main and primary elements; the secondary element is not consulted.
     */
    @Override
    public long a(int phase) {
        long baseDelay = (this.z != null) ? this.z.a(phase) : 0;
        long primaryDelay = (this.A != null) ? this.A.a(phase) : 0;
        return Math.max(baseDelay, primaryDelay);
    }

    /**
     * Converts a position through the offset lookup; a null lookup yields the default anchor a.
     */
    public static aw a(com.google.android.libraries.navigation.internal.aef.bf.d position) {
        com.google.android.libraries.navigation.internal.sy.e offset = com.google.android.libraries.navigation.internal.sy.e.a(position);
        return (offset != null ? aw.a(offset.b) : a);
    }

    /**
     * Hit test returning a code: a for a miss, b for the main element, c for the primary, d for
     * the secondary. Disabled labels, and labels whose ae() holds with an overlay reporting d()
     * false, miss. Otherwise the anchor point is copied into accum under lock v. An attached
     * element is only tested after the main element misses; the primary also needs visibility and
     * enablePrimary.
     */
    @Override
    public int a(com.google.android.libraries.navigation.internal.tf.p_2 touchPoint, boolean enablePrimary,
            com.google.android.libraries.geo.mapcore.api.model.z_2 accum) {
        com.google.android.libraries.navigation.internal.ld.e traceSection = com.google.android.libraries.navigation.internal.ld.d.a("intersects");
        int result;
        try {
            if (!this.O) {
                result = com.google.android.libraries.navigation.internal.tf.aa_2.a_2.a;
            } else if (c.ae() && this.D != null && !this.D.d()) {
                result = com.google.android.libraries.navigation.internal.tf.aa_2.a_2.a;
            } else {
                synchronized (this.v) {
                    accum.f0(this.C.a);
                }

                boolean baseHit = this.z.b(touchPoint);
                if (!baseHit && this.A != null && this.p && enablePrimary
                        && this.A.a(touchPoint)) {
                    result = com.google.android.libraries.navigation.internal.tf.aa_2.a_2.c;
                } else if (!baseHit && this.B != null && this.R && this.B.a(touchPoint)) {
                    result = com.google.android.libraries.navigation.internal.tf.aa_2.a_2.d;
                } else {
                    result = baseHit ? com.google.android.libraries.navigation.internal.tf.aa_2.a_2.b
                            : com.google.android.libraries.navigation.internal.tf.aa_2.a_2.a;
                }
            }
        } catch (Throwable throwable) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable throwable2) {
                    at.a(throwable, throwable2);
                }
            }
            throw throwable;
        }
        if (traceSection != null) {
            traceSection.close();
        }
        return result;
    }

    /**
     * Sets every field for a new use of the label after the base class is set up. Primary and
     * secondary start visible exactly when given, the transformation flag is cleared and the S and
     * T scales return to 1. A null style zeroes J, K and L and uses the default projection; the
     * secondary gap M comes from the feature's measle when present, else 0.
     */
    private void a(em_2 feature, cg_2 renderer, com.google.android.libraries.navigation.internal.sy.bk_2 style, int score,
            com.google.android.libraries.navigation.internal.sy.d anchor, ao_2 base,
            com.google.android.libraries.navigation.internal.sy.e offset, ao_2 primary, ao_2 secondary,
            aw primaryAnchor, aw secondaryAnchor, boolean enabled, boolean sizeLocked, RenderKey renderKey,
            com.google.android.libraries.navigation.internal.sk.d labelData,
            com.google.android.libraries.navigation.internal.rd.s_2 overlayState,
            com.google.android.libraries.navigation.internal.aag.dq<com.google.android.libraries.navigation.internal.sy.af_2> primaryLabels,
            com.google.android.libraries.navigation.internal.aag.dq<com.google.android.libraries.navigation.internal.sy.af_2> secondaryLabels,
            boolean animated, boolean deferredUpdate) {
        super.a(feature, score, style, renderKey, labelData);
        this.E = renderer;
        this.C = anchor;
        this.z = base;
        this.G = offset;
        this.A = primary;
        this.B = secondary;
        this.n = primaryAnchor;
        this.o = secondaryAnchor;
        this.O = enabled;
        this.P = feature.aa();
        this.Q = sizeLocked;
        this.D = overlayState;
        this.q = primaryLabels;
        this.r = secondaryLabels;
        this.X = animated;
        this.Y = deferredUpdate;
        this.p = primary != null;
        this.R = secondary != null;
        this.F = false;
        this.S = 1.0f;
        this.T = 1.0f;
        if (style != null) {
            this.J = style.y;
            this.K = style.z;
            this.L = style.A;
            if (style.m()) {
                this.N = style.v;
            } else {
                this.N = s;
            }
        } else {
            this.J = 0.0f;
            this.K = 0.0f;
            this.L = 0.0f;
            this.N = s;
        }
        com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aek.m_2> measle = feature.r();
        if (measle.c()) {
            this.M = measle.a().e * 1.0f;
            return;
        }
        this.M = 0.0f;
    }

    @Override
    public void b(boolean primaryVisible) {
        this.p = primaryVisible;
    }

    /**
     * Changes the secondary element's justification when it exists.
     */
    public void b(com.google.android.libraries.navigation.internal.aef.bc_2.a_2 justify) {
        if (this.B != null) {
            this.B.a(justify);
        }
    }

    /**
     * Like the static offset method but uses the G offset's components as signs and then rotates
     * the result by the unit direction (cos, sin). Direction (0, 1) turns an offset of (10, 0)
     * into (0, 10).
     */
    private void a(float width, float height, float zoomX, float zoomY, float scale, MutablePointF direction,
            MutablePointF container) {
        float offsetX = zoomX * scale + this.G.a() * scale * width / 2.0f;
        float offsetY = zoomY * scale + this.G.b() * scale * height / 2.0f;
        float cos = direction.x;
        float sin = direction.y;
        // Rotate the offset by the label's direction.
        container.x = -sin * offsetY + offsetX * cos;
        container.y = offsetY * cos + offsetX * sin;
    }

    /**
     * Handles a tap: reads two extensions of the label's feature, taking each extension's default
     * when the value is missing, and builds a request with the tap point, the anchor point, route
     * values and whether the main element was hit.
     */
    @Override
    public void a(com.google.android.libraries.geo.mapcore.api.model.z_2 point, int hitType,
            com.google.android.libraries.navigation.internal.je.e event) {
        boolean baseHit = hitType == com.google.android.libraries.navigation.internal.tf.aa_2.a_2.b;
        // Read two extensions of the feature to build the request handed to the renderer.
        com.google.android.libraries.navigation.internal.afo.ap_2.c_2 feature = c.t();
        com.google.android.libraries.navigation.internal.afo.ap_2.h_2 routeExtension = com.google.android.libraries.navigation.internal.afo.ap_2.a(com.google.android.libraries.navigation.internal.aef.ad_2.I);
        feature.a(routeExtension);
        Object routeValue = feature.v.a(routeExtension.d);
        com.google.android.libraries.navigation.internal.aee.c_2.a_2 routeData = (com.google.android.libraries.navigation.internal.aee.c_2.a_2) (routeValue
                == null ? routeExtension.b : routeExtension.a(routeValue));
        com.google.android.libraries.navigation.internal.afo.ap_2.c_2 feature2 = c.t();
        com.google.android.libraries.navigation.internal.afo.ap_2.h_2 extraExtension = com.google.android.libraries.navigation.internal.afo.ap_2.a(com.google.android.libraries.navigation.internal.aef.ad_2.J);
        feature2.a(extraExtension);
        Object extraValue = feature2.v.a(extraExtension.d);
        com.google.android.libraries.navigation.internal.aef.ce extraData = (com.google.android.libraries.navigation.internal.aef.ce) (extraValue
                == null ? extraExtension.b : extraExtension.a(extraValue));
        a(new LabelRequest(point, c.f(), this.C.a,
                new RouteInfo(routeData.c, routeData.d, routeData.e, routeData.f, routeData.g, null), extraData, baseHit));
    }

    /**
     * Sends the request to the overlay state when the label's ae() holds, an overlay exists and
     * the label is none of the L, x, af or S kinds; otherwise to the feature.
     */
    private void a(LabelRequest request) {
        boolean useFeature = c.ae() && (c.L() || c.x() || c.af() || c.S());
        if (c.ae()) {
            com.google.android.libraries.navigation.internal.rd.s_2 overlay = this.D;
            if (overlay != null && !useFeature) {
                this.E.a(overlay, request);
                return;
            }
        }
        this.E.a(c.t(), request);
    }

    /**
     * Places an attached element next to the main one. centerX and centerY are the centre
     * distances at which the two boxes touch; mainW 100 and width 60 give 80. Ordinals 1 to 4
     * shift along one axis, 5 to 8 diagonally, each plus the gap. For the below- and above-centre
     * anchors, justification ordinals 1 and 2 replace the x shift to line up an edge with a
     * 10-unit inset: width 60, mainW 100 give -30 and 30.
     */
    private static void a(int width, int height, int mainW, int mainH, int offset, aw labelAnchor,
            com.google.android.libraries.navigation.internal.aef.bc_2.a_2 justify,
            com.google.android.libraries.navigation.internal.sl.a_2 batch) {
        int centerX = (mainW + width) / 2;
        int centerY = (mainH + height) / 2;
        int diffX = 0;
        int diffY = 0;
        // Shift away from the main label by the ordinal of the anchor position.
        switch (com.google.android.libraries.navigation.internal.aae.az.a(labelAnchor).ordinal()) {
        case 1:
            diffY = -centerY - offset;
            break;
        case 2:
            diffX = centerX + offset;
            break;
        case 3:
            diffY = centerY + offset;
            break;
        case 4:
            diffX = -centerX - offset;
            break;
        case 5:
            diffX = centerX + offset;
            diffY = centerY + offset;
            break;
        case 6:
            diffX = -centerX - offset;
            diffY = centerY + offset;
            break;
        case 7:
            diffX = centerX + offset;
            diffY = -centerY - offset;
            break;
        case 8:
            diffX = -centerX - offset;
            diffY = -centerY - offset;
            break;
        default:
            break;
        }
        if (labelAnchor == aw.BELOW_CENTER || labelAnchor == aw.ABOVE_CENTER) {
            switch (justify.ordinal()) {
            case 1:
                diffX = (width - mainW) / 2 - 10;
                break;
            case 2:
                diffX = (mainW - width) / 2 + 10;
                break;
            default:
                break;
            }
        }
        batch.a(diffX, diffY, 0.0, width / 2.0f, height / 2.0f);
    }

    /**
     * Changes the primary element's justification when it exists.
     */
    public void a(com.google.android.libraries.navigation.internal.aef.bc_2.a_2 justify) {
        if (this.A != null) {
            this.A.a(justify);
        }
    }

    /**
     * Applies the transformations selected by the bit mask style.b under lock v: 0x1 moves the
     * anchor point, 0x2 and 0x4 set S and T, 0x10 and 0x20 set J and K from eighths (24 gives 3),
     * 0x8 sets the anchor rotation. Fields left unset in a message fall back to their defaults;
     * unselected fields keep their values.
     */
    public void a(com.google.android.libraries.navigation.internal.rd.br.a_2 style, boolean update) {
        com.google.android.libraries.navigation.internal.ld.e traceSection = com.google.android.libraries.navigation.internal.ld.d.a("setTransformations");
        try {
            synchronized (this.v) {
                if (update)
                    this.F = true;
                if ((style.b & 0x1) != 0) {
                    com.google.android.libraries.geo.mapcore.api.model.z_2 peer = this.C.a;
                    peer.N(((style.c == null) ? com.google.android.libraries.navigation.internal.adg.b_2.a : style.c).d,
                            ((style.c == null) ? com.google.android.libraries.navigation.internal.adg.b_2.a : style.c).c);
                }
                if ((style.b & 0x2) != 0) {
                    this.S = style.d;
                }
                if ((style.b & 0x4) != 0) {
                    this.T = style.e;
                }
                if ((style.b & 0x10) != 0) {
                    this.J = style.g / 8.0f;
                }
                if ((style.b & 0x20) != 0) {
                    this.K = style.h / 8.0f;
                }
                if ((style.b & 0x8) != 0) {
                    com.google.android.libraries.navigation.internal.rd.br.a_2.a_3.a_4 mode = com.google.android.libraries.navigation.internal.rd.br.a_2.a_3.a_4.a(
                            ((style.f == null) ? com.google.android.libraries.navigation.internal.rd.br.a_2.a_3.a : style.f).d);
                    // Ordinal 1 is world-relative, ordinal 2 screen-relative.
                    switch (((mode == null) ? com.google.android.libraries.navigation.internal.rd.br.a_2.a_3.a_4.UNSPECIFIED : mode).ordinal()) {
                    case 1:
                        this.C.a(((style.f == null) ? com.google.android.libraries.navigation.internal.rd.br.a_2.a_3.a : style.f).c,
                                com.google.android.libraries.navigation.internal.sy.c_2.WORLD_RELATIVE);
                        break;
                    case 2:
                        this.C.a(((style.f == null) ? com.google.android.libraries.navigation.internal.rd.br.a_2.a_3.a : style.f).c,
                                com.google.android.libraries.navigation.internal.sy.c_2.SCREEN_RELATIVE);
                        break;
                    default:
                        break;
                    }
                }
            }
        } catch (Throwable throwable) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable throwable2) {
                    at.a(throwable, throwable2);
                }
            }
            throw throwable;
        }
        if (traceSection != null) {
            traceSection.close();
        }
    }

    /**
     * Passes each element of another label of this class to the matching element here, skipping
     * pairs where either side is absent; other label types are ignored.
     */
    @Override
    public void a(ai_2 candidate, com.google.android.libraries.navigation.internal.rd.bn_2 atlas, int capacity) {
        if (!(candidate instanceof au))
            return;

        au other = (au) candidate;
        this.z.a(other.z, atlas, capacity);
        if (this.A != null && other.A != null)
            this.A.a(other.A, atlas, capacity);
        if (this.B != null && other.B != null)
            this.B.a(other.B, atlas, capacity);
    }

    /**
     * Draws the label and returns whether its elements drew successfully. Below the minimum zoom,
     * labels whose ak() is false are skipped and report true; others hide the secondary and, when
     * am() holds, the primary. A failed anchor projection returns the inverse of the viewport's d
     * flag.
     */
    @Override
    public boolean a(cz state, com.google.android.libraries.navigation.internal.rm.w_2 mapModel, RenderContext context,
            boolean bounds) {
        boolean belowMinZoom = mapModel.t().j < b();
        boolean hidePrimary = false;
        if (belowMinZoom) {
            if (!f().ak())
                return true;
            hidePrimary = f().am();
        }

        boolean result = true;
        ay viewport = state.l;
        viewport.a(this);
        ao_2.d metrics = this.z.d();
        float markerHeight = this.h * viewport.c;
        float zoomX = viewport.e;
        float zoomY = viewport.f;
        float[] array = state.i;
        if (!com.google.android.libraries.navigation.internal.rm.n_2.a(mapModel, viewport.a.a, array, true))
            return !viewport.d;
        float centerX = array[0];
        float centerY = array[1];
        // Single-element path: only the main element is drawn, rotated by the anchor angle, the
        // camera bearing plus that angle, or the bearing alone, at a sprite offset derived from G.
        // G.a() of -1 gives a full width minus zoomX; 1 gives -zoomX.
        if (y()) {
            float initialScale = viewport.b;
            MutablePointF sprite = state.a;
            // Rotation mode ordinal 0 uses the anchor's angle alone, ordinal 1 adds the camera's.
            double baseAngle = (viewport.a.a())
                    ? ((viewport.a.b.ordinal() == 0)
                            ? viewport.a.c
                            : ((viewport.a.b.ordinal() == 1) ? (mapModel.t().l + viewport.a.c) : 0.0))
                    : mapModel.t().l;
            sprite.x = 0.5F * (1.0F - this.G.a()) * metrics.b() - zoomX;
            sprite.y = 0.5F * (1.0F - this.G.b()) * metrics.a() - zoomY;
            if (!this.z.a(state, context, centerX, centerY, initialScale, Math.toRadians(baseAngle), sprite,
                    (this.Q ? 0.0f : markerHeight), this.e_3, mapModel)) {
                return !viewport.d;
            }
        } else {
            // General path: the gain adds the projection scale, and the direction from the helper
            // rotates the main offset and both attached offsets.
            float gain = viewport.b * com.google.android.libraries.navigation.internal.rm.n_2.a(mapModel, viewport.a.a);
            long durationLeft = viewport.h - viewport.g;
            MutablePointF assetBase = state.a;
            MutablePointF glyphBase = state.c;
            double baseAngle = a(mapModel, centerX, centerY, viewport, state.g, array, assetBase);
            a(metrics.b(), metrics.a(), zoomX, zoomY, gain, assetBase, glyphBase);
            float baseX = centerX + glyphBase.x;
            float baseY = centerY + glyphBase.y;
            // Without animation the main element's draw result is ignored and result stays true
            // unless an attached element fails.
            if (this.X) {
                result = this.z.a(state, context, baseX, baseY, baseAngle, gain, assetBase,
                        (this.Q ? 0.0f : markerHeight), this.e_3, viewport.i, durationLeft);
            } else {
                this.z.a(state, context, baseX, baseY, baseAngle, gain, assetBase,
                        (this.Q ? 0.0f : markerHeight), this.e_3);
            }
            float primaryOffsetX = 0.0f;
            float primaryOffsetY = 0.0f;
            float secondaryOffsetX = 0.0f;
            float secondaryOffsetY = 0.0f;
            synchronized (this.u) {
                if (this.A != null && this.p) {
                    MutablePointF offset = state.d;
                    MutablePointF.rotate(this.H, assetBase, offset);
                    offset.scale(gain);
                    primaryOffsetX = offset.x;
                    primaryOffsetY = offset.y;
                }
                if (this.B != null && this.R) {
                    MutablePointF offset = state.e;
                    MutablePointF.rotate(this.I, assetBase, offset);
                    offset.scale(gain);
                    secondaryOffsetX = offset.x;
                    secondaryOffsetY = offset.y;
                }
            }
            if (this.A != null && this.p && !hidePrimary) {
                result &= this.X ? this.A.a(state, context, baseX + primaryOffsetX, baseY + primaryOffsetY, baseAngle, gain, assetBase, markerHeight, this.e_3,
                        viewport.i, durationLeft) : this.A.a(state, context, baseX + primaryOffsetX, baseY + primaryOffsetY, baseAngle, gain, assetBase, markerHeight, this.e_3);
            }
            if (this.B != null && this.R && !belowMinZoom) {
                result &= this.X ? this.B.a(state, context, baseX + secondaryOffsetX, baseY + secondaryOffsetY, baseAngle, gain,
                        assetBase, markerHeight, this.e_3, viewport.i, durationLeft) : this.B.a(state, context, baseX + secondaryOffsetX, baseY + secondaryOffsetY, baseAngle, gain,
                                assetBase, markerHeight, this.e_3);
            }
        }

        // After either path y takes the main element's b(), and with bounds set each present
        // bounds object is drawn with the debug key.
        this.y = this.z.b();
        if (bounds) {
            an_2.a(context, cn_2.DEBUG_LABELS, this.m);
            if (this.A != null)
                an_2.a(context, cn_2.DEBUG_LABELS, this.w);
            if (this.B != null)
                an_2.a(context, cn_2.DEBUG_LABELS, this.x);
        }
        return result;
    }

    /**
     * Positions the bounds objects at the projected anchor and returns false if the projection
     * fails. Unless mapModel.a().b holds, the scale includes the projection factor and the layout
     * is rebuilt at it. Without rotation, the point handed to all three objects is the projected
     * anchor minus m's current a plus the unrotated offset. With rotation, each object gets its
     * own rotated position and the direction's angle, keeping its current half sizes.
     */
    private boolean a(cz state, com.google.android.libraries.navigation.internal.rm.w_2 mapModel, ay hovered) {
        float[] scratch = state.i;
        com.google.android.libraries.geo.mapcore.api.model.z_2 previous = hovered.a.a;
        float zoomX = hovered.e;
        float zoomY = hovered.f;
        float scale = hovered.b;
        if (!com.google.android.libraries.navigation.internal.rm.n_2.a(mapModel, previous, scratch, true)) {
            return false;
        }
        MutablePointF anchorPoint = state.a;
        MutablePointF offset = state.b;
        MutablePointF adjusted = state.c;
        MutablePointF aligned = state.d;
        MutablePointF normalized = state.e;
        anchorPoint.x = scratch[0];
        anchorPoint.y = scratch[1];
        if (!mapModel.a().b) {
            scale = com.google.android.libraries.navigation.internal.rm.n_2.a(mapModel, previous) * scale;
            b(scale);
        }
        if (!hovered.a.a()) {
            a(this.z.c(), this.z.a(), zoomX, zoomY, scale, this.G.a(), this.G.b(), offset);
            MutablePointF.subtract(anchorPoint, this.m.a, anchorPoint);
            MutablePointF.add(anchorPoint, offset, anchorPoint);
            this.m.a(anchorPoint);
            if (this.A != null)
                this.w.a(anchorPoint);
            if (this.B != null)
                this.x.a(anchorPoint);
        } else {
            double angle = a(mapModel, anchorPoint.x, anchorPoint.y, hovered, state.g, scratch, adjusted);
            a(this.z.c(), this.z.a(), zoomX, zoomY, scale, adjusted, offset);
            MutablePointF.add(anchorPoint, offset, anchorPoint);
            this.m.a(anchorPoint.x, anchorPoint.y, angle, this.m.b.a(), this.m.c.a());
            if (this.A != null) {
                MutablePointF.rotate(this.H, adjusted, aligned);
                aligned.scale(scale);
                MutablePointF.add(aligned, anchorPoint, aligned);
                this.w.a(aligned.x, aligned.y, angle, this.w.b.a(),
                        this.w.c.a());
            }
            if (this.B != null) {
                MutablePointF.rotate(this.I, adjusted, normalized);
                normalized.scale(scale);
                MutablePointF.add(normalized, anchorPoint, normalized);
                this.x.a(normalized.x, normalized.y, angle, this.x.b.a(),
                        this.x.c.a());
            }
        }
        return true;
    }

    /**
     * Bounds pass: fills the viewport from this label, rebuilds the layout at the viewport scale
     * and positions the bounds objects.
     */
    @Override
    public boolean a(cz state, com.google.android.libraries.navigation.internal.rm.w_2 mapModel, boolean deferral) {
        state.l.a(this);
        b(state.l.b);
        return a(state, mapModel, state.l);
    }

    public static float a(au label) {
        return label.J;
    }

    public static RenderKey a(em_2 label) {
        return b(label);
    }

    /**
     * Delegates to the instance initializer; the label lists are passed through as raw types.
     */
    public static void a(au label, em_2 feature, cg_2 renderer, com.google.android.libraries.navigation.internal.sy.bk_2 style,
            int score, com.google.android.libraries.navigation.internal.sy.d anchor, ao_2 base,
            com.google.android.libraries.navigation.internal.sy.e offset, ao_2 primary, ao_2 secondary,
            aw primaryAnchor, aw secondaryAnchor, boolean enabled, boolean sizeLocked, RenderKey renderKey,
            com.google.android.libraries.navigation.internal.sk.d labelData,
            com.google.android.libraries.navigation.internal.rd.s_2 overlayState,
            com.google.android.libraries.navigation.internal.aag.dq primaryLabels,
            com.google.android.libraries.navigation.internal.aag.dq secondaryLabels, boolean animated,
            boolean deferredUpdate) {
        label.a(feature, renderer, style, score, anchor, base, offset, primary, secondary, primaryAnchor,
                secondaryAnchor, enabled, sizeLocked, renderKey, labelData, overlayState, primaryLabels,
                secondaryLabels, animated, deferredUpdate);
    }

    public static float b(au label) {
        return label.K;
    }

    public static float c(au label) {
        return label.T;
    }

    public static float d(au label) {
        return label.S;
    }

    public static com.google.android.libraries.navigation.internal.sy.d e(au label) {
        return label.C;
    }

    /**
     * Returns the lock guarding the anchor and transformation state, so a caller can hold it while
     * reading through these accessors.
     */
    public static Object f(au label) {
        return label.v;
    }

    public static boolean g(au label) {
        return label.F;
    }

    @Override
    public com.google.android.libraries.navigation.internal.rd.s_2 e() {
        return this.D;
    }

    @Override
    public com.google.android.libraries.navigation.internal.sl.a_2 g() {
        return this.m;
    }

    /**
     * Primary bounds, or null when there is no primary element; q() depends on this null.
     */
    @Override
    public com.google.android.libraries.navigation.internal.sl.a_2 h() {
        if (this.A != null) {
            return this.w;
        }
        return null;
    }

    /**
     * Secondary bounds, or null when there is no secondary element; r() depends on this null.
     */
    @Override
    public com.google.android.libraries.navigation.internal.sl.a_2 i() {
        if (this.B != null) {
            return this.x;
        }
        return null;
    }

    @Override
    public boolean o() {
        return this.O;
    }

    /**
     * True when a secondary element exists but is hidden.
     */
    @Override
    public boolean r() {
        return i() != null && !s();
    }

    @Override
    public boolean s() {
        return this.R;
    }
}
