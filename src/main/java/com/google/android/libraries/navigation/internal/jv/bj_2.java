/*
 * Builds a t_2 request from a navigation context and a locale, with an embedded s_2 message filled
 * from device and provider state. a() starts a t_2 builder and copies Y() and y() from the
 * context. It then fills an s_2 builder field by field: fixed flags, an OpenGL ES check, a string
 * from the pn.b_2 provider when jh.a_2.b allows it, and settings from the bs provider. The
 * finished s_2 is set into the request before the request itself is built.
 */
package com.google.android.libraries.navigation.internal.jv;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Locale;
import java.util.Objects;

public final class bj_2 {

    /**
     * Providers are stored rather than their values, so a() sees whatever they return at call
     * time. The bs provider is asked once per call, and the pn.b_2 provider up to twice.
     */
    private final com.google.android.libraries.navigation.internal.agw.a_2<bs> a;
    private final Context c;
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.pn.b_2> b;
    private final com.google.android.libraries.navigation.internal.kw.f_2 d;

    public bj_2(
            Context context,
            com.google.android.libraries.navigation.internal.kw.f_2 session,
            com.google.android.libraries.navigation.internal.agw.a_2<bs> stateProvider,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.pn.b_2> networkProvider) {
        this.c = context;
        this.a = stateProvider;
        this.b = networkProvider;
        this.d = session;
    }

    public final com.google.android.libraries.navigation.internal.ags.t_2 a(
            com.google.android.libraries.navigation.internal.js.h_2 navigationContext, Locale locale, boolean nativeOnline) {

        com.google.android.libraries.navigation.internal.ags.t_2.a_2 requestInfo =
                (com.google.android.libraries.navigation.internal.ags.t_2.a_2) com.google.android.libraries.navigation.internal.ags.t_2.a.q();

        requestInfo.a(navigationContext.Y());

        com.google.android.libraries.navigation.internal.afo.q_2 statsReporter = navigationContext.y();
        // Every write to a builder's message follows this B() check and a fresh cast of b, so the
        // write lands on whatever b holds after r() has run.
        if (!requestInfo.b.B()) {
            requestInfo.r();
        }
        com.google.android.libraries.navigation.internal.ags.t_2 request =
                (com.google.android.libraries.navigation.internal.ags.t_2) requestInfo.b;
        Objects.requireNonNull(statsReporter);
        // Each field set also sets a bit in b. Here field e goes with bit 4, and d later goes with
        // bit 1.
        request.b |= 4;
        request.e = statsReporter;

        // Three outcomes: null when jh.a_2.b(c) is false, an empty string when the provider
        // returns null, and otherwise the field a of the provider's value.
        String freDocument =
                com.google.android.libraries.navigation.internal.jh.a_2.b(c)
                        ? (b.a() == null ? "" : b.a().a)
                        : null;
        com.google.android.libraries.navigation.internal.afo.ap_2.b_2 privacySettingsBuilder =
                (com.google.android.libraries.navigation.internal.ags.s_2.a_2) com.google.android.libraries.navigation.internal.ags.s_2.a.q();
        if (!privacySettingsBuilder.b.B()) {
            privacySettingsBuilder.r();
        }
        com.google.android.libraries.navigation.internal.ags.s_2 privacySettings =
                (com.google.android.libraries.navigation.internal.ags.s_2) privacySettingsBuilder.b;
        // In s_2, the fields pair with these bits: c 1, d 2, e 4, f 8, g 0x10, h 0x20 and i 0x40.
        // The seven writes below add up to 0x7F (127).
        privacySettings.b |= 1;
        privacySettings.c = true;

        boolean supportsGles2 = a(c);
        if (!privacySettingsBuilder.b.B()) {
            privacySettingsBuilder.r();
        }
        privacySettings = (com.google.android.libraries.navigation.internal.ags.s_2) privacySettingsBuilder.b;
        privacySettings.b |= 2;
        privacySettings.d = supportsGles2;

        if (!privacySettingsBuilder.b.B()) {
            privacySettingsBuilder.r();
        }
        privacySettings = (com.google.android.libraries.navigation.internal.ags.s_2) privacySettingsBuilder.b;
        privacySettings.b |= 4;
        privacySettings.e = true;

        if (!privacySettingsBuilder.b.B()) {
            privacySettingsBuilder.r();
        }
        privacySettings = (com.google.android.libraries.navigation.internal.ags.s_2) privacySettingsBuilder.b;
        privacySettings.b |= 8;
        privacySettings.f = true;

        String document = "";
        // document stays empty unless ax.d returns false for freDocument. In that case freDocument
        // is copied, and requireNonNull below throws if it was null.
        if (!com.google.android.libraries.navigation.internal.aae.ax.d(freDocument)) {
            document = freDocument;
        }
        if (!privacySettingsBuilder.b.B()) {
            privacySettingsBuilder.r();
        }
        privacySettings = (com.google.android.libraries.navigation.internal.ags.s_2) privacySettingsBuilder.b;
        Objects.requireNonNull(document);
        privacySettings.b |= 0x20;
        privacySettings.h = document;

        if (!privacySettingsBuilder.b.B()) {
            privacySettingsBuilder.r();
        }
        privacySettings = (com.google.android.libraries.navigation.internal.ags.s_2) privacySettingsBuilder.b;
        privacySettings.b |= 0x40;
        privacySettings.i = false;

        // requireNonNull below throws NullPointerException if the bs provider returns null, before
        // g or bit 0x10 is written.
        com.google.android.libraries.navigation.internal.aeh.n_2 settings =
                a.a().a(navigationContext.x(), locale);
        if (!privacySettingsBuilder.b.B()) {
            privacySettingsBuilder.r();
        }
        privacySettings = (com.google.android.libraries.navigation.internal.ags.s_2) privacySettingsBuilder.b;
        Objects.requireNonNull(settings);
        privacySettings.g = settings;
        privacySettings.b |= 0x10;

        if (!requestInfo.b.B()) {
            requestInfo.r();
        }
        request = (com.google.android.libraries.navigation.internal.ags.t_2) requestInfo.b;
        // p() is called on the s_2 builder only here, after all of its writes, and the result is
        // stored as request field d with bit 1.
        com.google.android.libraries.navigation.internal.ags.s_2 builtPrivacySettings =
                (com.google.android.libraries.navigation.internal.ags.s_2) (com.google.android.libraries.navigation.internal.afo.ap_2) privacySettingsBuilder.p();
        Objects.requireNonNull(builtPrivacySettings);
        request.d = builtPrivacySettings;
        request.b |= 1;

        return (com.google.android.libraries.navigation.internal.ags.t_2) (com.google.android.libraries.navigation.internal.afo.ap_2) requestInfo.p();
    }

    // True when the device supports OpenGL ES 2.0 or higher.
    private static boolean a(Context context) {
        // reqGlEsVersion holds the major version in the upper 16 bits and the minor version in the
        // lower 16 bits, so 0x00020000 is 2.0. A device reporting 0x00030001 (3.1) passes, while
        // 0x00010001 (1.1) does not.
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getDeviceConfigurationInfo()
                .reqGlEsVersion
                >= 0x00020000;
    }
}
