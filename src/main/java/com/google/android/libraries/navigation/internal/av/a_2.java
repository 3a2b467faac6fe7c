/*
 * Holds an ex.f_2 record whose serialized state is just the proto wrapper a and the sy.f_2 value
 * b; every other field is transient. readObject restores those two, then b() parses the record and
 * derives from it a resolved URL, two optional strings, an entry count, two optional sub-messages,
 * the string h and an aq value built from the provider and URL. a() reports a type from the parsed
 * record, falling back to b.
 */
package com.google.android.libraries.navigation.internal.av;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.navconfig2.ex;
import com.google.android.libraries.navigation.internal.navconfig2.fb_2;
import com.google.android.libraries.navigation.internal.impression.aq;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Objects;

public final class a_2 implements Serializable {
    private com.google.android.libraries.navigation.internal.ln.b_2<ex.f_2> a;
    private transient com.google.android.libraries.navigation.internal.abs.a_2 g;
    private transient String k;
    private transient ex.f_2 f;
    private transient com.google.android.libraries.navigation.internal.aet.a_2 i;
    private transient int e_3;
    private transient String c;
    private transient String j;
    private transient String h;
    private transient aq d_3;
    /**
     * Serialized with a, so a value set earlier survives; b() replaces it only when the record's
     * first l entry has presence bit 7 (128) set.
     */
    private com.google.android.libraries.navigation.internal.sy.f_2 b;

    /**
     * Called from readObject; if parsing yields null it returns at once and every transient field
     * stays null, so a() then falls back to b.
     */
    private final void b() {
        com.google.android.libraries.navigation.internal.ln.b_2<ex.f_2> holder = this.a;
        ex.f_2 recordDefaultInstance = ex.f_2.a;

        ex.f_2 adProto = com.google.android.libraries.navigation.internal.ln.b_2.a(holder, (cn_2) recordDefaultInstance.a(ap_2.g_2.g, null), recordDefaultInstance);
        if (adProto == null) {
            return;
        }
        a(adProto);
        this.f = adProto;
        // Resolved through a(String), so a path starting with /aclk is made absolute and anything
        // else is kept as is.
        this.c = a(adProto.i);
        int flags = adProto.b;
        // Presence bits 21 and 22 of b gate u and v; a clear bit stores null instead of the
        // proto's value.
        this.j = (flags & 2097152) != 0 ? adProto.u : null;
        this.k = (flags & 4194304) != 0 ? adProto.v : null;
        this.e_3 = adProto.l.size();
        com.google.android.libraries.navigation.internal.abs.a_2 rating = null;
        int ratingFlags = adProto.b;
        // Bit 16 gates p and bit 20 (below) gates t: a set bit with a null reference yields the
        // default instance, a clear bit leaves the field null.
        boolean hasRating = (ratingFlags & 65536) != 0;
        if (hasRating) {
            com.google.android.libraries.navigation.internal.abs.a_2 ratingDefaultInstance = com.google.android.libraries.navigation.internal.abs.a_2.a;
            com.google.android.libraries.navigation.internal.abs.a_2 r = adProto.p;
            rating = r == null ? ratingDefaultInstance : r;
        }
        this.g = rating;
        com.google.android.libraries.navigation.internal.aet.a_2 infoDefaultInstance = null;
        int flags2 = adProto.b;
        if ((1048576 & flags2) != 0) {
            com.google.android.libraries.navigation.internal.aet.a_2 contactDefaultInstance = com.google.android.libraries.navigation.internal.aet.a_2.a;
            infoDefaultInstance = adProto.t;
            if (infoDefaultInstance == null) {
                infoDefaultInstance = contactDefaultInstance;
            }
        }
        this.i = infoDefaultInstance;
        // Only the first l entry is read, and only when the list is non-empty, so get(0) cannot
        // throw.
        if (this.e_3 > 0) {
            ex.a_2 entryProto = adProto.l.get(0);
            if ((entryProto.b & 128) != 0) {
                com.google.android.libraries.navigation.internal.aeo.b_2 capacityDefaultInstance = com.google.android.libraries.navigation.internal.aeo.b_2.a;
                com.google.android.libraries.navigation.internal.aeo.b_2 capacity = entryProto.e;
                if (capacity == null) {
                    capacity = capacityDefaultInstance;
                }
                this.b = com.google.android.libraries.navigation.internal.sy.f_2.a(capacity);
            }
        }
        aq.a_2 builder = aq.a();
        fb_2.c_2 providerDefaultInstance = fb_2.c_2.a;

        fb_2.c_2 provider2 = adProto.c;
        if (provider2 == null) {
            provider2 = providerDefaultInstance;
        }
        int provider = provider2.b;
        if ((provider & 2) != 0) {
            builder.a(provider2.d);
        }
        if ((provider2.b & 1) != 0) {
            String str = provider2.c;
            builder.b = str;
        }
        // Wraps the resolved URL in an aax.e message with presence bit 1 of its b set and adds it
        // to the builder before d_3 is built.
        if (this.c != null) {
            com.google.android.libraries.navigation.internal.aax.e messageDefaultInstance = com.google.android.libraries.navigation.internal.aax.e.a;

            com.google.android.libraries.navigation.internal.aax.e.a_2 messageBuilder2 = (com.google.android.libraries.navigation.internal.aax.e.a_2) messageDefaultInstance.q();
            if (!messageBuilder2.b.B()) {
                messageBuilder2.r();
            }
            com.google.android.libraries.navigation.internal.aax.e message2 = (com.google.android.libraries.navigation.internal.aax.e) messageBuilder2.b;
            Objects.requireNonNull(this.c);
            int flags1 = message2.b;
            message2.b = flags1 | 1;
            String str = this.c;
            message2.c = str;
            message2 = (com.google.android.libraries.navigation.internal.aax.e) (ap_2) messageBuilder2.p();
            builder.a(message2);
        }

        this.d_3 = builder.b();
    }

    private final void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        // defaultReadObject must run first, since b() reads a, which holds the stream's data only
        // after this call.
        inputStream.defaultReadObject();
        b();
    }

    /**
     * Maps the record's n through aeo.d.a, using SEARCH_AD when no constant matches; without a
     * parsed record it maps b.a, and with neither it returns null. f is transient, so the first
     * branch needs readObject to have run b().
     */
    public final com.google.android.libraries.navigation.internal.aeo.d a() {
        ex.f_2 record = this.f;
        if (record != null) {
            com.google.android.libraries.navigation.internal.aeo.d type = com.google.android.libraries.navigation.internal.aeo.d.a(record.n);
            return type == null ? com.google.android.libraries.navigation.internal.aeo.d.SEARCH_AD : type;
        } else if (this.b != null) {
            return com.google.android.libraries.navigation.internal.aeo.d.a(this.b.a);
        } else {
            return null;
        }
    }

    /**
     * Only a leading /aclk is tested, so https URLs come back unchanged; a null url throws
     * NullPointerException at startsWith.
     */
    private static String a(String url) {
        // Relative ad click paths are turned into absolute URLs.
        if (url.startsWith("/aclk")) {
            String host = "https://www.google.com";
            return androidx.compose.foundation.b_2.b(host, url);
        }
        return url;
    }

    /**
     * Sets h from k when presence bit 8 (256) of b is set and to null otherwise, so no earlier
     * value lingers.
     */
    private final void a(ex.f_2 adProto) {
        String newTitle = adProto.d_3;
        String slug;
        int flags = adProto.b;
        boolean hasSlug = (flags & 256) != 0;
        if (hasSlug) {
            slug = adProto.k;
            this.h = slug;
        } else {
            this.h = null;
        }
    }
}
