package com.google.android.libraries.navigation.internal.routeui;

import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.abh.ab_2;
import com.google.android.libraries.navigation.internal.threading.ac_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.qy.g_2;
import com.google.android.libraries.navigation.internal.qy.h_2;
import com.google.android.libraries.navigation.internal.qz.l_2;
import com.google.android.libraries.navigation.internal.qz.o_2;
import com.google.android.libraries.navigation.internal.styledline.ao_2;
import com.google.android.libraries.navigation.internal.styledline.bn_2;
import com.google.android.libraries.navigation.internal.camera2.w_2;
import com.google.android.libraries.navigation.internal.events2.k;
import com.google.android.libraries.navigation.internal.wt.j_2;

/**
 * Manages the map view and the session behind it.
 */
public final class MapModel {
    /**
     * A new Point on every call, so no caller ever shares a mutable origin instance.
     */
    private static Point originPoint()
    {
        return new Point(0, 0);
    }

    public com.google.android.libraries.navigation.internal.ao.a_2 tripModel;
    public com.google.android.libraries.navigation.internal.rh.a_2 session;
    private View view;
    private boolean resumed; // between onResume() and onPause()
    private boolean foreground; // between onStart() and onStop()
    private boolean ready; // started and the map data is ready
    /**
     * True only when attachTo built the session itself; only then are lifecycle calls forwarded to
     * it and h() called in destroy().
     */
    private boolean ownsSession;
    /**
     * Results subscriber.
     */
    private final j_2<com.google.android.libraries.navigation.internal.he.f_2> resultSubscriber =
            new SessionResultSubscriber(this);
    private l_2 mapDataRef;
    private com.google.android.libraries.navigation.internal.aq.a_2 renderer;
    /**
     * Set in attachTo; holds the callback that shows the view once map data is ready, and is
     * dropped in destroy().
     */
    private com.google.android.libraries.navigation.internal.wr.b_2<g_2> pendingFuture;
    private com.google.android.libraries.navigation.internal.he.d subscription;
    private final Resources resources;

    /**
     * Constructs a new {@link MapModel} instance.
     */
    public MapModel(Resources resources) {
        this.resources = resources;
    }

    /**
     * Refreshes the session's presenter, if any, and returns the attached view.
     *
     * @return view of this {@link MapModel} instance; {@code null} if not attached
     */
    private View refreshAndGetView() {
        if (session != null) {
            session.b().c();
        }
        return view;
    }

    /**
     * Returns the latest map data, or null when no session is set.
     */
    public g_2 getRouteState() {
        // Null before attachTo, and after destroy() once a view had been shown.
        return session != null ? session.b().c() : null;
    }

    /**
     * Returns the session's presenter, or null when no session is set.
     */
    public h_2 getRouteModel() {
        return session != null ? session.b() : null;
    }

    /**
     * Returns the presenter's {@link o_2}, or null when no session is set.
     */
    public o_2 getRouteData() {
        final h_2 container = getRouteModel();
        return container != null ? container.a : null;
    }

    /**
     * Returns the presenter's {@link w_2}, or null when no session is set.
     */
    public w_2 getRouteLegs() {
        final h_2 container = getRouteModel();
        return container != null ? container.d() : null;
    }

    /** Passes the origin point to the session's presenter. */
    public void resetToOrigin() {
        az.a(session).b().a(originPoint());
    }

    /**
     * Marks the map as stopped and notifies an owned session.
     */
    public void onStop() {
        // onStart and showView both pass !ready to az.b, so ready is cleared here before the next
        // start.
        if (ready) {
            ready = false;
        }
        foreground = false;
        if (ownsSession) {
            az.a(session).l();
        }
    }

    /**
     * Marks the map as started and notifies an owned session.
     */
    public void onStart() {
        // Set first so that a showView arriving later, while started, marks the map ready.
        foreground = true;
        az.b(!ready);
        final com.google.android.libraries.navigation.internal.rh.a_2 session = az.a(this.session);
        if (ownsSession) {
            session.i();
        }

        // The map is ready at once if its data has already arrived.
        if (session.b().b.isDone()) {
            ready = true;
        }
    }

    /**
     * Marks the map as resumed and notifies an owned session.
     */
    public void onResume() {
        az.b(!resumed);
        resumed = true;
        if (ownsSession) {
            az.a(session).j();
        }
    }

    /**
     * Marks the map as paused and notifies an owned session.
     */
    public void onPause() {
        az.b(resumed);
        if (ownsSession) {
            az.a(session).k();
        }
        resumed = false;
    }

    /**
     * Return whether the view is ready for consumption.
     *
     * <p>By being ready one can assume that:
     *
     * <ul>
     * <li>the view is visible, view.getVisibility() == View.VISIBLE
     * <li>the view has non-zero width, view.getWidth() != 0
     * <li>the view has non-zero height, view.getHeight() != 0
     * </ul>
     *
     * @return true iff the view is ready for consumption
     */
    public boolean isViewReady() {
        // Goes through refreshAndGetView, so the presenter is refreshed before the view's state is
        // read.
        final View view = refreshAndGetView();
        // A view that is absent, not VISIBLE, or not yet laid out with a zero width or height is
        // not ready.
        return view != null
                && view.getVisibility() == View.VISIBLE
                && view.getWidth() != 0
                && view.getHeight() != 0;
    }

