/*
 * Gives default values for optional bindings. Most methods pass a fallback provider to at.a and
 * call a() on the provider it returns. Each fallback builds a default object with its one
 * configured flag set to false.
 */
package com.google.android.libraries.navigation.internal.xl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.batterymetrics.e;
import com.google.android.libraries.navigation.internal.xv.d;
import com.google.android.libraries.navigation.internal.xy.m_2;
import com.google.android.libraries.navigation.internal.xz.f_2;
import com.google.android.libraries.navigation.internal.yd.i_2;
import com.google.android.libraries.navigation.internal.ye.o_2;

import java.util.Objects;

public class ProviderModule {

    /**
     * The fallback is a supplier built from the context. Whichever supplier is returned is asked
     * for the preferences through a().
     */
    public static SharedPreferences provideSharedPreferences(Context context,
            com.google.android.libraries.navigation.internal.aae.at<cg_2<SharedPreferences>> supplier) {
        return supplier.a(new g_2(context)).a();
    }

    /**
     * The lambda runs only when at.a hands it back, so the builder is not touched otherwise.
     */
    public static e provideOptions(com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aht.a_2<e>> optional) {
        return optional.a((com.google.android.libraries.navigation.internal.aht.a_2<e>) () -> e.e().a(false).a()).a();
    }

    /**
     * The fallback is the preset provider l_2.a, not a freshly built default.
     */
    public static d provideDispatcher(com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aht.a_2<d>> optional) {
        return optional.a(l_2.a).a();
    }

    /**
     * The fallback is a method reference to createCoreConfig, so the default config is built only
     * if that provider is used.
     */
    public static mc.d provideCoreConfig(com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aht.a_2<mc.d>> optional) {
        return optional.a((com.google.android.libraries.navigation.internal.aht.a_2<mc.d>) ProviderModule::createCoreConfig).a();
    }

    /**
     * The fallback is the preset provider h_2.a.
     */
    public static com.google.android.libraries.navigation.internal.xx.a_2 provideHandler(com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xx.a_2>> optional) {
        return optional.a(h_2.a).a();
    }

    /**
     * The builder calls differ between methods, a(false).a() here but b(false).a() or a(false).b()
     * elsewhere. Each chain must match its own type's builder when edited.
     */
    public static m_2 provideDefaultValue(com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aht.a_2<m_2>> optional) {
        return optional.a((com.google.android.libraries.navigation.internal.aht.a_2<m_2>) () -> m_2.d().a(false).a()).a();
    }

    public static f_2 provideSettings(com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aht.a_2<f_2>> optional) {
        return optional.a((com.google.android.libraries.navigation.internal.aht.a_2<f_2>) () -> f_2.f().a(false).a()).a();
    }

    public static com.google.android.libraries.navigation.internal.ya.e provideEngineOptions(com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ya.e>> optional) {
        // Uses b(false) followed by b() to finish, unlike the a-named finishers of the other
        // defaults.
        return optional.a((com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ya.e>) () -> com.google.android.libraries.navigation.internal.ya.e.h()
                .b(false).b()).a();
    }

    public static com.google.android.libraries.navigation.internal.yc.r_2 provideLayoutConfig(com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yc.r_2>> optional) {
        return optional.a((com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.yc.r_2>) () -> com.google.android.libraries.navigation.internal.yc.r_2.f()
                .b(false).a()).a();
    }

    public static i_2 provideSettingsState(com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aht.a_2<i_2>> optional) {
        return optional.a((com.google.android.libraries.navigation.internal.aht.a_2<i_2>) () -> i_2.f().a(false).b()).a();
    }

    public static com.google.android.libraries.navigation.internal.ye.l_2 provideHostOptions(com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ye.l_2>> optional) {
        return optional.a((com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ye.l_2>) () -> com.google.android.libraries.navigation.internal.ye.l_2.g()
                .b(false).a()).a();
    }

    public static o_2 provideRenderOptions(com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aht.a_2<o_2>> optional) {
        return optional.a((com.google.android.libraries.navigation.internal.aht.a_2<o_2>) () -> o_2.e().a(false).b()).a();
    }

    /**
     * Unlike the others, this keeps the result optional. When c() reports a provider, its value is
     * fetched now and wrapped with at.b. Otherwise the shared empty a_2.a is returned, cast
     * through the raw at type to fit the element type.
     */
    public static com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.xt.b_2> provideOptionalValue(com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xt.b_2>> optional) {
        if (optional.c()) {
            return com.google.android.libraries.navigation.internal.aae.at.b((com.google.android.libraries.navigation.internal.xt.b_2) optional.a()
                    .a());
        }
        return (com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.xt.b_2>) (com.google.android.libraries.navigation.internal.aae.at) com.google.android.libraries.navigation.internal.aae.a_2.a;
    }

    /**
     * The optional holds the value itself, not a provider. The default bi_2.e().b() is an
     * argument, so it is built on every call even when a value is present.
     */
    public static bi_2 provideThrottleConfig(com.google.android.libraries.navigation.internal.aae.at<bi_2> optional) {
        return optional.a(bi_2.e().b());
    }

    /**
     * Builds the default core config. The builder from mc.d.g() is cast to mc.a_2 so its field can
     * be set directly, which throws ClassCastException if another builder type comes back.
     */
    public static mc.d createCoreConfig() {
        mc.c_2 builder = mc.d.g();
        com.google.android.libraries.navigation.internal.xr.b_2 enablement = com.google.android.libraries.navigation.internal.xr.b_2.a(false);
        mc.a_2 builderImpl = (mc.a_2) builder;
        // Fails with the message "Null enablement" if xr.b_2.a returned null, before the field is
        // set.
        Objects.requireNonNull(enablement, "Null enablement");
        builderImpl.a = enablement;
        return builderImpl.a();
    }
}
