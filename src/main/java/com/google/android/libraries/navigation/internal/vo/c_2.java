/*
 * Reports how the device's state has changed since the last call, for attaching to a trip event.
 * The builder kept in h holds every value reported so far. Each reading is compared with h; a
 * field is written when its presence bit in b is clear or its value differs, and it goes both into
 * a fresh per-call builder and into h. The public method fills the three location modes and then
 * the helper fills the other fields. If no field was written, the result equals the default
 * message and null is returned; otherwise the status is wrapped in an event builder. The first
 * call therefore reports every reading, and later calls report only changes.
 */
package com.google.android.libraries.navigation.internal.vo;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.NetworkInfo;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.route.g_2;
import com.google.android.libraries.navigation.internal.navconfig.aj_2;
import com.google.android.libraries.navigation.internal.navconfig.p_2;
import com.google.android.libraries.navigation.internal.clientproto.dx;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.navconfig2.aw;
import com.google.android.libraries.navigation.internal.bx.l_2;
import com.google.android.libraries.navigation.internal.connectivity.o_2;
import com.google.android.libraries.navigation.internal.ur.j_2;

final class c_2 {
    /**
     * Queried once per update for the boolean preference kw.k.ag, defaulting to false.
     */
    private final com.google.android.libraries.navigation.internal.kw.f_2 a;
    /**
     * Gives connectivity: e() says whether a network is connected, and its field b holds the
     * NetworkInfo used to pick the network type.
     */
    private final com.google.android.libraries.navigation.internal.jd.h_2 b;
    private final Context c;
    private final l_2 e;
    private final com.google.android.libraries.navigation.internal.aht.a_2<at<g_2>> f;
    private final com.google.android.libraries.navigation.internal.js.r_2 g;
    /**
     * Its a() value is mapped to the mute level recorded under bit 0x200.
     */
    private final com.google.android.libraries.navigation.internal.ur.h_2 d_3;
    // Device state as last reported; new updates only carry the fields that differ from it.
    private final p_2.a_2 h = (p_2.a_2) p_2.a.q();

    public c_2(com.google.android.libraries.navigation.internal.kw.f_2 clientFactory,
            com.google.android.libraries.navigation.internal.jd.h_2 connectivityMonitor, Context context,
            com.google.android.libraries.navigation.internal.ur.h_2 speechQueue, l_2 activityTracker,
            com.google.android.libraries.navigation.internal.aht.a_2<at<g_2>> provider,
            com.google.android.libraries.navigation.internal.js.r_2 eventSink) {
        this.a = clientFactory;
        this.b = connectivityMonitor;
        this.c = context;
        this.d_3 = speechQueue;
        this.e = activityTracker;
        this.f = provider;
        this.g = eventSink;
    }

