/*
 * Holds several unrelated behaviours behind two untyped slots, first and second, whose meaning is
 * set by the constructor used. Each method casts the slots to the types it expects, so calling a
 * method meant for another role throws ClassCastException. The roles are: choosing one asset-pack
 * session per key; forwarding a request under a stored name; handing over a bitmap once; keeping
 * (key, id) references in two sorted collections that change together; finishing a queued-bundle
 * upload; creating a marker file; and resolving a class descriptor through lazy Java package
 * fragments.
 */
package app.upload;

import a0.b_2;

import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.libraries.geo.mapcore.renderer.el_2;
import com.google.android.play.core.assetpacks.i_2;
import com.google.firebase.database.collection.c_2;

import app.render.l2_2;

import fl.e;

import hb.e0_2;
import hb.q_2;
import hb.r3_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import km.h_2;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope;

import pf.d;

import app.assetpack.f0_2;
import app.assetpack.h0_2;

import qf.f_2;

import sb.a7_2;
import sb.r2_2;
import sb.u2_2;
import sb.z2_2;

import ul.g_2;

public final class BundleUploader implements e0_2, r2_2, l2_2, h0_2 {
    // The meaning of both values depends on the constructor that was used.
    public Object first;
    public Object second;

    public BundleUploader(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The second slot holds a value derived from the bitmap's width and height. It is computed
     * here, so b() still returns it after a() has released the bitmap.
     */
    public BundleUploader(Bitmap bitmap) {
        this.first = bitmap;
        this.second = el_2.e(bitmap.getWidth(), bitmap.getHeight());
    }

    public BundleUploader(LazyJavaPackageFragmentProvider lazyJavaPackageFragmentProvider) {
        this.first = lazyJavaPackageFragmentProvider;
        this.second = ol.d.a;
    }

    /**
     * Both collections start empty but use different comparators, so the same references are kept
     * in two orders. addEntry and removeEntry update both, and hasEntry and fetchSubtree rely on
     * that.
     */
    public BundleUploader() {
        List emptyList = Collections.emptyList();
        int i = d.c;
        androidx.compose.ui.node.d keyComparator = androidx.compose.ui.node.d.x0;
        this.first = new c_2<>(emptyList, keyComparator);
        this.second = new c_2<>(Collections.emptyList(), pf.c_2.u0);
    }

    /**
     * The arguments are stored crosswise: the name goes into first and the service into second,
     * which is the layout the upload callback d expects.
     */
    public BundleUploader(a7_2 service, String name) {
        this.second = service;
        this.first = name;
    }

    @Override
    public final Object a_7() {
        i_2 packs = (i_2) this.first;
        List clients = (List) this.second;
        Objects.requireNonNull(packs);
        HashMap hashMap = new HashMap();
        for (f0_2 sessionEntry : (Collection<f0_2>) packs.e.values()) {
            String key = sessionEntry.c.a;
            if (clients.contains(key)) {
                f0_2 current = (f0_2) hashMap.get(key);
                if ((current == null ? -1 : current.a) < sessionEntry.a) {
                    hashMap.put(key, sessionEntry);
                }
            }
        }
        return hashMap;
    }

    @Override
    public final r3_2 b(q_2 request) {
        ((r3_2) this.first).f((String) this.second, request);
        return (r3_2) this.first;
    }

    public final void addEntry(f_2 key, int id) {
        // One reference object goes into both collections. The result of each insert replaces the
        // stored collection.
        d reference = new d(key, id);
        this.first = ((c_2) this.first).b(reference);
        this.second = ((c_2) this.second).b(reference);
    }

    @Override
    public final Bitmap a() {
        Bitmap bitmap = (Bitmap) this.first;
        // Clearing the slot makes the handover one-time: a second call returns null, and d() then
        // reports false.
        this.first = null;
        return bitmap;
    }

    @Override
    public final el_2 b() {
        return (el_2) this.second;
    }

    @Override
    public final boolean d() {
        return (Bitmap) this.first != null;
    }

    @Override
    public final void d(String name, int code, Throwable error, byte[] response, Map headers) {
        a7_2 service = (a7_2) this.second;
        service.a().h();
        service.g();
        try {
            if (response == null) {
                response = new byte[0];
            }
            // The pending row ids are taken and cleared before the outcome is known. If none are
            // pending, requireNonNull throws; the finally block below still resets N0 and calls B.
            ArrayList rowIds = service.R0;
            Objects.requireNonNull(rowIds, "null reference");
            service.R0 = null;
            // Only a 200 or 204 with no error counts as success. Any other code, or any error,
            // takes the retry path below.
            if ((code == 200 || code == 204) && error == null) {
                try {
                    z2_2 lastUpload = service.C0.D0;
                    Objects.requireNonNull((b_2) service.c());
                    lastUpload.b(System.currentTimeMillis());
                    service.C0.E0.b(0L);
                    service.D();
                    service.b().H0.c("Successful upload. Got network response. code, size", Integer.valueOf(code), Integer.valueOf(response.length));
                    sb.i_2 store = service.w0;
                    a7_2.I(store);
                    // O() opens the batch for the deletes. P() in the finally below runs on every
                    // exit, while m() runs only after every row id has been handled.
                    store.O();
                    try {
                        Iterator it = rowIds.iterator();
                        while (it.hasNext()) {
                            Long rowId = (Long) it.next();
                            try {
                                sb.i_2 queueStore = service.w0;
                                a7_2.I(queueStore);
                                long longValue = rowId.longValue();
                                queueStore.h();
                                queueStore.i();
                                try {
                                    // Each row id must delete exactly one queue row. Zero rows or
                                    // several rows are treated as a database error.
                                    if (queueStore.A().delete("queue", "rowid=?", new String[]{String.valueOf(longValue)}) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    queueStore.u0.b().z0.b("Failed to delete a bundle in a queue table", e);
                                    throw e;
                                }
                            } catch (SQLiteException deleteError) {
                                ArrayList ignoredRowIds = service.S0;
                                // A failed delete is tolerated only for ids listed in S0. Any
                                // other failure leaves the loop and reaches the SQLiteException
                                // handler below.
                                if (ignoredRowIds == null || !ignoredRowIds.contains(rowId)) {
                                    throw deleteError;
                                }
                            }
                        }
                        a7_2.I(service.w0);
                        service.w0.m();
                    } finally {
                        a7_2.I(service.w0);
                        service.w0.P();
                    }
                    service.S0 = null;
                    u2_2 network = service.v0;
                    a7_2.I(network);
                    // Another upload starts at once only when both l() on v0 and F() hold.
                    // Otherwise T0 is set to -1 and D runs.
                    if (network.l() && service.F()) {
                        service.u();
                    } else {
                        service.T0 = -1L;
                        service.D();
                    }
                    service.I0 = 0L;
                    return;
                } catch (SQLiteException databaseError) {
                    service.b().z0.b("Database error while trying to delete uploaded bundles", databaseError);
                    Objects.requireNonNull((b_2) service.c());
                    // A database failure stores the current elapsed-realtime in I0, which is
                    // logged as the time uploads were disabled. The success path sets I0 back to
                    // 0.
                    service.I0 = SystemClock.elapsedRealtime();
                    service.b().H0.b("Disable upload, time", Long.valueOf(service.I0));
                    return;
                }
            }
            service.b().H0.c("Network upload failed. Will retry later. code, error", Integer.valueOf(code), error);
            z2_2 lastFailure = service.C0.E0;
            Objects.requireNonNull((b_2) service.c());
            lastFailure.b(System.currentTimeMillis());
            // Rate limiting and unavailability are recorded separately.
            if (code == 503 || code == 429) {
                z2_2 lastBackoff = service.C0.C0;
                Objects.requireNonNull((b_2) service.c());
                lastBackoff.b(System.currentTimeMillis());
            }
            a7_2.I(service.w0);
            // The ids taken above go back to Q on w0 instead of being deleted.
            service.w0.Q(rowIds);
            service.D();
        } finally {
            // Runs on every exit, including both early returns and thrown exceptions, so N0 is
            // false afterwards.
            service.N0 = false;
            service.B();
        }
    }

    public final void addEntries(c_2 keys, int id) {
        Iterator entries = keys.iterator();
        while (true) {
            c_2.a_2 entryIterator = (c_2.a_2) entries;
            if (entryIterator.hasNext()) {
                addEntry((f_2) entryIterator.next(), id);
            } else {
                return;
            }
        }
    }

    public final boolean hasEntry(f_2 key) {
        // Positions an iterator in the first collection at the probe (key, 0) and checks only the
        // first reference found there. It returns true when that reference has the same key, and
        // false when no reference follows the probe.
        c_2.a_2 entryIterator = (c_2.a_2) ((c_2) this.first).c(new d(key, 0));
        if (!entryIterator.hasNext()) {
            return false;
        }
        return ((d) entryIterator.next()).a.equals(key);
    }

    public final boolean createMarker() {
        boolean created;
        try {
            // Returns true only when the file did not exist and was created. An existing file
            // gives false, and an IOException is logged with the name and also gives false.
            created = getMarkerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.first), e);
            created = false;
        }
        return created;
    }

