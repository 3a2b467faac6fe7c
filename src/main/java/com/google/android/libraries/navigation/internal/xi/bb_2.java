/*
 * Builds a navigation overlay layout (bg_2) for the NavigationView and tracks the free map area
 * for the wg.b_2 interface. That interface reads the viewport size and the rectangle not covered
 * by the top and bottom views or the overlay containers. a(boolean) builds the layout through the
 * view hierarchy a and looks up its child views. a(cg_2) binds the model in c, and k() and l()
 * attach and detach the root. c(...) and p() each release their previous holder before building a
 * new one, into n and m respectively. Call a(boolean) first, since most methods read j, k, l, m, n
 * or b without a null check.
 */
package com.google.android.libraries.navigation.internal.xi;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import render.Viewport;

import com.google.android.libraries.geo.mapcore.internal.ui.CompassButtonView;
import com.google.android.libraries.navigation.CustomControlPosition;
import com.google.android.libraries.navigation.NavigationView;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.curvular.ay;
import com.google.android.libraries.navigation.internal.rm.w_2;

public class bb_2 implements com.google.android.libraries.navigation.internal.wg.b_2 {
    private static final d e = d.a("com/google/android/libraries/navigation/internal/xi/bb");
    private final Context f;
    private final NavigationView h;
    private final com.google.android.libraries.navigation.internal.uk.b_2 i;
    private final com.google.android.libraries.navigation.internal.mc.h_2 p;
    /**
     * Model given to a(cg_2) and read by most methods here; it is public so be_2 can reset its
     * secondary-header flag when a slide-out ends.
     */
    public cg_2 c;
    /**
     * Source whose overlay is currently shown in n, or null; bc_2 compares its b() id against the
     * id it captured, and a(wb.c_2) uses it to skip repeats.
     */
    public com.google.android.libraries.navigation.internal.wb.c_2 d_3;
    /**
     * Set true by h(), set false by e() and returned by i().
     */
    private boolean o;
    /**
     * Holder of the bg_2 root layout; j.a() is the root view that k() adds to h and every slot
     * lookup starts from.
     */
    private com.google.android.libraries.navigation.internal.qi.cl_2<cd_2> j;
    /**
     * Holder of the overlay built in c(...) inside container n; null when no source is shown.
     */
    private com.google.android.libraries.navigation.internal.qi.cl_2<com.google.android.libraries.navigation.internal.mb.a_2> s;
    /**
     * Holder built in p() inside container m; while it is non-null, q() also trims the free
     * rectangle to the top of m.
     */
    private com.google.android.libraries.navigation.internal.qi.cl_2<com.google.android.libraries.navigation.internal.gw.b_2> q;
    private final com.google.android.libraries.navigation.internal.qi.al_2 g = new com.google.android.libraries.navigation.internal.qi.al_2();
    /**
     * View at slot bg_2.b; q() pushes the free area's top below it, and slide-out distances add
     * its height.
     */
    private View k;
    public CompassButtonView b;
    /**
     * View at slot bg_2.c; q() pulls the free area's bottom above it while it is shown.
     */
    private View l;
    private ViewGroup m;
    private ViewGroup n;
    /**
     * Object from c.e().a() bound into q; p() calls z() on it before replacing it.
     */
    private com.google.android.libraries.navigation.internal.gw.b_2 r;
    public final com.google.android.libraries.navigation.internal.qi.aq a;


    @Override
    public final Point a() {
        Viewport viewport = i.e();
        if (viewport == null) {
            return new Point(1, 1);
        }
        return new Point(viewport.getWidth(), viewport.getHeight());
    }

    @Override
    public final Rect b() {
        return q();
    }

    @Override
    public final void e() {
        c.x();
        com.google.android.libraries.navigation.internal.qi.cw.a(this.c);
        o = false;
    }

    @Override
    public final void f() {
        if (d_3 == null) {
            return;
        }
        c.g(false);
        c(null);
    }

    @Override
    public final void h() {
        o = true;
        c.w();
        com.google.android.libraries.navigation.internal.qi.cw.a(this.c);
    }