    // Returns an event builder holding the changed device state, or null when nothing changed.
    public final aj_2.b_2.a_2 a(com.google.android.libraries.navigation.internal.ek.b_2 locationSnapshot) {
        // The empty default message; comparing the built status with it below is what detects that
        // nothing changed.
        ap_2 defaultStatus = p_2.a;
        // A new builder on each call, so it only ever holds this call's changes, while h
        // accumulates across calls.
        p_2.a_2 deviceStatusBuilder = (p_2.a_2) defaultStatus.q();
        p_2 lastState;
        p_2.b_2 mapLocationMode = a(locationSnapshot.a);
        lastState = (p_2) this.h.b;
        // A clear bit 0x40 in h means the field was never reported, so the first call always
        // writes it. A stored number that does not decode counts as UNKNOWN_LOCATION. Example:
        // ENABLED on the first call is written; ENABLED again next call is skipped;
        // DISABLED_BY_SETTING after that is written again.
        if ((lastState.b & 0x40) == 0 || (p_2.b_2.a(lastState.i) == null ? p_2.b_2.UNKNOWN_LOCATION != mapLocationMode : p_2.b_2.a(lastState.i) != mapLocationMode)) {
            // r() runs whenever B() reports false, before any field is set; every write below is
            // preceded by the same guard.
            if (!deviceStatusBuilder.b.B()) {
                deviceStatusBuilder.r();
            }
            p_2 update = (p_2) deviceStatusBuilder.b;
            update.i = mapLocationMode.f;
            update.b |= 0x40;
            // h is updated in the same step, so the next call compares against the value just
            // reported.
            ap_2.b_2 messageBuilder = this.h;
            if (!messageBuilder.b.B()) {
                messageBuilder.r();
            }
            p_2 reported = (p_2) messageBuilder.b;
            reported.i = mapLocationMode.f;
            reported.b |= 0x40;
        }
        // Same compare-and-record step for the snapshot's second mode, kept under bit 0x80 in
        // field j.
        p_2.b_2 mapLocationMode2 = a(locationSnapshot.b);
        lastState = (p_2) this.h.b;
        if ((lastState.b & 0x80) == 0 || (p_2.b_2.a(lastState.j) == null ? p_2.b_2.UNKNOWN_LOCATION != mapLocationMode2 : p_2.b_2.a(lastState.j) != mapLocationMode2)) {
            if (!deviceStatusBuilder.b.B()) {
                deviceStatusBuilder.r();
            }
            p_2 update = (p_2) deviceStatusBuilder.b;
            update.j = mapLocationMode2.f;
            update.b |= 0x80;
            ap_2.b_2 messageBuilder = this.h;
            if (!messageBuilder.b.B()) {
                messageBuilder.r();
            }
            p_2 reported = (p_2) messageBuilder.b;
            reported.j = mapLocationMode2.f;
            reported.b |= 0x80;
        }
        // Same again for the third mode, bit 0x100 in field k.
        p_2.b_2 mapLocationMode3 = a(locationSnapshot.c);
        lastState = (p_2) this.h.b;
        if ((lastState.b & 0x100) == 0 || (p_2.b_2.a(lastState.k) == null ? p_2.b_2.UNKNOWN_LOCATION != mapLocationMode3 : p_2.b_2.a(lastState.k) != mapLocationMode3)) {
            if (!deviceStatusBuilder.b.B()) {
                deviceStatusBuilder.r();
            }
            p_2 update = (p_2) deviceStatusBuilder.b;
            update.k = mapLocationMode3.f;
            update.b |= 0x100;
            ap_2.b_2 messageBuilder = this.h;
            if (!messageBuilder.b.B()) {
                messageBuilder.r();
            }
            p_2 reported = (p_2) messageBuilder.b;
            reported.k = mapLocationMode3.f;
            reported.b |= 0x100;
        }
        // The other readings must be added before building, or their changes would not count
        // toward the null result.
        a(deviceStatusBuilder);
        p_2 deviceStatus = (p_2) deviceStatusBuilder.p();
        // Equal only when no field was written in this call, meaning every reading matched h.
        if (deviceStatus.equals(defaultStatus)) {
            return null;
        }
        aj_2.b_2.a_2 tripEventBuilder = (aj_2.b_2.a_2) aj_2.b_2.a.q();
        if (!tripEventBuilder.b.B()) {
            tripEventBuilder.r();
        }
        aj_2.b_2 tripEvent = (aj_2.b_2) tripEventBuilder.b;
        tripEvent.e = deviceStatus;
        tripEvent.d = 18;
        // The builder is returned unbuilt, so the caller can still change the event.
        return tripEventBuilder;
    }