    /**
     * Sets up the session (creating one when none is given), the map helpers and the observers.
     * The view is attached to {@code viewGroup} once the map data is ready.
     */
    public void attachTo(
            final com.google.android.libraries.navigation.internal.ua.d navigator,
            final ViewGroup viewGroup,
            com.google.android.libraries.navigation.internal.rh.a_2 session) {
        // These six static calls run on every attach, whether or not a session is passed in.
        com.google.android.libraries.navigation.internal.to.b_2.d(navigator.J());
        com.google.android.libraries.navigation.internal.to.b_2.a(navigator.G());
        com.google.android.libraries.navigation.internal.to.b_2.f(navigator.L());
        com.google.android.libraries.navigation.internal.to.b_2.b(navigator.H());
        com.google.android.libraries.navigation.internal.to.b_2.e(navigator.K());
        com.google.android.libraries.navigation.internal.to.b_2.c(navigator.I());

        // A session from the caller stays the caller's: lifecycle calls are not forwarded and
        // destroy() does not call h() on it.
        if (session != null) {
            az.b(session.b() != null);
            this.session = session;
            this.ownsSession = false;
        } else {
            // Otherwise a new session is built from the navigator and owned by this model, with
            // locations read through a LocationSupplier over navigator.at().
            final com.google.android.libraries.navigation.internal.ek.a_2 source = navigator.at();
            LocationSupplier values = new LocationSupplier(source);

            session =
                    com.google.android.libraries.navigation.internal.rh.a_2.a(
                            navigator, null, navigator.d(), values, null, null, false);
            this.session = session;
            this.ownsSession = true;
            session.g();
        }

        // All four values come from the same session.b().c() object and are wrapped in suppliers
        // for tripModel below.
        final com.google.android.libraries.navigation.internal.rd.e renderer = session.b().c().x();
        final ao_2 stepInfo = session.b().c().z();
        final bn_2 bitmapConfig = session.b().c().B();
        final com.google.android.libraries.navigation.internal.rf.f_2 trafficData = session.b().c().d();

        // Assigned before tripModel, which receives it; getMapData() relies on it being set.
        mapDataRef = navigator.aI();

        tripModel = new com.google.android.libraries.navigation.internal.an.b_2(resources, mapDataRef, session.e(), new RouteStateSupplier(renderer), new StepInfoSupplier(stepInfo), new ConfigSupplier(bitmapConfig), EmptyValueSupplier.EMPTY, new TrafficDataSupplier(trafficData));

        final k routeRequest = session.e();
        this.renderer = new com.google.android.libraries.navigation.internal.aq.a_2(routeRequest, navigator.n(), session.b());
        this.renderer.b();

        // Attach view only after the map data has been finalized.
        this.pendingFuture = ac_2.a(session.b().b, new ViewAttacher(this, viewGroup), ab_2.INSTANCE);
        // destroy() removes resultSubscriber only when this has been set.
        this.subscription = navigator.ay();
        this.subscription.a().a(resultSubscriber, navigator.Q());

        // Runs getRouteState once on the background pool; the value it returns is not kept.
        az.a(navigator.x().a(bk_2.BACKGROUND_THREADPOOL))
                .execute(this::getRouteState);
    }

    /**
     * Attaches the view of this {@link MapModel} instance to the {@code viewGroup} and updates
     * the presenter.
     */
    public void showView(ViewGroup viewGroup) {
        // Reached through ViewAttacher once session.b().b completes, on the executor given in
        // attachTo.
        com.google.android.libraries.navigation.internal.rh.a_2 presenter = az.a(this.session);

        this.view = presenter.b().a();

        // If the view has a parent, then we'll need to remove that before we add to new parent.
        if (this.view.getParent() != null) {
            ((ViewGroup) this.view.getParent()).removeView(this.view);
        }
        // Index 0 puts the map view beneath the group's other children.
        viewGroup.addView(this.view, 0);

        az.b(!ready);
        // If the view arrives while stopped, ready stays false; onStart sets it later because the
        // data is then done.
        if (foreground) {
            ready = true;
        }

        presenter.b().g = true;
        presenter.b().e(false);
    }

    public l_2 getMapData() {
        return az.a(this.mapDataRef);
    }

    public k getRouteStatus() {
        return az.a(this.session).e();
    }

    /**
     * Releases the session, the pending callback and the observers. Call this when the model will
     * not be used again.
     */
    public void destroy() {
        // The session is released and cleared only when a view was attached; an owned session
        // receives h() first.
        if (this.view != null) {
            this.view = null;
            if (ownsSession) {
                az.a(this.session).h();
            }
            this.session = null;
        }
        az.a(this.pendingFuture).a();
        this.pendingFuture = null;

        // Null when attachTo never reached the subscription step.
        if (this.subscription != null) {
            this.subscription.a().a(resultSubscriber);
        }

        az.a(this.renderer);
        this.renderer.c();
    }
}
