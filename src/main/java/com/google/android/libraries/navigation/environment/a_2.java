/*
 * Records crashes. The instance made by the static factory a(Context, l_2) is kept in static b,
 * and b(Throwable) forwards to it. Handling a throwable first writes DropBox text under
 * system_app_crash when that tag is enabled, then passes the throwable to the crash logger, then
 * calls qu.a_2.a and qu.c_2.b on the files directory.
 */
package com.google.android.libraries.navigation.environment;

import android.content.Context;
import android.os.Build;
import android.os.DropBoxManager;
import android.util.Log;

public class a_2 implements com.google.android.libraries.navigation.internal.ji.a_2 {
    private static final String a = "a";
    /**
     * Holds the last instance made by the factory, so a later factory call replaces it. Until the
     * first call it is null, and b(Throwable) does nothing.
     */
    private static a_2 b;
    private final Context c;
    private final com.google.android.libraries.navigation.internal.ms.l_2 d;

    private a_2(Context context, com.google.android.libraries.navigation.internal.ms.l_2 crashLogger) {
        this.c = context;
        this.d = crashLogger;
    }

    // Packs each dotted part of the version into two decimal digits.
    private static long a(String version) {
        // For "4.3.0" the loop gives 4, then 4*100+3=403, then 403*100+0=40300. A part above 99
        // spills into the pair before it, and a non-numeric part makes parseInt throw.
        long result = 0;
        for (String part : version.split("\\.")) {
            result = (result * 100) + Integer.parseInt(part);
        }
        return result;
    }

    public static void b(Throwable throwable) {
        a_2 instance = b;
        if (instance != null) {
            instance.a(throwable);
        }
    }

    private static String c(Throwable throwable) {
        StringBuilder sb = new StringBuilder(1024);
        String version = String.valueOf("4.3.0");
        String versionCode = String.valueOf(a(version));
        // Output looks like "Package: com.google.android.libraries.navigation v40300 (4.3.0)",
        // then the build fingerprint, a blank line and the stack trace.
        sb.append("Package: ".concat("com.google.android.libraries.navigation")).append(" v").append(versionCode).append(" (").append(version).append(")\n").append("Build: ").append(Build.FINGERPRINT).append("\n").append("\n").append(Log.getStackTraceString(throwable));
        return sb.toString();
    }

    private final void d(Throwable throwable) {
        DropBoxManager dropBoxManager = (DropBoxManager) this.c.getSystemService("dropbox");
        if (dropBoxManager != null && dropBoxManager.isTagEnabled("system_app_crash")) {
            dropBoxManager.addText("system_app_crash", c(throwable));
        }
    }

    private final void f(Throwable throwable) {
        // d is not wrapped, so e runs only if d returns normally. e swallows anything the logger
        // throws.
        d(throwable);
        e(throwable);
    }

    public static a_2 a(Context context, com.google.android.libraries.navigation.internal.ms.l_2 crashLogger) {
        a_2 reporter = new a_2(context, crashLogger);
        b = reporter;
        return reporter;
    }

    @Override
    public final void a(Throwable throwable) {
        f(throwable);
        com.google.android.libraries.navigation.internal.qu.a_2.a(this.c);
        com.google.android.libraries.navigation.internal.qu.c_2.b(this.c.getFilesDir().getAbsolutePath(), "_google_maps_sdk_crash_");
    }

    private final void e(Throwable throwable) {
        try {
            this.d.a(throwable, true);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void a() {
    }
}
