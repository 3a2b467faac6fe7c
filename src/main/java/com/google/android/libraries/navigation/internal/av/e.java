/*
 * Builds a serializable object from an fb_2.f_2 record kept in an ln.b_2 wrapper plus an optional
 * av.a_2 details object. The constructor stores both, then sets h and i from its arguments or,
 * when those are null, from the lazy b() and a(), which read the record through d(). b() goes
 * through c(), which builds a b_2 key from the record's h sub-message and maps it with d.a. The
 * transient caches f, g, d_3 and e_3 are null after deserialization and refill on first use; e()
 * supplies the label for toString.
 */
package com.google.android.libraries.navigation.internal.av;

import util.HashUtils;

import com.google.android.libraries.geo.mapcore.api.model.h_2;
import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.clientinfo.ai_2;
import com.google.android.libraries.navigation.internal.clientproto.av;
import com.google.android.libraries.navigation.internal.places.bk_2;
import com.google.android.libraries.navigation.internal.incident.m_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.flags.l_2;
import com.google.android.libraries.navigation.internal.navconfig2.ex;
import com.google.android.libraries.navigation.internal.navconfig2.fb_2;
import com.google.android.libraries.navigation.internal.impression.aq;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class e implements Serializable {
    private final com.google.android.libraries.navigation.internal.ln.b_2<fb_2.f_2> b;
    private final com.google.android.libraries.navigation.internal.av.a_2 c;
    private transient h_2 f;
    private transient String d_3;
    private final h_2 h;
    private transient s_2 g;
    private final s_2 i;
    private transient at<com.google.android.libraries.navigation.internal.av.b_2> e_3;

    /**
     * Result codes of a(acb.c_2): a when no wheelchair-entrance value is found, b when its c is
     * true, c when false.
     */
    public static final class c_2 {
        public static final int a = 1;
        public static final int b = 2;
        public static final int c = 3;

        private static int[] a() {
            return new int[]{a, b, c};
        }

        private static final int[] d = a();
    }

    public static final class a_2 {
        public static final int a = 1;
        private static final int b = 2;
        private static final int c = 3;

        private static final int[] d = a();

        private static int[] a() {
            return new int[]{a, b, c};
        }
    }

    public static final class b_2 {
        public static final int a = 1;
        private static final int b = 2;
        private static final int c = 3;

        private static final int[] d = a();

        private static int[] a() {
            return new int[]{a, b, c};
        }
    }

    public static final long serialVersionUID = 0L;

    static {
        // Runs once at class initialization; a is assigned here ahead of its textual declaration,
        // which Java permits for a plain assignment.
        com.google.android.libraries.navigation.internal.eh.b_2.a(com.google.android.libraries.navigation.internal.aax.f_2.c_2.a_2.ASSIST_CONTENT);
        com.google.android.libraries.navigation.internal.eh.b_2.a(com.google.android.libraries.navigation.internal.aax.f_2.c_2.a_2.GMM_PLACE_SHARE);
        a = l_2.ab;
    }

    public static final ai_2.a_2 a;

    /**
     * Keeps routeMessages2 and details as b and c, and location1 and latLng1 as h and i when
     * non-null. A null routeMessages2 throws at the read of M.
     */
    public e(fb_2.f_2 routeMessages2, com.google.android.libraries.navigation.internal.av.a_2 details, ex.b_2 routeMessage4, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, dq immutableSet1, boolean flag6, boolean flag7,
                     boolean flag8, boolean flag9, String s1, String s2, ai_2.a_2 objectTypeFlag, String name, String description, aq entityGeolocation1, com.google.android.libraries.navigation.internal.aes.c_2 c2, Set set,
                     e placemark, boolean flag10, Long nameMId, List af, boolean flag11, boolean flag12, int i1, av avValue, com.google.android.libraries.navigation.internal.adh.e e1, List fingerprints, com.google.android.libraries.navigation.internal.v.a_2.a_3 loadingState1,
                     h_2 location1, s_2 latLng1, boolean flag13, int i2, int i3, boolean flag14, boolean flag15, boolean flag16, com.google.android.libraries.navigation.internal.aef.l_2 location2, com.google.android.libraries.navigation.internal.av.c_2 mapPaddingState1, boolean flag17, m_2 currentTimeToLocalTimeMapper1, com.google.android.libraries.navigation.internal.ml.a_2 motionEvent1, com.google.android.libraries.navigation.internal.ml.a_2 motionEvent2, bk_2.a_2 renderOptions) {
        b = com.google.android.libraries.navigation.internal.ln.b_2.a(routeMessages2);
        this.c = details;
        com.google.android.libraries.navigation.internal.ln.b_2.b(routeMessage4);
        dq immutableSet = (dq) com.google.android.libraries.navigation.internal.ln.b_2.a(immutableSet1, new dq.b_2());
        com.google.android.libraries.navigation.internal.ln.b_2.a(avValue != null ? avValue : av.a);
        com.google.android.libraries.navigation.internal.ln.b_2.a(e1 != null ? e1 : com.google.android.libraries.navigation.internal.adh.e.a);
        com.google.android.libraries.navigation.internal.ln.b_2.a(fingerprints, new ArrayList());
        f();
        com.google.android.libraries.navigation.internal.ln.b_2.b(loadingState1);
        // b must already be assigned here because b() and a() read the record through d(); the
        // computed values also fill the f and g caches.
        h = (location1 == null) ? b() : location1;
        this.i = (latLng1 == null) ? a() : latLng1;
        com.google.android.libraries.navigation.internal.acb.c_2 mapAttribution1 = routeMessages2.M;
        if (mapAttribution1 == null) {
            mapAttribution1 = com.google.android.libraries.navigation.internal.acb.c_2.a;
        }
        a(mapAttribution1);
        com.google.android.libraries.navigation.internal.ln.b_2.b(location2);
        com.google.android.libraries.navigation.internal.ln.b_2.b(currentTimeToLocalTimeMapper1);
        com.google.android.libraries.navigation.internal.ln.b_2.b(renderOptions);
    }

    /**
     * Returns at the first accessibility entry holding the wheelchair-entrance value, which counts
     * only when the wrapper's case field c is 3; otherwise the acb.a_2 default is read. A match
     * with c true gives c_2.b (2), with c false gives c_2.c (3), and no match, including an empty
     * list, gives c_2.a (1).
     */
    private static int a(com.google.android.libraries.navigation.internal.acb.c_2 attributes) {
        for (com.google.android.libraries.navigation.internal.acb.d attr1 : attributes.b) {
            if (attr1.c.equals("accessibility")) {
                for (com.google.android.libraries.navigation.internal.acb.b_2 attrVal : attr1.d_3) {
                    if (attrVal.c.equals("/geo/type/establishment_poi/has_wheelchair_accessible_entrance")) {
                        com.google.android.libraries.navigation.internal.acb.e wrapper = attrVal.d;
                        if (wrapper == null) {
                            wrapper = com.google.android.libraries.navigation.internal.acb.e.a;
                        }

                        com.google.android.libraries.navigation.internal.acb.a_2 value;
                        value = wrapper.c == 3 ? (com.google.android.libraries.navigation.internal.acb.a_2) wrapper.d : com.google.android.libraries.navigation.internal.acb.a_2.a;
                        return value.c ? c_2.b : c_2.c;
                    }
                }
            }
        }
        return c_2.a;
    }

    /**
     * Computes f once: c()'s result is mapped through d.a to reach b_2.a, with aae.a_2.a as the
     * outer fallback and h_2.w0 as the inner one. f is transient, so a deserialized instance
     * recomputes it while the serialized h keeps its value.
     */
    private final h_2 b() {
        if (this.f == null) {
            at mqlRecord = this.c();
            at flatMap = (at) mqlRecord.a(d.a);
            h_2 fallbackVal = h_2.w0;
            // The Object cast selects the plain-value fallback overload.
            Object flattened = flatMap.a((Object) com.google.android.libraries.navigation.internal.aae.a_2.a);
            h_2 value = (h_2) ((at) flattened).a(fallbackVal);
            this.f = value;
        }

        return this.f;
    }

    /**
     * Stores whatever the b_2.a factory returns for the record's h (default instance when null),
     * including a rejection, so the factory runs once per instance.
     */
    private final at<com.google.android.libraries.navigation.internal.av.b_2> c() {
        if (this.e_3 == null) {
            com.google.android.libraries.navigation.internal.aez.b_2 recordCategories2 = this.d().h;
            if (recordCategories2 == null) {
                recordCategories2 = com.google.android.libraries.navigation.internal.aez.b_2.a;
            }

            this.e_3 = com.google.android.libraries.navigation.internal.av.b_2.a(recordCategories2);
        }

        return this.e_3;
    }

    /**
     * Parses the record on every call with the fb_2.f_2 default as fallback; callers cache derived
     * values, not the record.
     */
    private final fb_2.f_2 d() {
        com.google.android.libraries.navigation.internal.ln.b_2<fb_2.f_2> holder = this.b;
        fb_2.f_2 defaultInstance = fb_2.f_2.a;
        return holder.a((cn_2) defaultInstance.a(ap_2.g_2.g, null), defaultInstance);
    }

    /**
     * Uses the record's l, replaced by formatted coordinates when ax.d accepts it and a() is
     * non-null, e.g. "12.500000,-3.250000"; d_3 caches the raw value and az.a is applied on each
     * return.
     */
    private final String e() {
        if (this.d_3 == null) {
            fb_2.f_2 routeMessages = this.d();
            this.d_3 = routeMessages.l;
            s_2 latLng = this.a();
            if (ax.d(this.d_3) && latLng != null) {
                this.d_3 = a(latLng);
            }
        }

        return az.a(this.d_3);
    }

    /**
     * True only with details whose a() yields SEARCH_AD, which av.a_2 also returns when its
     * record's n maps to no constant.
     */
    private final boolean f() {
        return this.c != null && this.c.a() == com.google.android.libraries.navigation.internal.aeo.d.SEARCH_AD;
    }

    @Override
    public String toString() {
        String label = this.e();
        int hashCode = this.hashCode();
        return HashUtils.concat("Placemark [",label,"]@",Integer.toHexString(hashCode));
    }

    /**
     * Reads coordinates only when presence bit 0 of the record's b is set, passing fields d then c
     * of g (default message when g is null) to s_2. With the bit clear g stays null, so null is
     * returned and the check repeats on each call.
     */
    public final s_2 a() {
        if (this.g == null) {
            fb_2.f_2 routeMessages = this.d();
            int invocationTarget = routeMessages.b;
            boolean hasLatLng = (invocationTarget & 1) != 0;
            if (hasLatLng) {
                com.google.android.libraries.navigation.internal.adg.b_2 input = this.d().g;
                if (input == null) {
                    input = com.google.android.libraries.navigation.internal.adg.b_2.a;
                }

                if (input == null) {
                    this.g = null;
                } else {
                    s_2 value = new s_2(input.d, input.c);
                    this.g = value;
                }
            }
        }

        return this.g;
    }

    /**
     * Locale.US keeps a dot as the decimal point, so a locale using decimal commas cannot blur the
     * comma between the two numbers; 12.5 and -3.25 give 12.500000,-3.250000.
     */
    private static String a(s_2 latLng) {
        String formatString = "%.6f,%.6f";
        double latitudeObj = latLng.u0;
        double longitudeObj = latLng.v0;
        Object[] format = new Object[]{latitudeObj, longitudeObj};

        return String.format(Locale.US, formatString, format);
    }
}
