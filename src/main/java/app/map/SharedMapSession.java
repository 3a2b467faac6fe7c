/*
 * Combines one-time map library setup with no-op implementations of several interfaces. initialize
 * checks the context, obtains a creator through cq.a on the first successful call, lets configure
 * copy values from it into static fields of fh.e and a0.e, and then sets initialized so that later
 * calls skip all of this. Of the interface methods, a returns an empty list, b discards its list,
 * and lock and unlock do nothing.
 */
package app.map;

import android.content.Context;
import android.os.RemoteException;

import bn.e0_2;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.navigation.internal.oj.ai_2;
import com.google.android.libraries.navigation.internal.oo.bn_2;
import com.google.android.libraries.navigation.internal.pj.cq;

import java.util.List;

import kotlin.collections.EmptyList;

import sb.a2_2;
import sb.b2_2;
import sb.c2_2;

public final class SharedMapSession implements qm.h_2, a2_2, wn.j_2 {
    public static final e0_2 cache = new e0_2();
    public static final SharedMapSession INSTANCE;
    public static final SharedMapSession instanceLock;
    public static final b1.a_2 pool;
    public static boolean initialized;

    static {
        INSTANCE = new SharedMapSession();
        // instanceLock is a second instance, separate from INSTANCE, created in the same static
        // block.
        instanceLock = new SharedMapSession();
        pool = new b1.a_2();
    }

    /**
     * Static synchronized locks on the class, so concurrent first calls cannot both pass the
     * initialized check and run configure twice.
     */
    public static synchronized int initialize(Context context) {
        bn_2.a(context, "Context is null");
        if (!initialized) {
            com.google.android.libraries.navigation.internal.pj.f_2 creator;
            try {
                creator = cq.a(context);
            } catch (ai_2 e) {
                // On ai_2, the exception's a field becomes the result and initialized stays false,
                // so a later call retries.
                return e.a;
            }

            configure(creator);
            // initialized is set only after configure returns; if configure throws, the next call
            // retries.
            initialized = true;
        }

        // 0 is returned both after the first successful setup and on every later call.
        return 0;
    }

    public static void configure(com.google.android.libraries.navigation.internal.pj.f_2 creator) {
        try {
            fh.e.v0 = bn_2.a(creator.a());
            com.google.android.libraries.navigation.internal.pk.b_2 factory = creator.b();
            // a0.e.u0 is set only while it is still null, whereas fh.e.v0 is overwritten on every
            // configure call.
            if (a0.e.u0 == null) {
                a0.e.u0 = bn_2.a(factory);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public Object r() {
        b2_2 defaults = c2_2.c;
        return com.google.android.gms.internal.measurement.n_2.v0.r().F();
    }

    @Override
    public List a(wn.p_2 url) {
        // The url must be non-null, but its value plays no part in the result, which is always
        // EmptyList.u0.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        return EmptyList.u0;
    }

    @Override
    public void b(wn.p_2 url, List cookies) {
        // Only the null check runs; the list argument is discarded.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
    }

    /**
     * lock and unlock are empty, so calling them gives no mutual exclusion.
     */
    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }
}
