/*
 * Broadcast receiver that, on each delivery, converts the JVM default TimeZone to a DateTimeZone
 * and makes it Joda-Time's default so both stay in step. An IllegalArgumentException from the
 * conversion is swallowed, leaving the previous Joda default in place.
 */
package com.google.android.libraries.navigation.internal.timezone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;

public final class TimeZoneChangeReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        try {
            DateTimeZone forTimeZone = DateTimeZone.forTimeZone(TimeZone.getDefault());
            DateTimeZone.setDefault(forTimeZone);
            forTimeZone.getID();
        } catch (IllegalArgumentException unused) {
        }
    }
}