    /**
     * Adds the root to h only when it has no parent, because Android's addView throws for a child
     * that already has one; the current model is rebound first so the tree is attached with fresh
     * values.
     */
    public final void k() {
        if (j == null) {
            return;
        }
        if (j.a().getParent() == null) {
            if (c != null) {
                a(c);
            }
            h.addView(j.a());
        }
    }

    /**
     * Calls g() on the holder before removing its view, and only when the root is attached, so
     * repeated calls are harmless.
     */
    public final void l() {
        if (j != null) {
            if (j.a().getParent() != null) {
                j.g();
                h.removeView(j.a());
            }
        }
    }

    public final void n() {
        // j is dereferenced without a check, so a(boolean) must have run; s and q are optional.
        j.g();
        if (s != null) {
            s.g();
        }
        if (q != null) {
            q.g();
        }
    }

    /**
     * Connects the location source from i.d() to the CompassButtonView b by registering a new
     * b.a_2 listener through both a(...) and c(...) and then calling a(). It copies the camera
     * settings' l and k into b.A0 and b.B0 and calls b.g(); b must already be set by a(boolean).
     */
    public final void o() {
        w_2 viewport = i.e();
        com.google.android.libraries.navigation.internal.qz.o_2 locationSource = i.d();
        b.v0 = locationSource;

        b.O0 = b.new a_2(viewport, locationSource);
        locationSource.a(b.O0);
        locationSource.c(b.O0);

        locationSource.a();
        com.google.android.libraries.navigation.internal.ro.a_2 cameraSettings = viewport.t();

        float offsetX = cameraSettings.l;
        float offsetY = cameraSettings.k;

        b.A0 = offsetX;
        b.B0 = offsetY;
        b.g();
    }

    @Override
    public final void g() {
        com.google.android.libraries.navigation.internal.qi.cw.a(c);
    }

    /**
     * Rebuilds the overlay in m, keeping at most one: the old r is released with z(), and the old
     * q with g(), and m is emptied. A new one is built only when c.y() is true and c.e().a()
     * returns non-null. In either case c is passed to cw.a at the end.
     */
    public final void p() {
        if (r != null) {
            r.z();
            r = null;
        }
        if (q != null) {
            q.g();
            q = null;
            m.removeAllViews();
        }
        if (c.y()) {
            r = c.e().a();
            if (r != null) {
                // Slot 0 stays zero and is never read; r.a receives c.r(), c.q(), c.p() in that
                // order.
                int[] margins = new int[4];
                margins[1] = c.p();
                margins[2] = c.q();
                margins[3] = c.r();

                this.r.a(margins[3], margins[2], margins[1]);
                // Builds a gu.bf layout into m, binds r to it, and calls r.y() only once the
                // binding is in place.
                this.q = a.l().a(new com.google.android.libraries.navigation.internal.gu.bf(), m, true);
                this.q.a(this.r);
                r.y();
            }
        }
        com.google.android.libraries.navigation.internal.qi.cw.a(c);
    }

    @Override
    public final boolean i() {
        return o;
    }

    /**
     * The bc_2 check captures the source's id, so the built overlay can later ask whether that
     * source is still the one in d_3.
     */
    private final com.google.android.libraries.navigation.internal.mb.a_2 b(com.google.android.libraries.navigation.internal.wb.c_2 source) {
        long variantId = source.b();
        com.google.android.libraries.navigation.internal.mc.h_2 factory = this.p;
        bc_2 check = new bc_2(this, variantId);

        return factory.a(check, this.f, source, true, true, null, null);
    }

    private bb_2(Context context,
            com.google.android.libraries.navigation.internal.qi.aq viewHierarchy,
            NavigationView view, com.google.android.libraries.navigation.internal.uk.b_2 mapView,
            com.google.android.libraries.navigation.internal.mc.h_2 overlayFactory) {
        this.f = context;
        this.a = viewHierarchy;
        this.h = view;
        this.i = mapView;
        this.p = overlayFactory;
    }

    public static bb_2 a(Context context, com.google.android.libraries.navigation.internal.ms.l_2 propertyHelper,
                         com.google.android.libraries.navigation.internal.kw.f_2 clientFactory, NavigationView view,
                         com.google.android.libraries.navigation.internal.uk.b_2 mapView,
                         com.google.android.libraries.navigation.internal.bd.a_2.a_3 factory,
                         com.google.android.libraries.navigation.internal.mc.h_2 overlayFactory) {

        // Each call creates a new ua.b_2 hierarchy with a fresh ay; it becomes field a of the
        // returned instance.
        com.google.android.libraries.navigation.internal.ua.b_2 viewHierarchy = new com.google.android.libraries.navigation.internal.ua.b_2(context, new ay(), propertyHelper, clientFactory, factory);
        return new bb_2(context, viewHierarchy, view, mapView, overlayFactory);
    }

