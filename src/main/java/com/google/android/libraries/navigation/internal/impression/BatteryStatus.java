/*
 * Builds battery and memory records from an intent obtained through b_2.a(context) and from a
 * memory sample. getBatteryStatus reads charging state, plug type and level all from that intent,
 * while getBatteryStatusForState takes the charging state from the caller's e value and uses the
 * intent only for level and plug type. Both fill an i_2 builder one field at a time, repeating the
 * check-then-r() step before every write and ORing a bit into b per field: 1 for the charging
 * state in c, 2 for the plug type in d and 4 for the level in e.
 */
package com.google.android.libraries.navigation.internal.impression;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.route.aj_2;
import com.google.android.libraries.navigation.internal.route.i_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.navconfig2.aw;
import com.google.android.libraries.navigation.internal.navconfig2.j_2;
import com.google.android.libraries.navigation.internal.connectivity.b_2;
import com.google.android.libraries.navigation.internal.connectivity.e;

public class BatteryStatus {
    private static final d logger;
    /**
     * Created in the static block; getMemoryUsage is the only non-static method, so callers need
     * this instance only for that.
     */
    public static final BatteryStatus instance;

    static {
        logger = d.a("com/google/android/libraries/navigation/internal/mz/v");
        instance = new BatteryStatus();
    }

    /**
     * Sets all three fields whenever an intent exists; missing extras become UNKNOWN and NONE
     * through the mappers below rather than errors.
     */
    public static i_2 getBatteryStatus(Context context) {
        Intent intent = b_2.a(context);
        // Without an intent the default instance i_2.a is returned as is, without building
        // anything.
        if (intent == null) {
            return i_2.a;
        }
        ap_2.b_2 builder = (i_2.a_2) i_2.a.q();
        j_2 status = getChargingStatus(intent);
        if (!builder.b.B()) {
            builder.r();
        }
        i_2 counters = (i_2) builder.b;
        counters.c = status.f;
        counters.b |= 1;
        aw plugged = getPluggedType(intent);
        if (!builder.b.B()) {
            builder.r();
        }
        i_2 counters2 = (i_2) builder.b;
        counters2.d = plugged.e;
        counters2.b |= 2;
        int level = b_2.a(intent);
        if (!builder.b.B()) {
            builder.r();
        }
        i_2 counters3 = (i_2) builder.b;
        counters3.b |= 4;
        counters3.e = level;
        return (i_2) builder.p();
    }

    /**
     * Maps the "status" extra: 2 CHARGING, 3 DISCHARGING, 4 NOT_CHARGING, 5 FULL; any other value,
     * including -1 when the extra is absent, gives UNKNOWN.
     */
    private static j_2 getChargingStatus(Intent intent) {
        int status = intent.getIntExtra("status", -1);
        if (status == 2) {
            return j_2.CHARGING;
        }
        if (status == 3) {
            return j_2.DISCHARGING;
        }
        if (status == 4) {
            return j_2.NOT_CHARGING;
        }
        if (status == 5) {
            return j_2.FULL;
        }
        return j_2.UNKNOWN;
    }

    /**
     * Maps the "plugged" extra: 1 AC, 2 USB, 4 WIRELESS; anything else, such as -1 or 3, gives
     * NONE.
     */
    private static aw getPluggedType(Intent intent) {
        int plugged = intent.getIntExtra("plugged", -1);
        if (plugged == 1) {
            return aw.AC;
        }
        if (plugged == 2) {
            return aw.USB;
        }
        if (plugged == 4) {
            return aw.WIRELESS;
        }
        return aw.NONE;
    }

    /**
     * Never returns the default instance: with no intent the result still has the charging state
     * but no level. batteryStatus must be non-null, since equals is called on it.
     */
    public static i_2 getBatteryStatusForState(Context context, e batteryStatus) {
        ap_2.b_2 builder = (i_2.a_2) i_2.a.q();
        Intent intent = b_2.a(context);
        if (intent != null) {
            int level = b_2.a(intent);
            if (!builder.b.B()) {
                builder.r();
            }
            i_2 counters = (i_2) builder.b;
            counters.b |= 4;
            counters.e = level;
        }
        // Every state other than CHARGING is recorded as DISCHARGING with plug type NONE, without
        // reading the intent.
        if (batteryStatus.equals(e.CHARGING)) {
            j_2 chargingState = j_2.CHARGING;
            if (!builder.b.B()) {
                builder.r();
            }
            i_2 counters = (i_2) builder.b;
            counters.c = chargingState.f;
            counters.b |= 1;
            // Charging with no intent leaves the plug type and bit 2 unset.
            if (intent != null) {
                aw plugged = getPluggedType(intent);
                // Charging without a reported plug type is recorded as USB.
                if (plugged == aw.NONE) {
                    plugged = aw.USB;
                }
                if (!builder.b.B()) {
                    builder.r();
                }
                i_2 counters2 = (i_2) builder.b;
                counters2.d = plugged.e;
                counters2.b |= 2;
            }
        } else {
            j_2 chargingState2 = j_2.DISCHARGING;
            if (!builder.b.B()) {
                builder.r();
            }
            i_2 counters = (i_2) builder.b;
            counters.c = chargingState2.f;
            counters.b |= 1;
            aw plugged2 = aw.NONE;
            if (!builder.b.B()) {
                builder.r();
            }
            i_2 counters2 = (i_2) builder.b;
            counters2.d = plugged2.e;
            counters2.b |= 2;
        }
        return (i_2) builder.p();
    }

    /**
     * Copies three values of one xd.a_2.a() sample into an aj_2: a, clamped to at least 0, into c
     * with bit 1; b scaled into e with bit 4; c scaled into d with bit 2.
     */
    public aj_2 getMemoryUsage() {
        com.google.android.libraries.navigation.internal.xd.a_2 m = com.google.android.libraries.navigation.internal.xd.a_2.a();
        long ts = Math.max(0, m.a);
        // Divides by 1024, rounds, then clamps to int range so the cast cannot wrap: 3145728 gives
        // 3072, negatives give 0.
        int used = (int) Math.max(0, Math.min(2147483647, Math.round(m.b / 1024.0d)));
        int free = (int) Math.max(0, Math.min(2147483647, Math.round(m.c / 1024.0d)));
        ap_2.b_2 builder = (aj_2.a_2) aj_2.a.q();
        if (!builder.b.B()) {
            builder.r();
        }
        aj_2 usage = (aj_2) builder.b;
        usage.b |= 1;
        usage.c = ts;
        if (!builder.b.B()) {
            builder.r();
        }
        aj_2 usage2 = (aj_2) builder.b;
        usage2.b |= 4;
        usage2.e = used;
        if (!builder.b.B()) {
            builder.r();
        }
        aj_2 usage3 = (aj_2) builder.b;
        usage3.b |= 2;
        usage3.d = free;
        new com.google.android.libraries.navigation.internal.nt.a_2();
        return (aj_2) builder.p();
    }
}
