/*
 * Maps request message classes to values produced by ar.a from a readable request name, so code
 * elsewhere can label a request by its class. The table is filled once, in the static initializer,
 * and afterwards is only read through requestTypeOf. A lookup that finds no entry does not fail:
 * requestTypeOf then builds a value from a null name and the class itself, so every class gets
 * some label even if it was never registered here.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.aag.dv;
import com.google.android.libraries.navigation.internal.clientproto.bc_2;
import com.google.android.libraries.navigation.internal.clientproto.bu;
import com.google.android.libraries.navigation.internal.clientproto.cb_2;
import com.google.android.libraries.navigation.internal.clientproto.cd_2;
import com.google.android.libraries.navigation.internal.clientproto.ce;
import com.google.android.libraries.navigation.internal.clientproto.ew;
import com.google.android.libraries.navigation.internal.clientproto.ft;
import com.google.android.libraries.navigation.internal.styling.p_2;
import com.google.android.libraries.navigation.internal.navconfig2.bb_2;
import com.google.android.libraries.navigation.internal.navconfig2.df_2;
import com.google.android.libraries.navigation.internal.navconfig2.ey;
import com.google.android.libraries.navigation.internal.navconfig2.f_2;
import com.google.android.libraries.navigation.internal.navconfig2.fe_2;
import com.google.android.libraries.navigation.internal.navconfig2.ff_2;
import com.google.android.libraries.navigation.internal.navconfig2.fn_2;
import com.google.android.libraries.navigation.internal.navconfig2.fq;
import com.google.android.libraries.navigation.internal.navconfig2.fw;
import com.google.android.libraries.navigation.internal.navconfig2.fy;
import com.google.android.libraries.navigation.internal.navconfig2.gi_2;
import com.google.android.libraries.navigation.internal.navconfig2.gz;
import com.google.android.libraries.navigation.internal.agt.k;
import com.google.android.libraries.navigation.internal.agt.v_2;
import com.google.android.libraries.navigation.internal.xl.ar;

public final class RequestTypes {
    /**
     * Holds one entry per listed request class; it is private and assigned only in the static
     * initializer, so requestTypeOf is its sole reader.
     */
    private static final dt<Class<?>, ar> REQUEST_TYPES;

    static {
        // Each chained .a call pairs one class with the value for its name, and .c() ends the
        // chain to produce the table. Several entries use a nested class such as bb_2.a_2 rather
        // than its outer class, so the key is exactly the class named here. A new request type is
        // registered by adding one more .a(class, ar.a(name)) link before .c().
        dt<Class<?>, ar> requestTypes = new dv<Class<?>, ar>()
                .a(com.google.android.libraries.navigation.internal.kk.a_2.class, ar.a("HttpRequest"))
                .a(bc_2.class, ar.a("GetContributorZoneContentRequest")).a(bu.class, ar.a("GetPlacePreviewRequest"))
                .a(cb_2.class, ar.a("GetSearchResultPreviewRequest"))
                .a(cd_2.class, ar.a("GetTransitAttributeQuestionsRequest")).a(ce.class, ar.a("GetTransitPolylinesRequest"))
                .a(ew.class, ar.a("SearchTransitStationsRequest")).a(ft.class, ar.a("TransitStationRequest"))
                .a(p_2.class, ar.a("PaintParameterRequest")).a(f_2.class, ar.a("AppStartRequestProto"))
                .a(bb_2.a_2.class, ar.a("GunsRegisterDeviceRequestProto"))
                .a(df_2.a_2.class, ar.a("PassiveAssistRequestProto"))
                .a(ey.a_2.class, ar.a("TactileUpdateAliasRequestProto"))
                .a(fe_2.a_2.class, ar.a("TactilePlaceDetailsRequestProto"))
                .a(ff_2.j_2.class, ar.a("TactileDirectionsRequestProto"))
                .a(fn_2.a_2.class, ar.a("TactileLocationDetailsRequestProto"))
                .a(fq.b_2.class, ar.a("TactilePhotoRequestProto")).a(fw.a_2.class, ar.a("TactileSearchRequestProto"))
                .a(fy.a_2.class, ar.a("TactileSuggestRequestProto")).a(gi_2.class, ar.a("TodoListRequestProto"))
                .a(gz.a_2.class, ar.a("UserInfoRequest")).a(k.a_2.class, ar.a("ResourceRequestProto"))
                .a(v_2.a_2.class, ar.a("SyncRequestProto")).c();
        REQUEST_TYPES = requestTypes;
    }

    /**
     * Returns the stored value when cls is in the table; otherwise it falls back to ar.a(null,
     * cls), so an unregistered class is described by the class object instead of by a name.
     */
    public static ar requestTypeOf(Class<?> cls) {
        ar tag = REQUEST_TYPES.get(cls);
        return tag != null ? tag : ar.a(null, cls);
    }
}
