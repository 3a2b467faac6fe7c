/*
 * Controls the camera. It holds the current camera a, a working state c, a pending end state d and
 * four animations: gestures k, the paired l and m, and zoom n. Each gesture method resets an
 * animation from the current camera, configures it, and submits it through a(rn.d), which offers
 * it to policy o. The per-frame a(w_2) lets o advance c, publishes the result to model b, and
 * tells listeners when the state turns idle. Most methods lock on this, and both the frame step
 * and submission call notifyAll for waiting threads.
 */
package com.google.android.libraries.navigation.internal.sp;

import android.animation.TimeInterpolator;
import android.content.Context;

import com.google.android.libraries.navigation.internal.rm.ac_2;
import com.google.android.libraries.navigation.internal.rm.o_2;
import com.google.android.libraries.navigation.internal.rm.r_2;
import com.google.android.libraries.navigation.internal.rm.v_2;
import com.google.android.libraries.navigation.internal.rm.w_2;
import com.google.android.libraries.navigation.internal.events2.af_2;

public final class b_2 implements com.google.android.libraries.navigation.internal.rm.a_2,
        com.google.android.libraries.navigation.internal.rn.j_2 {
    /**
     * g is the last state code from the policy, and 0 means idle, which c() relies on.
     */
    private int g;
    private boolean f;
    private final w_2 b;
    public com.google.android.libraries.navigation.internal.ro.a_2 a;
    private final com.google.android.libraries.navigation.internal.lg.a_2 j;
    private final v_2 l;
    private final ac_2 m;
    private final e n;
    /**
     * e is the expected finish time: the clock's now plus o.a().
     */
    private long e;
    private final com.google.android.libraries.navigation.internal.ro.c_2 c = new com.google.android.libraries.navigation.internal.ro.c_2();
    private final com.google.android.libraries.navigation.internal.ro.c_2 d = com.google.android.libraries.navigation.internal.ro.a_2.c();
    private final com.google.android.libraries.navigation.internal.rm.i_2 o;
    private com.google.android.libraries.navigation.internal.rn.a_2 i = null;
    private com.google.android.libraries.navigation.internal.rn.h_2 h = null;
    private final d k;
    /**
     * The provider's b() decides whether a(target, duration, interpolator) animates or jumps.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.re.h_2> p;
    /**
     * Receives af_2 events from a(float[]).
     */
    private final com.google.android.libraries.navigation.internal.rs.k q;

    public b_2(Context context, w_2 model, com.google.android.libraries.navigation.internal.rm.i_2 policy,
            com.google.android.libraries.navigation.internal.lg.a_2 clock,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.re.h_2> provider,
            com.google.android.libraries.navigation.internal.rs.k eventSink) {
        this.b = model;
        this.j = clock;
        this.p = provider;
        this.q = eventSink;
        com.google.android.libraries.navigation.internal.ro.c_2 state = this.c;
        com.google.android.libraries.navigation.internal.ro.a_2 initial = model.t();
        this.a = initial;
        state.a(initial);
        this.k = new d(context, model, clock);
        this.l = new v_2(clock, model);
        this.m = new ac_2(clock);
        this.n = new e(clock, model);
        this.o = policy;
    }

    @Override
    public final synchronized int a(w_2 model) {
        boolean policyFlag = this.o.c();
        int previousState = this.g;
        // The policy advances c to the clock's current time and returns the new state code.
        this.g = this.o.a(this.j.a(), this.c);
        com.google.android.libraries.navigation.internal.ro.a_2 current = this.c.a();
        this.a = current;
        this.b.a(current);
        int state = this.g;
        // Listeners are told only when the state becomes idle.
        if (previousState != 0 && state == 0) {
            if (this.i != null) {
                this.i.a(new com.google.android.libraries.navigation.internal.rn.c_2(this.a, policyFlag));
            }
            if (this.h != null) {
                this.h.a(this.a);
            }
        }
        // Waiting threads are woken after every frame step, not only on the idle transition.
        notifyAll();
        return this.g;
    }

    @Override
    public final synchronized void a(com.google.android.libraries.navigation.internal.rn.d animation) {
        // Animations are applied only while model b's d is a b_2. Otherwise the state is forced to
        // idle and the animation is ignored.
        if (this.b.d instanceof b_2) {
            if (this.o.a(animation) == 0) {
                return;
            }
            this.b.c();
            // The pending end state starts from the current camera and is then filled by the
            // policy, whose result sets f.
            this.d.a(this.a);
            this.f = this.o.a(this.d);
            this.e = this.j.a() + this.o.a();
            notifyAll();
            // h.a() fires only for animations other than l, and only while l.f() is false.
            if (animation != this.l && !this.l.f() && this.h != null) {
                this.h.a();
            }
        } else {
            this.g = 0;
        }
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ro.k a() {
        com.google.android.libraries.navigation.internal.ro.k result;
        // The pending target and time e are returned only while f is set, and null otherwise.
        if (this.f) {
            com.google.android.libraries.navigation.internal.ro.c_2 state = this.d;
            result = new com.google.android.libraries.navigation.internal.ro.k(state.a(), this.e);
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public final synchronized void a(com.google.android.libraries.navigation.internal.rn.a_2 listener) {
        this.i = listener;
    }

    @Override
    public final synchronized void a(com.google.android.libraries.navigation.internal.rn.h_2 listener) {
        this.h = listener;
    }

    @Override
    public final synchronized void a(com.google.android.libraries.navigation.internal.ro.a_2 target, int duration,
            TimeInterpolator interpolator) {
        // The target is first adjusted by model b's c.a, and g is set to 6 before either branch.
        com.google.android.libraries.navigation.internal.ro.a_2 adjusted = this.b.c.a(target);
        this.g = 6;
        // It animates only if the provider allows it, the duration is nonzero and the adjusted
        // target differs from the camera. A duration of -1 keeps l's and m's own durations, and a
        // null interpolator keeps their own interpolators.
        if (this.p.a().b() && duration != 0 && !this.a.equals(adjusted)) {
            com.google.android.libraries.navigation.internal.ro.a_2 previous = this.a;
            this.l.a(previous, adjusted);
            if (duration != -1) {
                this.l.b(duration);
            }
            if (interpolator != null) {
                this.l.a(interpolator);
            }
            a(this.l);
            this.m.a(previous, adjusted);
            if (duration != -1) {
                this.m.b(duration);
            }
            if (interpolator != null) {
                this.m.a(interpolator);
            }
            a(this.m);
            return;
        }
        // A zero duration, an unchanged target or a disallowed provider all fall through to an
        // immediate jump.
        a(adjusted);
    }

    @Override
    public final synchronized boolean b() {
        return this.o.b();
    }

    @Override
    public final synchronized boolean c() {
        return this.g != 0;
    }

    public final synchronized void e() {
        this.k.i();
    }

    public final synchronized void a(float x, float y) {
        this.k.a(this.a, null);
        this.k.a(x, y);
        a(this.k);
    }

    /**
     * Sets an absolute zoom on n with duration g and returns o_2.c of the requested value.
     */
    private final synchronized float b(float value, int duration) {
        this.n.a(this.a, null);
        this.n.a(value);
        this.n.g = duration;
        a(this.n);
        return o_2.c(value);
    }

    public final synchronized float a(float delta, int duration) {
        // The delta is relative to the current a.j, so an a.j of 10 with a delta of 2 targets 12.
        return b(this.a.j + delta, duration);
    }

    /**
     * Steps the zoom by the given value over the given duration around the given point.
     */
    public final synchronized float a(float value, float x, float y, int duration) {
        this.n.a(this.a, null);
        this.n.a(this.a.j + value, x, y);
        this.n.g = duration;
        a(this.n);
        return o_2.c(this.a.j + value);
    }

    public final synchronized void c(float value) {
        this.k.a(this.a, null);
        this.k.c(value);
        a(this.k);
    }

    public final synchronized void f() {
        this.k.h();
    }

    public final float d() {
        float velocity;
        synchronized (this) {
            // The velocity is read under the lock, and only when k.j() is true. NaN is mapped to 0
            // outside the lock.
            velocity = this.k.j() ? this.k.g() : 0.0f;
        }
        if (Float.isNaN(velocity)) {
            return 0.0f;
        }
        return velocity;
    }

    public final synchronized float b(float value) {
        this.k.a(this.a, null);
        float result = this.k.a(value);
        a(this.k);
        return result;
    }

    public final synchronized float a(float value) {
        this.k.a(this.a, null);
        float result = this.k.b(value);
        a(this.k);
        return result;
    }

    public final synchronized void a(float[] values) {
        this.k.a(this.a, null);
        this.k.a(values);
        float delta = this.k.g();
        // A NaN delta reports k.f() alone, a nonzero delta reports delta plus k.f(), and a zero
        // delta reports nothing.
        if (Float.isNaN(delta)) {
            this.q.a(new af_2(this.k.f()));
        } else if (delta != 0.0f) {
            this.q.a(new af_2(delta + this.k.f()));
        }
        a(this.k);
    }

    public final synchronized float b(float x, float y, float value) {
        this.k.a(this.a, null);
        float result = this.k.a(value, x, y);
        a(this.k);
        return result;
    }

    public final synchronized float a(float x, float y, float value) {
        this.k.a(this.a, null);
        float result = this.k.b(x, y, value);
        a(this.k);
        return result;
    }

    public final void g() {
        // Applies the pending end state immediately when one exists, through the locked a(target).
        if (this.f) {
            a(this.d.a());
        }
    }

    public final void a(r_2 owner) {
        // Sets r_2 as the owner on model b's c.
        this.b.c.a = owner;
    }

    /**
     * Sets c to the target and lets model b's c adjust it, and that result becomes a. l and m are
     * then reset from the previous camera to the new one with a duration of 0 and submitted.
     */
    private final synchronized void a(com.google.android.libraries.navigation.internal.ro.a_2 target) {
        com.google.android.libraries.navigation.internal.ro.a_2 previous = this.a;
        this.c.a(target);
        this.b.c.a(this.c);
        com.google.android.libraries.navigation.internal.ro.a_2 current = this.c.a();
        this.a = current;
        this.l.a(previous, current);
        this.l.b(0L);
        a(this.l);
        this.m.a(previous, this.a);
        this.m.b(0L);
        a(this.m);
    }

    @Override
    public final synchronized boolean a(com.google.android.libraries.navigation.internal.ro.c_2 state) {
        return this.o.a(state);
    }
}
