/*
 * Repeatedly classifies the GPS, network and Wi-Fi location sources and publishes the result on an
 * event bus. a(LocationManager) must be called first. It supplies the manager that every check
 * reads and records whether the settings activity for the intent in g() resolves. a() then marks
 * the poller started and runs it on executor h. Each run() computes the three states in e(),
 * stores them in the shared ek.b_2 held in g, posts an event and schedules itself five seconds
 * later, and clearing the volatile flag a ends the loop at the next run.
 */
package com.google.android.libraries.navigation.internal.el;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;

import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.je.e;

import java.util.List;
import java.util.concurrent.TimeUnit;

class l_2 implements Runnable {
    private static final d b;
    private static final Uri c;
    private static final String[] d_3;
    private static final String[] e_3;
    private final Context f;
    /**
     * Read once from the connectivity monitor at construction. When it is false, b() reports
     * HARDWARE_MISSING without consulting the location manager.
     */
    private final boolean j;
    private final com.google.android.libraries.navigation.internal.ek.b_2 g = new com.google.android.libraries.navigation.internal.ek.b_2();
    private final bf h;
    private final e i;
    /**
     * Set by a(LocationManager) from g(). When it is true, e() also requires the partner setting
     * checked by f().
     */
    private boolean k;
    private volatile LocationManager l;
    public volatile boolean a;

    public l_2(final Context context, final bf executor, final com.google.android.libraries.navigation.internal.jd.h_2 connectivityMonitor, final e eventBus) {
        this.f = context.getApplicationContext();
        this.h = executor;
        this.j = connectivityMonitor.d();
        this.i = eventBus;
    }

    /**
     * Network provider state: HARDWARE_MISSING when j is false, there is no manager or "network"
     * is not among its providers. Otherwise it is ENABLED or DISABLED_BY_SETTING according to
     * isProviderEnabled, and UNKNOWN if the manager throws SecurityException.
     */
    private final com.google.android.libraries.navigation.internal.ek.e b() {
        if (!j) {
            return com.google.android.libraries.navigation.internal.ek.e.HARDWARE_MISSING;
        }
        try {
            return this.l != null && this.a("network") ? (this.l.isProviderEnabled("network") ? com.google.android.libraries.navigation.internal.ek.e.ENABLED : com.google.android.libraries.navigation.internal.ek.e.DISABLED_BY_SETTING) : com.google.android.libraries.navigation.internal.ek.e.HARDWARE_MISSING;
        }
        catch (SecurityException ex) {
            return com.google.android.libraries.navigation.internal.ek.e.UNKNOWN;
        }
    }

    /**
     * Same classification as b() but for the "gps" provider, and without the j check.
     */
    private final com.google.android.libraries.navigation.internal.ek.e c() {
        try {
            return this.l != null && this.a("gps") ? (this.l.isProviderEnabled("gps") ? com.google.android.libraries.navigation.internal.ek.e.ENABLED : com.google.android.libraries.navigation.internal.ek.e.DISABLED_BY_SETTING) : com.google.android.libraries.navigation.internal.ek.e.HARDWARE_MISSING;
        }
        catch (SecurityException ex) {
            return com.google.android.libraries.navigation.internal.ek.e.UNKNOWN;
        }
    }

    /**
     * Wi-Fi location state. The network provider must exist and be enabled first, so, for example,
     * a disabled network provider yields DISABLED_BY_SETTING even while Wi-Fi is on.
     */
    private final com.google.android.libraries.navigation.internal.ek.e d() {
        try {
            if (this.l == null || !this.a("network")) {
                return com.google.android.libraries.navigation.internal.ek.e.HARDWARE_MISSING;
            }
            if (!this.l.isProviderEnabled("network")) {
                return com.google.android.libraries.navigation.internal.ek.e.DISABLED_BY_SETTING;
            }
        }
        catch (SecurityException ex) {
            return com.google.android.libraries.navigation.internal.ek.e.UNKNOWN;
        }
        final WifiManager wifiManager = (WifiManager)this.f.getSystemService("wifi");
        if (wifiManager == null) {
            return com.google.android.libraries.navigation.internal.ek.e.HARDWARE_MISSING;
        }
        final int wifiState = wifiManager.getWifiState();
        // Wi-Fi states 3 and 2 are WifiManager.WIFI_STATE_ENABLED and WIFI_STATE_ENABLING, and
        // both count as ENABLED.
        if (wifiState == 3) {
            return com.google.android.libraries.navigation.internal.ek.e.ENABLED;
        }
        if (wifiState == 2) {
            return com.google.android.libraries.navigation.internal.ek.e.ENABLED;
        }
        // With Wi-Fi off, scanning may still be available for location.
        boolean booleanValue = false;
        try {
            // Called reflectively. Any failure, including the method being absent, or a null
            // result leaves the answer false, which gives DISABLED_BY_SETTING.
            final Boolean scanAlwaysAvailable = (Boolean)wifiManager.getClass().getDeclaredMethod("isScanAlwaysAvailable", (Class[])new Class[0]).invoke(wifiManager, new Object[0]);
            if (scanAlwaysAvailable != null) {
                booleanValue = scanAlwaysAvailable;
            }
        }
        catch (Throwable t) {
            booleanValue = false;
        }
        return booleanValue ? com.google.android.libraries.navigation.internal.ek.e.ENABLED : com.google.android.libraries.navigation.internal.ek.e.DISABLED_BY_SETTING;
    }