    public final File getMarkerFile() {
        // Needs a String in first and a we.c_2 in second, the layout set by the two-Object
        // constructor; any other layout fails the cast.
        return ((we.c_2) this.second).a((String) this.first);
    }

    public final c_2 fetchSubtree(int id) {
        f_2 emptyKey = f_2.h();
        // Starts in the second collection at (empty key, id) and collects keys until a reference
        // with another id appears. With (a,3), (b,3), (c,4) and id 3, it returns {a, b}.
        Iterator entries = ((c_2) this.second).c(new d(emptyKey, id));
        c_2 keys = f_2.v0;
        while (true) {
            c_2.a_2 entryIterator = (c_2.a_2) entries;
            if (!entryIterator.hasNext()) {
                return keys;
            }
            d reference = (d) entryIterator.next();
            if (reference.b != id) {
                return keys;
            }
            keys = keys.b(reference.a);
        }
    }

    @Override
    public final void c() {
    }

    public final void removeEntry(d reference) {
        this.first = ((c_2) this.first).d(reference);
        this.second = ((c_2) this.second).d(reference);
    }

    public final void removeEntries(c_2 keys, int id) {
        Iterator entries = keys.iterator();
        while (true) {
            c_2.a_2 entryIterator = (c_2.a_2) entries;
            if (entryIterator.hasNext()) {
                removeEntry(new d((f_2) entryIterator.next(), id));
            } else {
                return;
            }
        }
    }