    /**
     * Adds the remaining readings to the builder with the same rule, using presence bits 1 to
     * 0x800 of b, and records each written value in h.
     */
    private final void a(p_2.a_2 deviceStatusBuilder) {
        p_2 lastState;
        Intent batteryStatusIntent = com.google.android.libraries.navigation.internal.jd.b_2.a(this.c);
        // With no intent the power source is skipped entirely, leaving both the builder and h
        // unchanged for it, so the last value stays in h.
        if (batteryStatusIntent != null) {
            aw mapPowerSource = a(batteryStatusIntent);
            lastState = (p_2) this.h.b;
            if ((lastState.b & 1) == 0 || (aw.a(lastState.c) == null ? aw.NONE != mapPowerSource : aw.a(lastState.c) != mapPowerSource)) {
                if (!deviceStatusBuilder.b.B()) {
                    deviceStatusBuilder.r();
                }
                p_2 update = (p_2) deviceStatusBuilder.b;
                update.c = mapPowerSource.e;
                update.b |= 1;
                ap_2.b_2 messageBuilder = this.h;
                if (!messageBuilder.b.B()) {
                    messageBuilder.r();
                }
                p_2 reported = (p_2) messageBuilder.b;
                reported.c = mapPowerSource.e;
                reported.b |= 1;
            }
        }
        dx networkType = a();
        lastState = (p_2) this.h.b;
        // A stored network number that does not decode is treated as OTHER_NETWORK.
        if ((lastState.b & 2) == 0 || (dx.a(lastState.d_3) == null ? dx.OTHER_NETWORK != networkType : dx.a(lastState.d_3) != networkType)) {
            if (!deviceStatusBuilder.b.B()) {
                deviceStatusBuilder.r();
            }
            p_2 update = (p_2) deviceStatusBuilder.b;
            update.d_3 = networkType.g;
            update.b |= 2;
            ap_2.b_2 messageBuilder = this.h;
            if (!messageBuilder.b.B()) {
                messageBuilder.r();
            }
            p_2 reported = (p_2) messageBuilder.b;
            reported.d_3 = networkType.g;
            reported.b |= 2;
        }
        AudioManager audioManager = (AudioManager) this.c.getSystemService("audio");
        // Volume of stream 3 (music) as a percentage of its maximum.
        int streamVolume = (audioManager.getStreamVolume(3) * 100) / audioManager.getStreamMaxVolume(3);
        lastState = (p_2) this.h.b;
        if ((lastState.b & 4) == 0 || lastState.e != streamVolume) {
            if (!deviceStatusBuilder.b.B()) {
                deviceStatusBuilder.r();
            }
            p_2 update = (p_2) deviceStatusBuilder.b;
            update.b |= 4;
            update.e = streamVolume;
            ap_2.b_2 messageBuilder = this.h;
            if (!messageBuilder.b.B()) {
                messageBuilder.r();
            }
            p_2 reported = (p_2) messageBuilder.b;
            reported.b |= 4;
            reported.e = streamVolume;
        }
        boolean isWiredHeadsetOn = audioManager.isWiredHeadsetOn();
        lastState = (p_2) this.h.b;
        if ((lastState.b & 8) == 0 || lastState.f != isWiredHeadsetOn) {
            if (!deviceStatusBuilder.b.B()) {
                deviceStatusBuilder.r();
            }
            p_2 update = (p_2) deviceStatusBuilder.b;
            update.b |= 8;
            update.f = isWiredHeadsetOn;
            ap_2.b_2 messageBuilder = this.h;
            if (!messageBuilder.b.B()) {
                messageBuilder.r();
            }
            p_2 reported = (p_2) messageBuilder.b;
            reported.b |= 8;
            reported.f = isWiredHeadsetOn;
        }
        // Either a SCO or an A2DP Bluetooth route counts as Bluetooth audio.
        boolean isBluetoothAudioOn = audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn();
        lastState = (p_2) this.h.b;
        if ((lastState.b & 0x10) == 0 || lastState.g != isBluetoothAudioOn) {
            if (!deviceStatusBuilder.b.B()) {
                deviceStatusBuilder.r();
            }
            p_2 update = (p_2) deviceStatusBuilder.b;
            update.b |= 0x10;
            update.g = isBluetoothAudioOn;
            ap_2.b_2 messageBuilder = this.h;
            if (!messageBuilder.b.B()) {
                messageBuilder.r();
            }
            p_2 reported = (p_2) messageBuilder.b;
            reported.b |= 0x10;
            reported.g = isBluetoothAudioOn;
        }
        // o_2.a(context) yields the screen category, which is then mapped to p_2.d.
        p_2.d mapScreenType = a(o_2.a(this.c));
        lastState = (p_2) this.h.b;
        if ((lastState.b & 0x20) == 0 || (p_2.d.a(lastState.h) == null ? p_2.d.UNKNOWN_SCREEN != mapScreenType : p_2.d.a(lastState.h) != mapScreenType)) {
            if (!deviceStatusBuilder.b.B()) {
                deviceStatusBuilder.r();
            }
            p_2 update = (p_2) deviceStatusBuilder.b;
            update.h = mapScreenType.f;
            update.b |= 0x20;
            ap_2.b_2 messageBuilder = this.h;
            if (!messageBuilder.b.B()) {
                messageBuilder.r();
            }
            p_2 reported = (p_2) messageBuilder.b;
            reported.h = mapScreenType.f;
            reported.b |= 0x20;
        }
        p_2.c_2 mapMuteLevel = a(this.d_3.a());
        lastState = (p_2) this.h.b;
        if ((lastState.b & 0x200) == 0 || (p_2.c_2.a(lastState.l) == null ? p_2.c_2.UNKNOWN_MUTE_LEVEL != mapMuteLevel : p_2.c_2.a(lastState.l) != mapMuteLevel)) {
            if (!deviceStatusBuilder.b.B()) {
                deviceStatusBuilder.r();
            }
            p_2 update = (p_2) deviceStatusBuilder.b;
            update.l = mapMuteLevel.e;
            update.b |= 0x200;
            ap_2.b_2 messageBuilder = this.h;
            if (!messageBuilder.b.B()) {
                messageBuilder.r();
            }
            p_2 reported = (p_2) messageBuilder.b;
            reported.l = mapMuteLevel.e;
            reported.b |= 0x200;
        }
        // The preference value is recorded under bit 0x400 in m.
        boolean preferenceValue = this.a.b(com.google.android.libraries.navigation.internal.kw.k.ag, false);
        lastState = (p_2) this.h.b;
        if ((lastState.b & 0x400) == 0 || lastState.m != preferenceValue) {
            if (!deviceStatusBuilder.b.B()) {
                deviceStatusBuilder.r();
            }
            p_2 update = (p_2) deviceStatusBuilder.b;
            update.b |= 0x400;
            update.m = preferenceValue;
            ap_2.b_2 messageBuilder = this.h;
            if (!messageBuilder.b.B()) {
                messageBuilder.r();
            }
            p_2 reported = (p_2) messageBuilder.b;
            reported.b |= 0x400;
            reported.m = preferenceValue;
        }
        this.e.b();
        lastState = (p_2) this.h.b;
        // n is only ever recorded as false, so after the first call this branch runs again only if
        // h holds true, which the shown code never sets.
        if ((lastState.b & 0x800) == 0 || lastState.n) {
            if (!deviceStatusBuilder.b.B()) {
                deviceStatusBuilder.r();
            }
            p_2 update = (p_2) deviceStatusBuilder.b;
            update.b |= 0x800;
            update.n = false;
            ap_2.b_2 messageBuilder = this.h;
            if (!messageBuilder.b.B()) {
                messageBuilder.r();
            }
            p_2 reported = (p_2) messageBuilder.b;
            reported.b |= 0x800;
            reported.n = false;
        }
    }

