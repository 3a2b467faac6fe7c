/*
 * Creates polyline items from protos and tracks which of them are registered, calling each item's
 * lifecycle hooks as it is added, removed or refreshed. The screen-space path picks a geometry
 * store from the key and builds an ab_2 with the SCREEN_SPACE_FLOAT encoder. The world-space path
 * derives both the store and the key from the proto and builds an aa_2 with one of the two lat/lng
 * encoders. Both paths hand the new item this instance, the shared default style h, the factory i
 * and the flag j. Items registered through c live in set a, which k_ walks and which b and a
 * shrink; every access to the set synchronizes on it.
 */
package com.google.android.libraries.navigation.internal.ry;

import ac.n0_2;
import ac.q0_2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.polyline.bn_2;
import com.google.android.libraries.navigation.internal.polyline.bp_2;
import com.google.android.libraries.navigation.internal.polyline.dk_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.styledline.bo_2;
import com.google.android.libraries.navigation.internal.events2.u_2;
import com.google.android.libraries.navigation.internal.style2.s_2;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class e implements com.google.android.libraries.navigation.internal.rd.e, com.google.android.libraries.navigation.internal.rs.k.d, com.google.android.libraries.navigation.internal.tf.r_2.a_2 {
    /**
     * Registered items. Whether an item is in this set decides whether q runs in c and p runs in
     * b, and all reads and writes lock this set, so calls from different threads happen one at a
     * time.
     */
    private final Set<com.google.android.libraries.navigation.internal.rz.c_2> a = new HashSet<>();
    private final gl_2 b;
    /**
     * Looked up with SCREEN_SPACE_FLOAT for screen-space items and with the requested lat/lng
     * encoding for world-space items. A missing key yields null, which is passed to az.a before
     * the cast to n0_2.
     */
    private final Map<com.google.android.libraries.navigation.internal.aef.dq, q0_2> c;
    private final fc.r_2 d;
    private final com.google.android.libraries.navigation.internal.qz.o_2 f;
    private final com.google.android.libraries.navigation.internal.rm.w_2 g;
    private final com.google.android.libraries.navigation.internal.rs.k e;
    /**
     * Default style given to every item built here. The public constructor builds it from a bw of
     * three zeros, a new s_2, -1 and the unknown encoding and resolution constants.
     */
    private final com.google.android.libraries.navigation.internal.sy.bz h;
    private final o_2.b_2 i;
    /**
     * Passed unchanged to every item built here.
     */
    private final boolean j;

    /**
     * Narrows a generic item to the rz.c_2 type kept in the set. The instanceof result goes to
     * az.b first, and the cast itself throws ClassCastException for any other type.
     */
    private static com.google.android.libraries.navigation.internal.rz.c_2 d(com.google.android.libraries.navigation.internal.rd.k item) {
        com.google.android.libraries.navigation.internal.aae.az.b(item instanceof com.google.android.libraries.navigation.internal.rz.c_2);
        return (com.google.android.libraries.navigation.internal.rz.c_2) item;
    }

    /**
     * Asks the tap event for its rd.k target and reports TAP to it only when the target is a b_2.
     * A null target fails instanceof and is ignored.
     */
    private static void a(com.google.android.libraries.navigation.internal.rs.c_2 tapEvent) {
        com.google.android.libraries.navigation.internal.rd.k target = tapEvent.a(com.google.android.libraries.navigation.internal.rd.k.class);
        if (target instanceof b_2) {
            ((b_2) target).a(com.google.android.libraries.navigation.internal.rd.ag_2.TAP);
        }
    }

    /**
     * Dispatcher callback. Only rs.c_2 events are forwarded to the tap handler; every other event
     * type is dropped.
     */
    @Override // com.google.android.libraries.navigation.internal.rs.k.d
    public final void a(u_2 event) {
        if (event instanceof com.google.android.libraries.navigation.internal.rs.c_2) {
            a((com.google.android.libraries.navigation.internal.rs.c_2) event);
        }
    }

    /**
     * Screen-space path. The key alone selects the store through a(bb_2), and a(proto, key, store)
     * then builds the item.
     */
    @Override // com.google.android.libraries.navigation.internal.rd.e
    public final com.google.android.libraries.navigation.internal.rd.j_2 a(com.google.android.libraries.navigation.internal.aef.s_2 proto, com.google.android.libraries.navigation.internal.rd.bb_2 key) {
        return a(proto, key, a(key));
    }

    /**
     * Unregisters an item. p runs only when the item was actually in the set, so a repeated call,
     * or a call for an item never added through c, does nothing more. p is called after the lock
     * is released.
     */
    @Override // com.google.android.libraries.navigation.internal.rd.e
    public final void b(com.google.android.libraries.navigation.internal.rd.k item) {
        com.google.android.libraries.navigation.internal.rz.c_2 entry = d(item);
        boolean removed;
        synchronized (this.a) {
            removed = this.a.remove(entry);
        }
        if (removed) {
            entry.p();
        }
    }

    /**
     * World-space path. The store comes from the proto through a(s_2) and the key from the proto
     * and that store. encoding must pass the lat/lng check in the four-argument builder.
     */
    @Override // com.google.android.libraries.navigation.internal.rd.e
    public final com.google.android.libraries.navigation.internal.rd.o_2 a(com.google.android.libraries.navigation.internal.aef.s_2 proto, com.google.android.libraries.navigation.internal.aef.dq encoding) {
        return a(proto, a(proto), encoding);
    }

    /**
     * Unlike b, this removes without testing membership and always calls o afterwards. So o also
     * runs for an item that was never added or was already removed.
     */
    @Override // com.google.android.libraries.navigation.internal.rd.e
    public final void a(com.google.android.libraries.navigation.internal.rd.k item) {
        com.google.android.libraries.navigation.internal.rz.c_2 entry = d(item);
        synchronized (this.a) {
            this.a.remove(entry);
        }
        entry.o();
    }

    /**
     * Registers an item. q runs only on the first add; adding an item that is already present, by
     * its equals and hashCode, changes nothing.
     */
    @Override // com.google.android.libraries.navigation.internal.rd.e
    public final void c(com.google.android.libraries.navigation.internal.rd.k item) {
        com.google.android.libraries.navigation.internal.rz.c_2 entry = d(item);
        boolean added;
        synchronized (this.a) {
            added = this.a.add(entry);
        }
        if (added) {
            entry.q();
        }
    }

    /**
     * Calls n on every registered item while holding the set's lock. n must not add or remove
     * items through this instance on the same thread. The monitor is reentrant, so the set would
     * change during iteration and the iterator would throw ConcurrentModificationException.
     */
    @Override // com.google.android.libraries.navigation.internal.rd.e
    public final void k_() {
        synchronized (this.a) {
            for (com.google.android.libraries.navigation.internal.rz.c_2 entry : this.a) {
                entry.n();
            }
        }
    }

    public e(gl_2 geometryStores, dl_2 resourceSource, Map<com.google.android.libraries.navigation.internal.aef.dq, q0_2> vertexEncoders, fc.r_2 renderContext, com.google.android.libraries.navigation.internal.qz.o_2 mapEvents, com.google.android.libraries.navigation.internal.rm.w_2 camera, com.google.android.libraries.navigation.internal.rs.k eventDispatcher, Context context, boolean enabled) {
        // Builds the default style and an h_2 from the same resource source, render context, map
        // events, dispatcher, camera and context. The render context, map events, camera and
        // dispatcher are also stored directly in fields.
        this(geometryStores, vertexEncoders, renderContext, mapEvents, camera, eventDispatcher, new com.google.android.libraries.navigation.internal.sy.bz(new com.google.android.libraries.navigation.internal.sy.bw(0, 0, 0), new s_2(), -1, com.google.android.libraries.navigation.internal.aef.dj_2.ENCODING_UNKNOWN, dk_2.RESOLUTION_UNKNOWN), new h_2(resourceSource, renderContext, mapEvents, eventDispatcher, camera, context), enabled);
    }

    private e(gl_2 geometryStores, Map<com.google.android.libraries.navigation.internal.aef.dq, q0_2> vertexEncoders, fc.r_2 renderContext, com.google.android.libraries.navigation.internal.qz.o_2 mapEvents, com.google.android.libraries.navigation.internal.rm.w_2 camera, com.google.android.libraries.navigation.internal.rs.k eventDispatcher, com.google.android.libraries.navigation.internal.sy.bz defaultStyle, o_2.b_2 polylineFactory, boolean enabled) {
        this.b = geometryStores;
        this.c = vertexEncoders;
        this.d = renderContext;
        this.f = mapEvents;
        this.g = camera;
        this.e = eventDispatcher;
        this.h = defaultStyle;
        this.i = polylineFactory;
        this.j = enabled;
    }

    /**
     * Builds a screen-space ab_2. The encoder is always the SCREEN_SPACE_FLOAT one, whatever the
     * key or store.
     */
    private final com.google.android.libraries.navigation.internal.rd.j_2 a(com.google.android.libraries.navigation.internal.aef.s_2 proto, com.google.android.libraries.navigation.internal.rd.bb_2 key, com.google.android.libraries.navigation.internal.rz.g_2 store) {
        n0_2 encoder = (n0_2) com.google.android.libraries.navigation.internal.aae.az.a(this.c.get(com.google.android.libraries.navigation.internal.aef.dq.SCREEN_SPACE_FLOAT));
        return new ab_2(proto, encoder, store, this.h, key, this.b, this.i, this.d, this.g, this.f, this.e, this, this.j);
    }

    /**
     * Receives the store produced by a(s_2), so the cast back to rz.g_2 recovers it; a base of
     * another type would throw ClassCastException. The key is then derived from the proto and this
     * store.
     */
    private final com.google.android.libraries.navigation.internal.rd.o_2 a(com.google.android.libraries.navigation.internal.aef.s_2 proto, bo_2 base, com.google.android.libraries.navigation.internal.aef.dq encoding) {
        com.google.android.libraries.navigation.internal.rz.g_2 store = (com.google.android.libraries.navigation.internal.rz.g_2) base;
        return a(proto, a(proto, store), store, encoding);
    }

    private final com.google.android.libraries.navigation.internal.rd.o_2 a(com.google.android.libraries.navigation.internal.aef.s_2 proto, com.google.android.libraries.navigation.internal.rd.bb_2 key, com.google.android.libraries.navigation.internal.rz.g_2 store, com.google.android.libraries.navigation.internal.aef.dq encoding) {
        // Only WORLD_ENCODING_LAT_LNG_E7 and WORLD_ENCODING_LAT_LNG_DOUBLE pass. For
        // SCREEN_SPACE_FLOAT or any other encoding, false is handed to az.b.
        com.google.android.libraries.navigation.internal.aae.az.b(encoding == com.google.android.libraries.navigation.internal.aef.dq.WORLD_ENCODING_LAT_LNG_E7 || encoding == com.google.android.libraries.navigation.internal.aef.dq.WORLD_ENCODING_LAT_LNG_DOUBLE);
        n0_2 encoder = (n0_2) com.google.android.libraries.navigation.internal.aae.az.a(this.c.get(encoding));
        return new aa_2(proto, encoder, store, this.h, key, this.b, this.i, this.d, this.g, this.f, this.e, this, this.j);
    }

    // Uses the extension's index when present, else field j when its presence bit is set, else field i.
    private static com.google.android.libraries.navigation.internal.rd.bb_2 a(com.google.android.libraries.navigation.internal.aef.s_2 proto, com.google.android.libraries.navigation.internal.rz.g_2 store) {
        ap_2.h_2<com.google.android.libraries.navigation.internal.aef.s_2, bn_2> extension = bp_2.a;
        ap_2.h_2 descriptor = ap_2.a(extension);
        proto.a(descriptor);
        if (proto.v.c(descriptor.d)) {
            ap_2.h_2 valueDescriptor = ap_2.a(extension);
            proto.a(valueDescriptor);
            Object value = proto.v.a(valueDescriptor.d);
            // When the extension holds no stored value, the descriptor's default b is used, and
            // field c of that bn_2 becomes the long passed to the store.
            return store.a((long) ((bn_2) (value == null ? valueDescriptor.b : valueDescriptor.a(value))).c);
        }
        // Value 256 is bit 8 of proto.b. For example, b = 0x100 looks up store.a(j), while b = 0
        // widens the int i to long and looks up store.a(i).
        return (proto.b & 256) != 0 ? store.a(proto.j) : store.a((long) proto.i);
    }

    /**
     * Order matters. A non-null key.e() selects store e even for a do__2 key, which otherwise
     * supplies its own store in field a. Every other key falls back to store c.
     */
    private final com.google.android.libraries.navigation.internal.rz.g_2 a(com.google.android.libraries.navigation.internal.rd.bb_2 key) {
        if (key.e() != null) {
            return this.b.e;
        }
        if (key instanceof do__2) {
            return ((do__2) key).a;
        }
        return this.b.c;
    }

    /**
     * Uses the same extension test as the key derivation, but here it is j != -1, not the presence
     * bit, that selects store d_3. For example, a proto with no extension and j = -1 gets store c.
     */
    private final com.google.android.libraries.navigation.internal.rz.g_2 a(com.google.android.libraries.navigation.internal.aef.s_2 proto) {
        ap_2.h_2 descriptor = ap_2.a(bp_2.a);
        proto.a(descriptor);
        if (proto.v.c(descriptor.d)) {
            return this.b.e;
        }
        if (proto.j != -1L) {
            return this.b.d_3;
        }
        return this.b.c;
    }
}
