/*
 * Client for the location manager service that registers and removes listeners. For each listener
 * key it stores the transport object that the service will call back on, in h for v_2 transports
 * and in i for q_2 transports. Registering reuses or replaces the stored transport and sends a
 * c_2, z_2 or ad_2 request through k. Removing takes the transport out of its map, calls it, and
 * sends the matching removal request. Most service calls report back through a pq.s_2 wrapped in
 * o_2 or p_2. a(int) clears all maps, and each map is only touched while holding its own lock.
 */
package com.google.android.libraries.navigation.internal.pe;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import androidx.collection.SimpleArrayMap;

import com.google.android.libraries.navigation.internal.ol.ag_2;
import com.google.android.libraries.navigation.internal.ol.az;
import com.google.android.libraries.navigation.internal.ol.bg_2;
import com.google.android.libraries.navigation.internal.ol.bi_2;
import com.google.android.libraries.navigation.internal.ol.bo_2;
import com.google.android.libraries.navigation.internal.ol.cc_2;
import com.google.android.libraries.navigation.internal.oo.bn_2;
import com.google.android.libraries.navigation.internal.pd.ai_2;
import com.google.android.libraries.navigation.internal.pd.aq;
import com.google.android.libraries.navigation.internal.pd.ar;
import com.google.android.libraries.navigation.internal.pd.at;

import java.util.Objects;

public final class m_2 extends com.google.android.libraries.navigation.internal.oo.ae_2 {

    private final SimpleArrayMap<bi_2<Object>, Object> g = new SimpleArrayMap<>();
    /**
     * Maps each listener key to its v_2 transport; every access synchronizes on the map itself.
     */
    private final SimpleArrayMap<bi_2<ar>, v_2> h = new SimpleArrayMap<>();
    /**
     * Maps each listener key to its q_2 transport, so repeated registrations for one key reuse a
     * single transport.
     */
    private final SimpleArrayMap<bi_2<com.google.android.libraries.navigation.internal.pd.r_2>, q_2> i =
            new SimpleArrayMap<>();
    /**
     * Sent to the service as "client_name" in the bundle built by o().
     */
    private final String j;

    public m_2(Context context, Looper looper, com.google.android.libraries.navigation.internal.oo.t_2 settings,
               ag_2 connectionCallbacks, bo_2 connectionFailedListener, String clientName) {
        super(context, looper, 23, settings, connectionCallbacks, connectionFailedListener);
        this.j = clientName;
    }

    /**
     * Turns the service binder into a k: an implementation in this process is used directly,
     * otherwise n_2 proxies the calls. A null binder gives null.
     */
    @Override
    public final IInterface a(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface =
                iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        return queryLocalInterface instanceof k ? (k) queryLocalInterface : new n_2(iBinder);
    }

    @Override
    public final Bundle o() {
        Bundle bundle = new Bundle();
        bundle.putString("client_name", this.j);
        return bundle;
    }

    /**
     * Wraps completion and the value to report into a p_2, the az-typed callback passed with z_2
     * and ad_2 requests.
     */
    private final <T> az a(
            com.google.android.libraries.navigation.internal.pq.s_2<T> completion, T value) {
        return new p_2(value, completion);
    }

    private static j_2 a(
            com.google.android.libraries.navigation.internal.pq.s_2<Void> completion, ai_2 listener) {
        return new r_2(completion, listener);
    }

    /**
     * After the base handling, drops every stored transport, so the next registration for any key
     * builds a new one.
     */
    @Override
    public final void a(int cause) {
        super.a(cause);
        synchronized (this.g) {
            this.g.clear();
        }
        synchronized (this.h) {
            this.h.clear();
        }
        synchronized (this.i) {
            this.i.clear();
        }
    }

    public final void a(
            bg_2<com.google.android.libraries.navigation.internal.pd.r_2> holder,
            com.google.android.libraries.navigation.internal.pd.q_2 request,
            com.google.android.libraries.navigation.internal.pq.s_2<Void> completion)
            throws RemoteException {
        // The key indexes the map, so it must be non-null.
        bi_2<com.google.android.libraries.navigation.internal.pd.r_2> key = holder.a;
        Objects.requireNonNull(key);
        // Lookup, insert and the service call share one lock, so two registrations for the same
        // key can't both create a transport.
        synchronized (this.i) {
            q_2 transport = this.i.get(key);
            if (transport == null) {
                transport = new q_2(holder);
                this.i.put(key, transport);
            } else {
                // An existing transport is switched to the new holder; if the holder differs, q_2
                // first calls a() on the old one.
                transport.a(holder);
            }
            ((k) p()).a(
                    c_2.a(a_2.a(null, request), transport,
                            b(completion, null)));
        }
    }