    /**
     * Maps by ordinal: 1 is HARDWARE_MISSING, 2 ENABLED, 3 DISABLED_BY_SETTING, 4
     * DISABLED_BY_SECURITY, and 0 or any higher ordinal is UNKNOWN_LOCATION. Reordering the
     * constants of ek.e changes this mapping.
     */
    private static p_2.b_2 a(com.google.android.libraries.navigation.internal.ek.e locationMode) {
        int ordinal = locationMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            return p_2.b_2.UNKNOWN_LOCATION;
                        }
                        return p_2.b_2.DISABLED_BY_SECURITY;
                    }
                    return p_2.b_2.DISABLED_BY_SETTING;
                }
                return p_2.b_2.ENABLED;
            }
            return p_2.b_2.HARDWARE_MISSING;
        }
        return p_2.b_2.UNKNOWN_LOCATION;
    }

    private final dx a() {
        // Checked first, so a leftover NetworkInfo is ignored while e() reports no connection.
        if (!this.b.e()) {
            return dx.DISCONNECTED;
        }
        NetworkInfo networkInfo = this.b.b;
        // Connected but with no NetworkInfo, the type is reported as OTHER_NETWORK rather than
        // DISCONNECTED.
        if (networkInfo == null) {
            return dx.OTHER_NETWORK;
        }
        return a(networkInfo.getType());
    }

    // Maps a ConnectivityManager network type.
    private static dx a(int type) {
        // Android's TYPE_MOBILE (0) and its MMS, SUPL, DUN and HIPRI variants (2 to 5) all count
        // as cell. Type 1 is TYPE_WIFI, 7 TYPE_BLUETOOTH and 9 TYPE_ETHERNET. Anything else, such
        // as 6 (TYPE_WIMAX), becomes OTHER_NETWORK.
        if (type == 0 || type == 2 || type == 3 || type == 4 || type == 5) {
            return dx.CELL;
        }
        if (type == 1) {
            return dx.WIFI;
        }
        if (type != 9) {
            if (type != 7) {
                return dx.OTHER_NETWORK;
            }
            return dx.BLUETOOTH;
        }
        return dx.ETHERNET;
    }

    /**
     * Maps by ordinal: 0 is UNMUTED, 1 MINIMAL, 2 MUTED, and any other ordinal is
     * UNKNOWN_MUTE_LEVEL. Reordering j_2 changes the result.
     */
    private static p_2.c_2 a(j_2 volumeLevel) {
        int ordinal = volumeLevel.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return p_2.c_2.UNKNOWN_MUTE_LEVEL;
                }
                return p_2.c_2.MUTED;
            }
            return p_2.c_2.MINIMAL;
        }
        return p_2.c_2.UNMUTED;
    }

    /**
     * Maps by ordinal: 0 to 3 become phone portrait, phone landscape, tablet portrait and tablet
     * landscape, and anything else is UNKNOWN_SCREEN.
     */
    private static p_2.d a(o_2 screenSize) {
        int ordinal = screenSize.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        return p_2.d.UNKNOWN_SCREEN;
                    }
                    return p_2.d.TABLET_LANDSCAPE;
                }
                return p_2.d.TABLET_PORTRAIT;
            }
            return p_2.d.PHONE_LANDSCAPE;
        }
        return p_2.d.PHONE_PORTRAIT;
    }

    private static aw a(Intent intent) {
        // The "plugged" extra uses BatteryManager's values: 1 is AC, 2 USB and 4 wireless. A
        // missing extra (default -1) or 0, meaning unplugged, both map to NONE.
        int intExtra = intent.getIntExtra("plugged", -1);
        if (intExtra != 1) {
            if (intExtra != 2) {
                if (intExtra != 4) {
                    return aw.NONE;
                }
                return aw.WIRELESS;
            }
            return aw.USB;
        }
        return aw.AC;
    }
}
