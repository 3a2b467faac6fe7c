/*
 * Holds one shared set of six affine coefficients that shift points given in microdegrees, plus
 * the center and width of the area they were fetched for. Construction loads the last saved state
 * from key-value storage under an optional named lock, and falls back to the identity transform
 * when nothing valid is stored. Each shift uses the current coefficients. When the input lies
 * outside half the width around the center, it sends a request for that point through the
 * dispatcher. A successful response replaces the coefficients and is saved back; a failure only
 * sets the status to FAILURE.
 */
package com.google.android.libraries.navigation.internal.ek;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.message.ae_2;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.message.cn_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class j_2 {
    private static final com.google.android.libraries.navigation.internal.aai.d b = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/ek/j");
    /**
     * Single shared instance, created by the first factory call that finds it null.
     */
    private static j_2 c = null;
    /**
     * Status of the last load or response; a failed request sets FAILURE but keeps the
     * coefficients in use.
     */
    public com.google.android.libraries.navigation.internal.agt.j_2.b_2.a_2 a;
    /**
     * Center of the area the current coefficients belong to; while null, every location counts as
     * uncovered.
     */
    private z_2 d_3;
    /**
     * Value carried from a response into storage and back; it is written to message field f, not
     * g.
     */
    private int g;
    /**
     * Full width of the covered area in microdegrees; half of it is the radius around d_3, and 0
     * makes every location uncovered.
     */
    private int f;
    /**
     * Last location a request was sent for, used to skip repeats and read by b() to build the
     * request.
     */
    private z_2 e;
    // Affine transform coefficients, scaled by 1,000,000.
    private final long[] h;
    /**
     * Key-value storage holding the serialized state under savedLocationShiftCoefficients.
     */
    private final com.google.android.libraries.navigation.internal.lw.e i;
    /**
     * Dispatcher that sends the coefficient request and delivers its callback.
     */
    private final com.google.android.libraries.navigation.internal.kr.l_2 j;

    /**
     * Loads the saved state before the instance is handed out, so the first shift already uses
     * stored coefficients or the identity.
     */
    private j_2(com.google.android.libraries.navigation.internal.lw.e storage, com.google.android.libraries.navigation.internal.kr.l_2 dispatcher) {
        this.h = new long[6];
        this.i = storage;
        this.j = dispatcher;
        this.d();
    }

    /**
     * Creates the shared instance on the first call; later calls return it and ignore their
     * arguments.
     */
    public static j_2 a(com.google.android.libraries.navigation.internal.lw.e storage, com.google.android.libraries.navigation.internal.kr.l_2 dispatcher) {
        if (c == null) {
            j_2.b(storage, dispatcher);
        }
        return c;
    }

    /**
     * Builds the request from e, so e must be set before the call; latitude and longitude go into
     * point fields c and d_3 with presence bits 1 and 2.
     */
    private com.google.android.libraries.navigation.internal.agt.j_2.a_2 b() {
        ap_2.b_2 messageBuilder = (com.google.android.libraries.navigation.internal.agt.j_2.a_2.a_3) com.google.android.libraries.navigation.internal.agt.j_2.a_2.a.q();
        ap_2.b_2 messageBuilder2 = (com.google.android.libraries.navigation.internal.agt.g_2.d.a_2) com.google.android.libraries.navigation.internal.agt.g_2.d.a.q();
        int latE6 = this.e.H();
        if (!messageBuilder2.b.B()) {
            messageBuilder2.r();
        }
        com.google.android.libraries.navigation.internal.agt.g_2.d point = (com.google.android.libraries.navigation.internal.agt.g_2.d) messageBuilder2.b;
        point.b |= 1;
        point.c = latE6;
        int lngE6 = this.e.V();
        if (!messageBuilder2.b.B()) {
            messageBuilder2.r();
        }
        com.google.android.libraries.navigation.internal.agt.g_2.d point2 = (com.google.android.libraries.navigation.internal.agt.g_2.d) messageBuilder2.b;
        point2.b |= 2;
        point2.d_3 = lngE6;
        if (!messageBuilder.b.B()) {
            messageBuilder.r();
        }
        com.google.android.libraries.navigation.internal.agt.j_2.a_2 request = (com.google.android.libraries.navigation.internal.agt.j_2.a_2) messageBuilder.b;
        com.google.android.libraries.navigation.internal.agt.g_2.d location = (com.google.android.libraries.navigation.internal.agt.g_2.d) (ap_2) messageBuilder2.p();
        // getClass() throws NullPointerException if the built point is null, before it is stored
        // in the request.
        location.getClass();
        request.c = location;
        request.b |= 1;
        return (com.google.android.libraries.navigation.internal.agt.j_2.a_2) (ap_2) messageBuilder.p();
    }

    /**
     * Serializes state in the shape a(state) reads: status number, six coefficients, the center if
     * set, then g into field f and f into field g, so saving and loading puts g and f back in
     * place.
     */
    private final com.google.android.libraries.navigation.internal.agt.j_2.b_2 c() {
        com.google.android.libraries.navigation.internal.agt.j_2.b_2.b_3 messageBuilder = (com.google.android.libraries.navigation.internal.agt.j_2.b_2.b_3) com.google.android.libraries.navigation.internal.agt.j_2.b_2.a.q();
        com.google.android.libraries.navigation.internal.agt.j_2.b_2.a_2 status = this.a;
        if (!messageBuilder.b.B()) {
            messageBuilder.r();
        }
        com.google.android.libraries.navigation.internal.agt.j_2.b_2 state = (com.google.android.libraries.navigation.internal.agt.j_2.b_2) messageBuilder.b;
        // Stores the enum's number; a(state) maps it back and reads an unknown number as SUCCESS.
        state.c = status.c;
        state.b |= 1;
        // Appended in index order 0 to 5, the same order a(state) reads them back.
        int index = 0;
        while (index < 6) {
            messageBuilder.a(this.h[index]);
            ++index;
        }
        // Skipped when no center is known, which leaves the location field and bit 2 unset.
        if (this.d_3 != null) {
            ap_2.b_2 messageBuilder2 = (com.google.android.libraries.navigation.internal.agt.g_2.d.a_2) com.google.android.libraries.navigation.internal.agt.g_2.d.a.q();
            int latE6 = this.d_3.H();
            if (!messageBuilder2.b.B()) {
                messageBuilder2.r();
            }
            com.google.android.libraries.navigation.internal.agt.g_2.d point = (com.google.android.libraries.navigation.internal.agt.g_2.d) messageBuilder2.b;
            point.b |= 1;
            point.c = latE6;
            int lngE6 = this.d_3.V();
            if (!messageBuilder2.b.B()) {
                messageBuilder2.r();
            }
            com.google.android.libraries.navigation.internal.agt.g_2.d point2 = (com.google.android.libraries.navigation.internal.agt.g_2.d) messageBuilder2.b;
            point2.b |= 2;
            point2.d_3 = lngE6;
            if (!messageBuilder.b.B()) {
                messageBuilder.r();
            }
            com.google.android.libraries.navigation.internal.agt.j_2.b_2 stateWithLocation = (com.google.android.libraries.navigation.internal.agt.j_2.b_2) messageBuilder.b;
            com.google.android.libraries.navigation.internal.agt.g_2.d location = (com.google.android.libraries.navigation.internal.agt.g_2.d) (ap_2) messageBuilder2.p();
            location.getClass();
            stateWithLocation.e = location;
            stateWithLocation.b |= 2;
        }
        int g = this.g;
        if (!messageBuilder.b.B()) {
            messageBuilder.r();
        }
        ap_2 message = messageBuilder.b;
        com.google.android.libraries.navigation.internal.agt.j_2.b_2 state2 = (com.google.android.libraries.navigation.internal.agt.j_2.b_2) message;
        state2.b |= 4;
        state2.f = g;
        int f = this.f;
        if (!message.B()) {
            messageBuilder.r();
        }
        com.google.android.libraries.navigation.internal.agt.j_2.b_2 state3 = (com.google.android.libraries.navigation.internal.agt.j_2.b_2) messageBuilder.b;
        state3.b |= 8;
        state3.g = f;
        return (com.google.android.libraries.navigation.internal.agt.j_2.b_2) (ap_2) messageBuilder.p();
    }

    /**
     * Runs from the constructor and is synchronized, so the read, parse and apply steps happen as
     * one unit on this instance.
     */
    private synchronized void d() {
        // May be null for storage without named locks; the finally block handles both cases.
        com.google.android.libraries.navigation.internal.lw.j_2 lock = j_2.a(this.i);
        int loaded = 0;
        try {
            byte[] bytes = this.i.c("savedLocationShiftCoefficients");
            if (bytes != null) {
                // A null parse result is treated like missing data and leaves loaded at 0.
                com.google.android.libraries.navigation.internal.agt.j_2.b_2 state = (com.google.android.libraries.navigation.internal.agt.j_2.b_2) com.google.android.libraries.navigation.internal.ln.a_2.a((cn_2) com.google.android.libraries.navigation.internal.agt.j_2.b_2.a.a(ap_2.g_2.g, null), bytes, 0, bytes.length, ae_2.a);
                if (state != null) {
                    this.a(state);
                    loaded = 1;
                }
            }
        } catch (IOException ioException) {
            // Corrupt bytes are deleted so they are not parsed again on the next start; loaded
            // stays 0 and the identity is used.
            this.i.b("savedLocationShiftCoefficients");
        } finally {
            j_2.a(lock);
        }
        // Covers missing bytes, a null parse and an IOException alike.
        if (loaded == 0) {
            this.e();
        }
    }

    /**
     * Resets to the identity with status FAILURE; d_3 is not touched, so after a fresh start it
     * stays null.
     */
    private final void e() {
        // Identity transform.
        this.h[0] = 0L;
        this.h[1] = 1000000L;
        this.h[2] = 0L;
        this.h[3] = 0L;
        this.h[4] = 0L;
        this.h[5] = 1000000L;
        // A width of 0 gives a radius of 0, so c() reports every location as uncovered.
        this.f = 0;
        this.g = 0;
        this.a = com.google.android.libraries.navigation.internal.agt.j_2.b_2.a_2.FAILURE;
    }

    /**
     * Only lw.i_2 storage supplies a named lock; for any other storage null is returned and access
     * runs without a lock.
     */
    private static com.google.android.libraries.navigation.internal.lw.j_2 a(com.google.android.libraries.navigation.internal.lw.e storage) {
        if (storage instanceof com.google.android.libraries.navigation.internal.lw.i_2) {
            return ((com.google.android.libraries.navigation.internal.lw.i_2) storage).a("savedLocationShiftCoefficients_lock");
        }
        return null;
    }

    /** Applies the affine shift and requests new coefficients when outside the covered area. */
    public final z_2 a(z_2 location) {
        // Computes lat' = (h0 + lat*h1 + lng*h2) / 1e6 and lng' = (h3 + lat*h4 + lng*h5) / 1e6 in
        // long arithmetic, truncating toward zero. With the identity {0, 1e6, 0, 0, 0, 1e6}, lat
        // 39,900,000 gives 39,900,000 * 1,000,000 / 1,000,000 = 39,900,000; an h0 of 500,000,000
        // would add 500 microdegrees.
        long sum = this.h[0];
        int latE6 = location.H();
        long coefficient = this.h[1];
        sum += (long) latE6 * coefficient;
        int lngE6 = location.V();
        coefficient = this.h[2];
        int shiftedLat = (int) ((sum + (long) lngE6 * coefficient) / 1000000L);
        sum = this.h[3];
        latE6 = location.H();
        coefficient = this.h[4];
        sum += (long) latE6 * coefficient;
        lngE6 = location.V();
        coefficient = this.h[5];
        int shiftedLng = (int) ((sum + (long) lngE6 * coefficient) / 1000000L);
        // The returned point still uses the old coefficients; a response only affects later calls.
        if (this.c(location)) {
            this.b(location);
        }
        return z_2.J(shiftedLat, shiftedLng);
    }

    /**
     * Tolerates the null lock returned for storage without named locks.
     */
    private static void a(com.google.android.libraries.navigation.internal.lw.j_2 lock) {
        if (lock != null) {
            lock.a();
        }
    }

    /**
     * Applies a state from storage or a response, replacing the status, all six coefficients, both
     * ints and the center.
     */
    public final void a(com.google.android.libraries.navigation.internal.agt.j_2.b_2 state) {
        com.google.android.libraries.navigation.internal.agt.j_2.b_2.a_2 status = com.google.android.libraries.navigation.internal.agt.j_2.b_2.a_2.a(state.c);
        // A status number with no enum value is read as SUCCESS.
        this.a = status == null ? com.google.android.libraries.navigation.internal.agt.j_2.b_2.a_2.SUCCESS : status;
        int index = 0;
        while (index < 6) {
            this.h[index] = state.d.b(index);
            ++index;
        }
        // Message field f fills g and field g fills f, the reverse of c()'s mapping.
        this.g = state.f;
        this.f = state.g;
        com.google.android.libraries.navigation.internal.agt.g_2.d location = state.e;
        // Without a location the default point's coordinates are used, so d_3 is non-null after
        // any applied state.
        this.d_3 = z_2.J((location == null ? com.google.android.libraries.navigation.internal.agt.g_2.d.a : location).c,
                (location == null ? com.google.android.libraries.navigation.internal.agt.g_2.d.a : location).d_3);
    }

    /**
     * Synchronized, so concurrent creations run one after another; callers reach it only when c is
     * null.
     */
    private static synchronized void b(com.google.android.libraries.navigation.internal.lw.e storage, com.google.android.libraries.navigation.internal.kr.l_2 dispatcher) {
        c = new j_2(storage, dispatcher);
    }

    /**
     * Skips null, the current center and the last requested point, so each distinct location
     * triggers at most one request in a row.
     */
    private final void b(z_2 location) {
        if (location == null) {
            return;
        }
        if (location.equals(this.d_3)) {
            return;
        }
        // e is overwritten but never cleared, so after a failure the same location is not
        // requested again until a different one has been.
        if (location.equals(this.e)) {
            return;
        }
        // Set before b() runs because b() reads the location from e.
        this.e = location;
        com.google.android.libraries.navigation.internal.agt.j_2.a_2 request = this.b();
        com.google.android.libraries.navigation.internal.ke.e<com.google.android.libraries.navigation.internal.agt.j_2.a_2, com.google.android.libraries.navigation.internal.agt.j_2.b_2> callback = new com.google.android.libraries.navigation.internal.ke.e<com.google.android.libraries.navigation.internal.agt.j_2.a_2, com.google.android.libraries.navigation.internal.agt.j_2.b_2>() {

            // Transport error: marks FAILURE and keeps the current coefficients and center.
            @Override
            public void a(com.google.android.libraries.navigation.internal.ke.j_2<com.google.android.libraries.navigation.internal.agt.j_2.a_2> call, com.google.android.libraries.navigation.internal.ke.o_2 error) {
                j_2.this.a = com.google.android.libraries.navigation.internal.agt.j_2.b_2.a_2.FAILURE;
            }

            @Override
            public void a(com.google.android.libraries.navigation.internal.ke.j_2<com.google.android.libraries.navigation.internal.agt.j_2.a_2> call, com.google.android.libraries.navigation.internal.agt.j_2.b_2 response) {
                // A SUCCESS or unknown status applies and saves the response; any other status
                // only marks FAILURE.
                com.google.android.libraries.navigation.internal.agt.j_2.b_2.a_2 status = com.google.android.libraries.navigation.internal.agt.j_2.b_2.a_2.a(response.c);
                if ((status == null ? com.google.android.libraries.navigation.internal.agt.j_2.b_2.a_2.SUCCESS : status) == com.google.android.libraries.navigation.internal.agt.j_2.b_2.a_2.SUCCESS) {
                    j_2.this.a(response);
                    // Saved after applying, since a() serializes the fields just set.
                    j_2.this.a();
                    return;
                }
                j_2.this.a = com.google.android.libraries.navigation.internal.agt.j_2.b_2.a_2.FAILURE;
            }
        };
        bk_2 thread = bk_2.UI_THREAD;
        // UI_THREAD is passed to the dispatcher as the thread argument for the callback.
        this.j.a(request, callback, thread);
    }

    /**
     * Writes the current state under the storage lock; an IOException deletes the stored key
     * instead, leaves memory unchanged, and finally still releases the lock.
     */
    public void a() {
        com.google.android.libraries.navigation.internal.lw.j_2 lock = j_2.a(this.i);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            com.google.android.libraries.navigation.internal.agt.j_2.b_2 state = this.c();
            com.google.android.libraries.navigation.internal.ln.a_2.a(stream, state);
            this.i.a(stream.toByteArray(), "savedLocationShiftCoefficients");
        } catch (IOException ioException) {
            this.i.b("savedLocationShiftCoefficients");
            return;
        } finally {
            j_2.a(lock);
        }
    }

    /**
     * True only when a center is known and the location is strictly closer than radius in both
     * latitude and wrapped longitude, in microdegrees.
     */
    private final boolean a(z_2 location, int radius) {
        if (this.d_3 == null) {
            return false;
        }
        if (Math.abs(location.H() - this.d_3.H()) >= radius) {
            return false;
        }
        // Longitude difference wrapped into [0, 360) degrees, in microdegrees.
        int delta = location.V() - this.d_3.V();
        while (delta < 0) {
            delta += 360000000;
        }
        // Takes the shorter way round: lng -179,500,000 against a center of 179,500,000 gives
        // -359,000,000 + 360,000,000 = 1,000,000, and min(1,000,000, 359,000,000) = 1,000,000 is
        // compared to radius.
        return Math.min(delta, (int) (360000000L - delta)) < radius;
    }

    /** Checks a rough bounding box in microdegrees, then the network's mobile country code 460. */
    public static boolean a(z_2 location, Context context) {
        // A null location is never inside the region.
        if (location == null) {
            return false;
        }
        // Box in microdegrees: latitude 3 to 54 degrees and longitude 72 to 136 degrees, bounds
        // included.
        if (location.H() < 3000000 || location.H() > 54000000 || location.V() < 72000000 || location.V() > 136000000) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        // Without a telephony service the box alone decides, so the result is true.
        if (telephonyManager == null) {
            return true;
        }
        String networkOperator = telephonyManager.getNetworkOperator();
        // Only an operator longer than three characters is checked, by its first three characters:
        // 46001 passes and 31026 fails. A non-numeric prefix, a short string or null all return
        // true.
        if (networkOperator != null && networkOperator.length() > 3) {
            try {
                return Integer.parseInt(networkOperator.substring(0, 3)) == 460;
            } catch (NumberFormatException numberFormatException) {
                return true;
            }
        }
        return true;
    }

    /**
     * Uncovered means not within half of f around d_3; f = 4,000,000 gives a radius of 2,000,000
     * microdegrees, and an odd f rounds down.
     */
    private final boolean c(z_2 location) {
        int radius = this.f / 2;
        return !this.a(location, radius);
    }
}