    public final void a(s_2<ar> source,
                        aq request, com.google.android.libraries.navigation.internal.pq.s_2<Void> completion)
            throws RemoteException {
        bg_2<ar> holder = source.a();
        bi_2<ar> key = holder.a;
        Objects.requireNonNull(key);
        // Support for the pd.s_2.a feature decides both how a stored transport is handled and
        // which request form is sent.
        boolean supported = a(com.google.android.libraries.navigation.internal.pd.s_2.a);
        synchronized (this.h) {
            v_2 previous = this.h.get(key);
            v_2 transport;
            // Without the feature, an existing transport is reused through a(holder). With the
            // feature, a new v_2 always replaces the entry, and the old one, if any, is passed
            // with it in the z_2 request.
            if (previous != null && !supported) {
                transport = previous.a(holder);
                previous = null;
            } else {
                transport = new v_2(source);
                this.h.put(key, transport);
            }
            String a = com.google.android.libraries.navigation.internal.ph.b_2.a(this.a);
            String a2 = key.a();
            if (supported) {
                ((k) p()).a(
                        z_2.a(previous, transport, a, a2), request, a(completion, (Void) null));
            } else {
                ((k) p()).a(
                        ad_2.a(ab_2.a(new at(request).a(a).a()), transport,
                                a(completion, transport), a2));
            }
        }
    }

    /**
     * Sends the PendingIntent alone after bn_2 checks it; n_2 sends this call as transaction 6.
     */
    public final void a(PendingIntent pendingIntent)
            throws RemoteException {
        bn_2.a(pendingIntent);
        ((k) p()).a(pendingIntent);
    }

    /**
     * Each argument is checked with its own message before the call. resultHolder is wrapped in a
     * cc_2, which goes to the service as the az callback.
     */
    public final void a(com.google.android.libraries.navigation.internal.pd.h_2 request, PendingIntent pendingIntent,
                        com.google.android.libraries.navigation.internal.ol.o_2<com.google.android.libraries.navigation.internal.ok.ae_2> resultHolder)
            throws RemoteException {
        bn_2.a(request, "ActivityRecognitionRequest can't be null.");
        bn_2.a(pendingIntent, "PendingIntent must be specified.");
        bn_2.a(resultHolder, "ResultHolder not provided.");
        cc_2 callback = new cc_2(resultHolder);
        ((k) p()).a(request, pendingIntent, callback);
    }

    /**
     * If no q_2 is stored for key, completion gets FALSE and the service is not called. Otherwise
     * the transport's a() runs, and a type-2 c_2 is sent whose o_2 callback reports TRUE.
     */
    public final void a(bi_2<com.google.android.libraries.navigation.internal.pd.r_2> key,
                        com.google.android.libraries.navigation.internal.pq.s_2<Boolean> completion)
            throws RemoteException {
        synchronized (this.i) {
            q_2 transport = this.i.remove(key);
            if (transport == null) {
                completion.a(Boolean.FALSE);
                return;
            }
            transport.a();
            ((k) p()).a(c_2.a(transport,
                    b(completion, Boolean.TRUE)));
        }
    }

    public final void a(bi_2<ar> key,
                        boolean z, com.google.android.libraries.navigation.internal.pq.s_2<Boolean> completion)
            throws RemoteException {
        // The same removal pattern for v_2 transports: a missing key gives FALSE at once, and the
        // transport's b() runs before any service call.
        synchronized (this.h) {
            v_2 transport = this.h.remove(key);
            if (transport == null) {
                completion.a(Boolean.FALSE);
                return;
            }
            transport.b();
            // When z is false, the service is not told and completion gets TRUE at once. When z is
            // true, the feature check picks z_2 with a p_2 callback or the deprecated ad_2 with an
            // o_2 callback.
            if (z) {
                if (a(com.google.android.libraries.navigation.internal.pd.s_2.a)) {
                    ((k) p()).a(
                            z_2.a(transport), a(completion, Boolean.TRUE));
                } else {
                    ((k) p()).a(
                            ad_2.a(transport,
                                    b(completion, Boolean.TRUE)));
                }
            } else {
                completion.a(Boolean.TRUE);
            }
        }
    }

    // True when the connected service reports the feature at or above the required version.
    private final boolean a(com.google.android.libraries.navigation.internal.oj.c_2 feature) {
        // A null array from m() makes the check fail.
        com.google.android.libraries.navigation.internal.oj.c_2[] available = m();
        if (available == null) {
            return false;
        }
        com.google.android.libraries.navigation.internal.oj.c_2 match = null;
        // Features are matched on their a field, and the first match wins.
        for (com.google.android.libraries.navigation.internal.oj.c_2 candidate : available) {
            if (feature.a.equals(candidate.a)) {
                match = candidate;
                break;
            }
        }
        if (match == null) {
            return false;
        }
        // Example: if the service's entry has a() of 3 and the required feature's a() is 2, then 3
        // >= 2 gives true; an entry with a() of 1 gives false.
        return match.a() >= feature.a();
    }

    /**
     * Wraps completion and its value into an o_2, the j_2-typed callback sent with c_2 and ad_2
     * requests.
     */
    private static <T> j_2 b(
            com.google.android.libraries.navigation.internal.pq.s_2<T> completion, T value) {
        return new o_2(value, completion);
    }

    @Override
    public final int a() {
        return 11717000;
    }

    @Override
    public final String b() {
        // Must match the descriptor used in a(IBinder) and by n_2, or the local lookup and the
        // proxy won't line up with the service.
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final String c() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public final com.google.android.libraries.navigation.internal.oj.c_2[] h_() {
        return com.google.android.libraries.navigation.internal.pd.s_2.b;
    }

    @Override
    public final boolean y() {
        return true;
    }
}