    /**
     * Requires j from a(boolean), since j.a(...) is called without a check.
     */
    public final void a(cg_2 compassState) {
        c = compassState;
        if (k != null) {
            if (compassState.b() != null) {
                // Posted to k's message queue so that the height is read later on the UI thread,
                // after a pending layout pass, rather than now, when k may not be measured.
                k.post(() -> c.b().b(k.getMeasuredHeight()));
            }
        }

        j.a(compassState);
        com.google.android.libraries.navigation.internal.qi.al_2.b(compassState);
    }

    /**
     * Places or removes a custom control in one of three slots, chosen by the position's ordinal.
     * The ordinals map as 0 to bg_2.f, 1 to bg_2.g, and 2 to bg_2.h with direction -1; any other
     * ordinal gives a null slot. A view that already has a parent is logged at level 6 (Android's
     * ERROR) and ignored. Ordinal 2 is skipped entirely in landscape.
     */
    public void a(View view, CustomControlPosition position) {
        if (view != null && view.getParent() != null) {
            com.google.android.libraries.navigation.internal.lg.s_2.a(6, "Error: Custom control already has a parent view.");
            return;
        }
        int direction = 1;
        com.google.android.libraries.navigation.internal.qi.bx slot;
        int ordinal = position.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    slot = null;
                } else {
                    if (this.r()) {
                        return;
                    }
                    slot = bg_2.h;
                    direction = -1;
                }
            } else {
                slot = bg_2.g;
            }
        } else {
            slot = bg_2.f;
        }
        com.google.android.libraries.navigation.internal.qi.av binder = this.a.d();
        ViewGroup viewGroup = (ViewGroup) binder.a(this.j.a(), slot);
        // If the slot cannot be found under the root, nothing is added or removed.
        if (viewGroup == null) {
            return;
        }
        if (view != null) {
            viewGroup.removeAllViews();
            viewGroup.addView(view);
            if (position == CustomControlPosition.SECONDARY_HEADER) {
                com.google.android.libraries.navigation.internal.aae.az.a(this.c);
                cg_2 compassState = this.c;
                Boolean secondaryHeader = true;
                compassState.a(secondaryHeader);
            }
            // A container that is not VISIBLE (0) keeps the new view without any animation;
            // otherwise it is set INVISIBLE (4) until bf shows it when the animation starts.
            if (viewGroup.getVisibility() != 0) {
                return;
            }
            viewGroup.setVisibility(4);
            // Once laid out, slide the container in from its edge.
            int startDirection = direction;
            viewGroup.post(() -> {
                // The offset is the container's height times direction: a height of 120 starts at
                // +120 (below) for direction 1, or -120 (above) for direction -1. It then moves to
                // 0 after 500 ms over 330 ms.
                viewGroup.setTranslationY(viewGroup.getMeasuredHeight() * startDirection);
                viewGroup.animate().setStartDelay(500L).setInterpolator(com.google.android.libraries.navigation.internal.aa.b_2.a).setDuration(330L).translationY(0.0F).setListener(new bf(viewGroup)).start();
            });
            return;
        } else {
            // Slide the container out, then clear it.
            viewGroup.animate().setInterpolator(com.google.android.libraries.navigation.internal.aa.b_2.a).setDuration(330L).translationY((this.k.getMeasuredHeight() + viewGroup.getMeasuredHeight()) * direction).setListener(new be_2(this, viewGroup, position)).start();
            return;
        }
    }


    /**
     * Builds the bg_2 layout into h and caches the slot views, which k() attaches and the other
     * methods use. Calling it again replaces j and every cached view.
     */
    public final void a(boolean enabled) {
        com.google.android.libraries.navigation.internal.qi.cp_2 factory = this.a.l();
        bg_2 layout = new bg_2();
        this.j = factory.a(layout, h, false);
        com.google.android.libraries.navigation.internal.qi.av binder = this.a.d();
        this.k = binder.a(this.j.a(), bg_2.b);
        this.l = binder.a(this.j.a(), bg_2.c);
        this.m = com.google.android.libraries.navigation.internal.qi.cw.a(this.j.a(), bg_2.e, ViewGroup.class);
        this.n = com.google.android.libraries.navigation.internal.qi.cw.a(this.j.a(), bg_2.d_3, ViewGroup.class);
        this.b = com.google.android.libraries.navigation.internal.qi.cw.a(this.j.a(), bg_2.a, CompassButtonView.class);
    }

    /**
     * Computes the free map area inside the viewport. Example: a 1080x1920 viewport, with ne.f_2.b
     * true, q()=10, r()=20, s()=100 and p()=50, gives (10,100,1060,1870). A shown k with bottom
     * 200 raises the top to 200, and a shown l with top 1700 lowers the bottom to 1700. An inset
     * of 16 then yields (26,216,1044,1684).
     */
    private final Rect q() {
        Rect rect;
        Viewport viewport = this.i.e();
        if (viewport == null) {
            rect = new Rect(0, 0, 1, 1);

        } else {
            int inset = this.f.getResources().getDimensionPixelOffset(com.google.android.libraries.navigation.internal.s.a_2.c);
            int width = viewport.getWidth();
            int height = viewport.getHeight();
            int left, right;
            // ne.f_2.b on the root decides which side gets c.q() and which gets c.r().
            if (com.google.android.libraries.navigation.internal.ne.f_2.b(this.j.a())) {

                left = this.c.q();
                right = this.c.r();
            } else {
                left = this.c.r();
                right = this.c.q();
            }
            rect = new Rect(left, this.c.s(), width - right, height - this.c.p());

            if (this.k.isShown()) {
                rect.top = Math.max(rect.top, this.k.getBottom());
            }
            if (this.l.isShown()) {
                rect.bottom = Math.min(rect.bottom, this.l.getTop());
            }
            if (this.q != null) {
                int top = this.m.getTop();

                // A top of 0 for m is skipped, so it never collapses the bottom edge to 0.
                if (top != 0) {
                    rect.bottom = Math.min(rect.bottom, top);
                }
            }
            rect.inset(inset, inset);
        }

        return rect;
    }

    public final void a(int left, int top, int right, int bottom) {
        this.c.a(left, top, right, bottom);
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.wb.c_2 changeSource) {
        com.google.android.libraries.navigation.internal.aae.az.a(changeSource);
        if (this.d_3 != null && changeSource.b() == this.d_3.b()) {
            return;
        }
        this.c(changeSource);
        this.c.g(true);
    }

    private final boolean r() {
        // Value 2 is Configuration.ORIENTATION_LANDSCAPE.
        int orientation = this.f.getResources().getConfiguration().orientation;
        return 2 == orientation;
    }


    /**
     * Swaps the overlay in n: the old holder is released and n emptied before the new one is
     * built. d_3 is updated last; null only clears.
     */
    private final void c(com.google.android.libraries.navigation.internal.wb.c_2 changeSource) {
        com.google.android.libraries.navigation.internal.qi.cl_2<com.google.android.libraries.navigation.internal.mb.a_2> holder = this.s;
        if (holder != null) {
            holder.g();
            this.s = null;
            this.n.removeAllViews();
        }
        if (changeSource != null) {
            this.s = this.a.l().a(new com.google.android.libraries.navigation.internal.lz.a_2(null), this.n, true);
            this.s.a(this.b(changeSource));
        }
        this.d_3 = changeSource;
    }


    @Override
    public final Rect[] d() {
        return new Rect[]{this.q()};
    }

    @Override
    public final boolean j() {
        return this.c.t();
    }


    @Override
    public final boolean c() {
        // Reports false when there is no map view, instead of calling m() on it.
        com.google.android.libraries.navigation.internal.uk.b_2 mapModel = this.i;
        return mapModel != null && mapModel.m();
    }


    /**
     * No-op AnimatorListener so subclasses override only the callback they need: be_2 overrides
     * onAnimationEnd and bf overrides onAnimationStart.
     */
    public static class a_2 implements Animator.AnimatorListener {

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }
    }

}
