/*
 * Owns the life of a map engine and its view. A static a(...) method records the host, gesture
 * inputs, an optional location source, a cache key, a size hint and a quality flag; g() later
 * builds everything from these. The build pulls many collaborators from the host j_2 and wires a
 * renderer, a tile requester, camera storage and a controller. It then creates the engine through
 * fy.a, wraps it in a qy.h_2, and starts an aq.a_2 around that wrapper. Most accessors read fields
 * that stay null until g() has run, passing them through az.a first, and h() tears the view down.
 */
package com.google.android.libraries.navigation.internal.rh;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.styling.u_2;
import com.google.android.libraries.navigation.internal.ja.e;
import com.google.android.libraries.navigation.internal.features.o_2;
import com.google.android.libraries.navigation.internal.flags3.f_2;
import com.google.android.libraries.navigation.internal.ni.c_2;
import com.google.android.libraries.navigation.internal.pz.b_2;
import com.google.android.libraries.navigation.internal.qz.d;
import com.google.android.libraries.navigation.internal.styledline.ab_2;
import com.google.android.libraries.navigation.internal.gesture.i_2;
import com.google.android.libraries.navigation.internal.gesture.n_2;
import com.google.android.libraries.navigation.internal.mapcontrol.ds;
import com.google.android.libraries.navigation.internal.mapcontrol.fa_2;
import com.google.android.libraries.navigation.internal.mapcontrol.fy;
import com.google.android.libraries.navigation.internal.mapcontrol.ga_2;
import com.google.android.libraries.navigation.internal.indoor.v_2;
import com.google.android.libraries.navigation.internal.style2.cj_2;
import com.google.android.libraries.navigation.internal.style2.w_2;
import com.google.android.libraries.navigation.internal.styletables.bq;