    public final c_2 removeSubtree(int id) {
        f_2 emptyKey = f_2.h();
        // Walks the references the same way fetchSubtree does, but also removes each matched
        // reference from both collections as it is collected.
        Iterator entries = ((c_2) this.second).c(new d(emptyKey, id));
        c_2 keys = f_2.v0;
        while (true) {
            c_2.a_2 entryIterator = (c_2.a_2) entries;
            if (!entryIterator.hasNext()) {
                return keys;
            }
            d reference = (d) entryIterator.next();
            if (reference.b != id) {
                return keys;
            }
            keys = keys.b(reference.a);
            removeEntry(reference);
        }
    }

    public final fl.c_2 findClassDescriptor(g_2 javaClass) {
        am.c_2 fqName = javaClass.e();
        if (fqName != null) {
            javaClass.K();
        }
        // A nested class is resolved through its outer class first, recursively, then looked up by
        // simple name in the outer descriptor's Q() scope. A missing outer descriptor, a missing
        // scope or a result that is not an fl.c_2 gives null. This branch returns before the
        // fqName check.
        g_2 outerClass = javaClass.k();
        fl.c_2 descriptor = null;
        if (outerClass != null) {
            fl.c_2 outerDescriptor = findClassDescriptor(outerClass);
            h_2 scope;
            if (outerDescriptor == null) {
                scope = null;
            } else {
                scope = outerDescriptor.Q();
            }
            e classifier;
            if (scope != null) {
                classifier = scope.e(javaClass.getName(), NoLookupLocation.FROM_JAVA_LOADER);
            } else {
                classifier = null;
            }
            return classifier instanceof fl.c_2 ? (fl.c_2) classifier : descriptor;
        }
        // A top-level class without a qualified name cannot be looked up, so the result is null.
        if (fqName == null) {
            return null;
        }
        LazyJavaPackageFragmentProvider lazyJavaPackageFragmentProvider = (LazyJavaPackageFragmentProvider) this.first;
        am.c_2 parentName = fqName.e();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentName, "fqName.parent()");
        Objects.requireNonNull(lazyJavaPackageFragmentProvider);
        // Only the element that q0 picks from the parent package's fragments is searched. If that
        // element is null, the result stays null.
        LazyJavaPackageFragment lazyJavaPackageFragment = (LazyJavaPackageFragment) CollectionsKt___CollectionsKt.q0(gc.e.u(lazyJavaPackageFragmentProvider.d(parentName)));
        if (lazyJavaPackageFragment != null) {
            LazyJavaPackageScope lazyJavaPackageScope = lazyJavaPackageFragment.D0.d;
            Objects.requireNonNull(lazyJavaPackageScope);
            descriptor = lazyJavaPackageScope.v(javaClass.getName(), javaClass);
        }
        return descriptor;
    }
}