    private final void e() {
        com.google.android.libraries.navigation.internal.ek.e gpsState;
        com.google.android.libraries.navigation.internal.ek.e networkState;
        com.google.android.libraries.navigation.internal.ek.e enabled;
        // When the settings activity exists and the partner setting is not "1", all three sources
        // are set to DISABLED_BY_SECURITY and the manager is not queried.
        if (this.k && !this.f()) {
            gpsState = com.google.android.libraries.navigation.internal.ek.e.DISABLED_BY_SECURITY;
            networkState = gpsState;
            enabled = networkState;
        }
        else {
            gpsState = this.c();
            networkState = this.b();
            enabled = this.d();
        }
        // Read before the fields change, so a transition can be detected below.
        final boolean wasEnabled = this.g.a(com.google.android.libraries.navigation.internal.ek.e.ENABLED);
        synchronized (this.g) {
            final com.google.android.libraries.navigation.internal.ek.b_2 state = this.g;
            state.a = gpsState;
            final com.google.android.libraries.navigation.internal.ek.b_2 state2 = this.g;
            state2.b = networkState;
            final com.google.android.libraries.navigation.internal.ek.b_2 state3 = this.g;
            state3.c = enabled;
        }
        // Posts sw.a_2 only on the transition where g.a(ENABLED) held before this update and no
        // longer holds after it.
        if (wasEnabled && !this.g.a(com.google.android.libraries.navigation.internal.ek.e.ENABLED)) {
            this.i.a(new com.google.android.libraries.navigation.internal.sw.a_2(null));
        }
        // A state event is posted on every run, whether or not any state changed.
        this.i.a(new com.google.android.libraries.navigation.internal.ek.h_2(this.g));
    }

    // Reads the partner setting that allows location use for Google services.
    private boolean f() {
        // Returns true only if the first row's first column is exactly "1". A null cursor, no
        // rows, or any Exception from the query or the read gives false.
        try {
            final com.google.android.libraries.navigation.internal.jc.b_2 contentQuery = new com.google.android.libraries.navigation.internal.jc.b_2(this.f);
            final Cursor cursor = contentQuery.b(l_2.c, l_2.d_3, "name=?", l_2.e_3, null);
            if (cursor != null) {
                boolean equals = false;
                try {
                    if (cursor.moveToNext()) {
                        equals = "1".equals(cursor.getString(0));
                    }
                }
                catch (Throwable t) {
                    // On a read failure the cursor is closed before rethrowing, and any failure
                    // from closing is attached to the original through n_2.a.
                    try {
                        cursor.close();
                    }
                    catch (Throwable t2) {
                        n_2.a(t, t2);
                    }
                    throw t;
                }
                cursor.close();
                return equals;
            }
        }
        catch (Exception ex) {}
        return false;
    }

    private final boolean g() {
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept
        // default-category intents count.
        return this.f.getPackageManager().resolveActivity(new Intent("com.google.android.gsf.GOOGLE_APPS_LOCATION_SETTINGS"), 65536) != null;
    }

    public final void a(final LocationManager locationManager) {
        this.l = locationManager;
        this.k = this.g();
    }

    // Publishes the current states and checks again every five seconds while started.
    @Override
    public void run() {
        if (!this.a) {
            return;
        }
        this.e();
        // Reschedules this task on h after 5000 ms, and the loop continues for as long as a stays
        // true.
        this.h.a(this, 5000L, TimeUnit.MILLISECONDS).isDone();
    }

    public final void a() {
        // A second call while running returns without starting another loop, and a call before
        // a(LocationManager) does nothing.
        if (this.a || this.l == null) {
            return;
        }
        this.a = true;
        this.h.execute(this);
    }

    private final boolean a(final String str) {
        List<String> list;
        if (this.l != null) {
            list = this.l.getAllProviders();
        }
        else {
            list = null;
        }
        return list != null && list.contains(str);
    }

    static {
        d_3 = new String[] { "value" };
        e_3 = new String[] { "use_location_for_services" };
        b = d.a("com/google/android/libraries/navigation/internal/el/l");
        c = Uri.parse("content://com.google.settings/partner");
    }
}