import app.render.o0_2;
import app.render.r_2;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class a_2 {
    /**
     * When gestureSettings is null this handler gets a default rw.a_2. Otherwise it gets the
     * object the settings derive from the shared map state f.
     */
    private final i_2 b;
    /**
     * Optional location source. When it is null, g() substitutes a constant point built from o and
     * p.
     */
    private final cg_2<s_2> c;
    /**
     * The only constructor sets this to null, so in g() the render callback is always the r_2
     * built there. The later cast to r_2 relies on that.
     */
    private final k d;
    /**
     * Set to null by the constructor and passed as-is into fy.a.
     */
    private final ds e;
    /**
     * Map state shared by the gesture handler, the engine, the qy.h_2 wrapper and the aq.a_2
     * instance. It is created in the constructor, so e() already works before g().
     */
    private final com.google.android.libraries.navigation.internal.rs.k f;
    /**
     * When true, g() sets the a flag on the qz.i_2 builder before building the options.
     */
    private final boolean n;
    /**
     * Passed to the so.h_2 indoor tile provider in g(). It is null when the shorter static factory
     * is used.
     */
    private final com.google.android.libraries.navigation.internal.wq.d r;
    private final j_2 a;
    /**
     * Result of headingState.a(MAIN) in g(). The host's optional l_2 listener is attached to it,
     * and it is later handed to the tile requester and to fy.a.
     */
    private com.google.android.libraries.navigation.internal.nc.a_2 q;
    /**
     * The map view wrapper. It is null until g() completes, and most accessors read it.
     */
    private com.google.android.libraries.navigation.internal.qy.h_2 g = null;
    /**
     * Created last in g() around f, the HTTP client and g, and started there; h() calls its c().
     */
    private com.google.android.libraries.navigation.internal.aq.a_2 h = null;
    private bq i = null;
    /**
     * Controller built in g() and returned by c(). It must be set before g() calls c() itself.
     */
    private d j = null;
    /**
     * Taken from the host's o() at the start of g() and read only by n().
     */
    private com.google.android.libraries.navigation.internal.jn.a_2 k = null;
    /**
     * Cache key handed to fy.a. g() turns a null key into an empty string, but only in its local
     * copy.
     */
    private String l = null;
    private Integer m = null;
    // Fallback camera target used when no location source is supplied.
    private double o = 47.6062d;
    private double p = -122.3321d;

    /**
     * Stores inputs only and leaves all setup to g(). Both public factories pass null for
     * resourceSupplier and renderOptions, and d and e are set to null directly.
     */
    private a_2(j_2 host, com.google.android.libraries.navigation.internal.rw.j_2 gestureContext, n_2 gestureSettings, cg_2<s_2> locationSource, k resourceSupplier, ds renderOptions, String cacheKey, Integer sizeHint, boolean highQuality, com.google.android.libraries.navigation.internal.wq.d eventSink) {
        this.a = host;
        this.f = new com.google.android.libraries.navigation.internal.rs.k();
        this.b = new i_2(gestureContext, gestureSettings != null ? gestureSettings.a(this.f) : new com.google.android.libraries.navigation.internal.rw.a_2());
        this.c = locationSource;
        this.d = null;
        this.e = null;
        this.l = cacheKey;
        this.m = sizeHint;
        this.n = highQuality;
        this.r = eventSink;
    }

    /**
     * Relies on g() having run, since g holds the view wrapper.
     */
    public final View a() {
        az.a(this.g);
        return this.g.a();
    }

    public final com.google.android.libraries.navigation.internal.qy.h_2 b() {
        return az.a(this.g);
    }

    /**
     * Reaches through the wrapper's c() object to its y() value, so g() must have run.
     */
    public final ab_2 d() {
        az.a(this.g);
        return this.g.c().y();
    }

    /**
     * Tears down in this order: the aq.a_2 started in g(), then the view wrapper, then 0.0f is
     * passed to the host's m() object, and finally NativeHelper.b() runs. Both h and g must exist,
     * so this is only valid after g().
     */
    public final void h() {
        az.a(this.h);
        this.h.c();
        az.a(this.g);
        this.g.h();
        this.a.m().a(0.0f);
        NativeHelper.b();
    }

    /**
     * This and the accessors below each make one call on the view wrapper or one of its parts, and
     * all of them need g() to have run.
     */
    public final void i() {
        az.a(this.g).e().h();
    }

    public final void j() {
        az.a(this.g);
        this.g.m();
    }

    public final void k() {
        az.a(this.g);
        this.g.n();
    }

    public final void l() {
        az.a(this.g);
        this.g.g();
    }

    public final void m() {
        az.a(this.g).d().c();
    }

    /**
     * k stays null until g() runs, so this depends on g() having been called.
     */
    public final void n() {
        az.a(this.k).e();
    }

    /**
     * g() calls this during its own build, after j has been assigned.
     */
    public final d c() {
        return az.a(this.j);
    }

    /**
     * f is created in the constructor, so unlike most accessors this one works before g().
     */
    public final com.google.android.libraries.navigation.internal.rs.k e() {
        return az.a(this.f);
    }

    /**
     * Runs the full build with the key and size hint captured at construction. Calling it again
     * overwrites g, h, i, j, k and q with new objects.
     */
    public final void g() {
        a(this.l, this.m);
    }

    /**
     * Stores the listener straight into the d field of the wrapper's d() object, so g() must have
     * run.
     */
    public final void a(com.google.android.libraries.navigation.internal.rm.a_2 statusListener) {
        az.a(this.g).d().d = statusListener;
    }

    /**
     * i is set from mapDependencies.aj() in g(), so this depends on g() having run.
     */
    public final bq f() {
        return az.a(this.i);
    }

    /**
     * No eventSink is supplied here, so it becomes null.
     */
    @Deprecated
    public static a_2 a(j_2 host, com.google.android.libraries.navigation.internal.rw.j_2 gestureContext, n_2 gestureSettings, cg_2<s_2> locationSource, String cacheKey, Integer sizeHint, boolean highQuality) {
        // Delegates with null for resourceSupplier, renderOptions and the event sink.
        return new a_2(host, gestureContext, gestureSettings, locationSource, null, null, cacheKey, sizeHint, highQuality, null);
    }

    /**
     * If locationSource is null, setup falls back to the fixed coordinates in o and p.
     */
    @Deprecated
    public static a_2 a(j_2 host, com.google.android.libraries.navigation.internal.rw.j_2 gestureContext, n_2 gestureSettings, cg_2<s_2> locationSource, String cacheKey, Integer sizeHint, boolean highQuality, com.google.android.libraries.navigation.internal.wq.d eventSink) {
        return new a_2(host, gestureContext, gestureSettings, locationSource, null, null, cacheKey, sizeHint, highQuality, eventSink);
    }

    /**
     * The build follows a fixed order. It reads collaborators from the host and builds the
     * options. It creates the renderer, tile requester, indoor tile provider and camera storage,
     * then assigns the controller j. fy.a then creates the engine, the wrapper g takes it, and
     * finally h is built over g and started.
     */
    private final void a(String cacheKey, Integer sizeHint) {
        // The host must be present before the many host calls that follow.
        az.a(this.a);
        f_2 networkState = this.a.t();
        // k is set here and read later only by n().
        this.k = this.a.o();
        com.google.android.libraries.navigation.internal.la.a_2 sensorState = this.a.u();
        Context context = this.a.i();
        Resources resources = this.a.j();
        e eventBus = this.a.m();
        c_2 preferences = this.a.A();
        b_2 storage = this.a.B();
        com.google.android.libraries.navigation.internal.lg.a_2 batteryState = this.a.w();
        com.google.android.libraries.navigation.internal.nc.b_2 headingState = this.a.z();
        com.google.android.libraries.navigation.internal.je.e httpClient = this.a.n();
        com.google.android.libraries.navigation.internal.ev.a_2 imageCache = this.a.k();
        com.google.android.libraries.navigation.internal.ms.l_2 speedState = this.a.y();
        o_2 sessionState = this.a.p();
        bf primaryRenderer = this.a.N();
        bf fallbackRenderer = this.a.Q();
        bf tertiaryRenderer = this.a.P();
        Executor executor = this.a.ab();
        bf secondaryRenderer = this.a.O();
        com.google.android.libraries.navigation.internal.rb.a_2 mapDependencies = this.a.t_();
        com.google.android.libraries.navigation.internal.sr.d eventSink = mapDependencies.ae();
        com.google.android.libraries.navigation.internal.rr.f_2 routeStore = mapDependencies.ad();
        cj_2 laneModel = mapDependencies.ag();
        // Six to.b_2 static setters each receive a host value before any renderer or engine object
        // is built.
        com.google.android.libraries.navigation.internal.to.b_2.d(this.a.J());
        com.google.android.libraries.navigation.internal.to.b_2.a(this.a.G());
        com.google.android.libraries.navigation.internal.to.b_2.f(this.a.L());
        com.google.android.libraries.navigation.internal.to.b_2.b(this.a.H());
        com.google.android.libraries.navigation.internal.to.b_2.e(this.a.K());
        com.google.android.libraries.navigation.internal.to.b_2.c(this.a.I());
        com.google.android.libraries.navigation.internal.lb.n_2 audioState = this.a.v();
        com.google.android.libraries.navigation.internal.qz.i_2.a_2 newBuilder = com.google.android.libraries.navigation.internal.qz.i_2.a();
        // Only the true case changes the builder. When n is false, the builder's own default for a
        // is kept.
        if (this.n) {
            newBuilder.a = true;
        }
        com.google.android.libraries.navigation.internal.qz.i_2 build = newBuilder.a();
        // Uses the host's Y() value now and the a field of the options just built.
        com.google.android.libraries.navigation.internal.th.a_2 transitStateSource = new com.google.android.libraries.navigation.internal.th.a_2(this.a.Y(), build.a);
        // this.a.C()::b evaluates C() right here, so the method reference stays bound to that
        // clock object even if C() later returns another.
        o0_2 entityRenderer = new r_2(context, preferences, this.a.w(), this.a.C()::b, resources);
        // d is always null, so this picks entityRenderer every time.
        o0_2 renderCallback = this.d != null ? this.d.a() : entityRenderer;
        cg_2<Boolean> flagA = mapDependencies.am();
        cg_2<Boolean> flagB = mapDependencies.an();
        com.google.android.libraries.navigation.internal.tm.e timeModel = mapDependencies.ak();
        w_2 stepTracker = mapDependencies.af();
        bq speedModel = mapDependencies.aj();
        this.i = speedModel;
        this.q = headingState.a(com.google.android.libraries.navigation.internal.nc.a_2.b_2.MAIN);
        l_2 listener = this.a.v_();
        // The listener is optional. When present, h_2 adapts it so the heading state's a and b
        // callbacks reach it.
        if (listener != null) {
            this.q.a(new h_2(listener));
        }
        // The Y() value is passed as a lambda, so it is read whenever the requester calls it
        // rather than once here.
        final com.google.android.libraries.navigation.internal.tf.r_2 tileRequester = new com.google.android.libraries.navigation.internal.tf.r_2(resources, context, storage, batteryState, renderCallback, laneModel, this.q, this.a.E(), fallbackRenderer, httpClient, preferences, () -> this.a.Y(), this.a.F());
        // The cast holds because renderCallback is the r_2 built above. A non-null d supplying
        // another o0_2 type would make it throw ClassCastException.
        r_2 entityRenderer2 = (r_2) renderCallback;
        Objects.requireNonNull(entityRenderer2);
        v_2 focusHandler = new v_2(new com.google.android.libraries.navigation.internal.sc.k());
        ga_2 runnableQueue = new ga_2(com.google.android.libraries.navigation.internal.jk.a_2.a(com.google.android.libraries.navigation.internal.aae.cj_2.a(entityRenderer2)));
        com.google.android.libraries.navigation.internal.so.h_2 indoorTileProvider = new com.google.android.libraries.navigation.internal.so.h_2(preferences, com.google.android.libraries.navigation.internal.nm.a_2.PRIMARY_MAP, this.r);
        // Example: with c null, the source is a constant value holding new s_2(47.6062,
        // -122.3321), taken from o and p.
        cg_2 locationSource = this.c != null ? this.c : com.google.android.libraries.navigation.internal.aae.cj_2.a(new s_2(this.o, this.p));
        // W() is wrapped in a lambda and read on demand, while o() is fetched once now.
        com.google.android.libraries.navigation.internal.rp.b_2 preferencesMapCameraStorage = new com.google.android.libraries.navigation.internal.rp.b_2(storage, this.a.o(), null, () -> this.a.W(), sensorState, speedState, primaryRenderer);
        c_2 preferences2 = preferences;
        com.google.android.libraries.navigation.internal.jk.a_2 of = com.google.android.libraries.navigation.internal.jk.a_2.a(com.google.android.libraries.navigation.internal.aae.cj_2.a(indoorTileProvider));
        com.google.android.libraries.navigation.internal.jn.a_2 accountState = this.a.o();
        // j must be assigned here, before the c() calls further down, because c() reads j.
        this.j = new com.google.android.libraries.navigation.internal.qy.a_2(locationSource, preferencesMapCameraStorage, preferences2, of, () -> this.a.Y(), accountState, networkState, speedState, primaryRenderer);
        this.a.e();
        // A null key becomes an empty string before it reaches fy.a. The size hint is passed on
        // even when it is null.
        if (cacheKey == null) {
            cacheKey = "";
        }
        u_2 vector_traffic_v2 = u_2.GMM_VECTOR_TRAFFIC_V2;
        com.google.android.libraries.navigation.internal.jk.a_2 of2 = com.google.android.libraries.navigation.internal.jk.a_2.a(com.google.android.libraries.navigation.internal.aae.cj_2.a(entityRenderer2));
        com.google.android.libraries.navigation.internal.jk.a_2 of3 = com.google.android.libraries.navigation.internal.jk.a_2.a(com.google.android.libraries.navigation.internal.aae.cj_2.a(tileRequester));
        com.google.android.libraries.navigation.internal.jk.a_2 of4 = com.google.android.libraries.navigation.internal.jk.a_2.a(com.google.android.libraries.navigation.internal.aae.cj_2.a(c()));
        com.google.android.libraries.navigation.internal.re.n_2 clock = this.a.C();
        com.google.android.libraries.navigation.internal.rs.k mapState = this.f;
        com.google.android.libraries.navigation.internal.nc.a_2 fpsProfiler = this.q;
        com.google.android.libraries.navigation.internal.to.a_2 textModel = mapDependencies.al();
        com.google.android.libraries.navigation.internal.si.a_2 analytics = this.a.D();
        i_2 gestureHandler = this.b;
        final com.google.android.libraries.navigation.internal.lb.n_2 startupState = audioState;
        // With requireNonNull, a null audio state fails here rather than later, when the lambda
        // runs d().
        Objects.requireNonNull(startupState);
        com.google.android.libraries.navigation.internal.qz.n_2 refreshable = () -> startupState.d();
        com.google.android.libraries.navigation.internal.tq.b_2 tileLayerOptions = new com.google.android.libraries.navigation.internal.tq.b_2(speedState, storage, primaryRenderer);
        // The engine is labelled "GL-Map". The literal true and false arguments, and the flag
        // lambdas flagA and flagB, are positional, so they must keep their places if fy.a's
        // parameters change. Context is passed twice, in two separate positions.
        fa_2 createEngine = fy.a(cacheKey, sizeHint, resources, stepTracker, build, context, focusHandler, vector_traffic_v2, of2, runnableQueue, of3, of4, indoorTileProvider, context, eventBus, preferences2, clock, storage, sessionState, batteryState, mapState, httpClient, fpsProfiler, eventSink, networkState, imageCache, timeModel, textModel, audioState, fallbackRenderer, primaryRenderer, tertiaryRenderer, executor, secondaryRenderer, speedModel, routeStore, analytics, laneModel, gestureHandler, flagA, flagB, true, false, refreshable, transitStateSource, tileLayerOptions, mapDependencies.ac(), false, false, this.e, "GL-Map");
        com.google.android.libraries.navigation.internal.jk.a_2 ofInstance = com.google.android.libraries.navigation.internal.jk.a_2.a(com.google.android.libraries.navigation.internal.aae.cj_2.a(createEngine));
        com.google.android.libraries.navigation.internal.jk.a_2 ofInstance2 = com.google.android.libraries.navigation.internal.jk.a_2.a(com.google.android.libraries.navigation.internal.aae.cj_2.a(laneModel));
        com.google.android.libraries.navigation.internal.jk.a_2 ofInstance3 = com.google.android.libraries.navigation.internal.jk.a_2.a(com.google.android.libraries.navigation.internal.aae.cj_2.a(speedModel));
        com.google.android.libraries.navigation.internal.jk.a_2 ofInstance5 = com.google.android.libraries.navigation.internal.jk.a_2.a(com.google.android.libraries.navigation.internal.aae.cj_2.a(entityRenderer2));
        com.google.android.libraries.navigation.internal.jk.a_2 ofInstance6 = com.google.android.libraries.navigation.internal.jk.a_2.a(com.google.android.libraries.navigation.internal.aae.cj_2.a(c()));
        com.google.android.libraries.navigation.internal.rs.k mapEventDispatcher = this.f;
        // The wrapper gets the engine, lane model, speed model, renderer and controller, each
        // wrapped as a single-value jk.a_2. The last two clock arguments are lambdas, so C() is
        // looked up again on every call.
        this.g = new com.google.android.libraries.navigation.internal.qy.h_2(ofInstance, build, ofInstance2, ofInstance3, focusHandler, com.google.android.libraries.navigation.internal.sk.c_2.PHONES_AND_TABLETS, false, ofInstance5, runnableQueue, ofInstance6, mapEventDispatcher, indoorTileProvider, transitStateSource, preferences2, storage, sessionState, mapDependencies.ah(), eventSink, primaryRenderer, tertiaryRenderer, () -> this.a.C().e(), () -> this.a.C().b(), mapDependencies.ac());
        // h can only be built once g exists. It is started with b() here and stopped with c() in
        // h().
        this.h = new com.google.android.libraries.navigation.internal.aq.a_2(this.f, httpClient, this.g);
        this.h.b();
        az.a(this.g);
        new Point(0, 0);
    }
}
