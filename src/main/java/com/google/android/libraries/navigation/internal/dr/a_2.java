/*
 * Cancels the notification posted under tag a and id RESUME_NAVIGATION.bL. The constructor
 * registers an app-only receiver for action b that cancels the notification when that broadcast
 * arrives. It also builds a broadcast PendingIntent carrying the same action. a() cancels the
 * notification at once and removes any alarm set with that PendingIntent.
 */
package com.google.android.libraries.navigation.internal.dr;

import geometry.HashUtils;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.libraries.navigation.internal.car.l_2;

import java.util.concurrent.TimeUnit;

public class a_2 {
    static {
        TimeUnit.HOURS.toMillis(2L);
    }

    /**
     * Canonical class name, used as the notification tag and as the base of action b.
     */
    public static final String a = a_2.class.getCanonicalName();
    private final PendingIntent d;
    private final Context c;
    /**
     * The receiver filter and PendingIntent d both use this action, so a broadcast from d reaches
     * a_3.
     */
    private static final String b = HashUtils.concat(a, ".CLEAR");

    // Clears the resume-navigation notification when the clear broadcast arrives, then unregisters itself.
    public static final class a_3 extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            NotificationManagerCompat.from(context).cancel(a_2.a, com.google.android.libraries.navigation.internal.aes.l_2.RESUME_NAVIGATION.bL);
            // Unregistering means each receiver handles one clear broadcast; every new a_2
            // registers another.
            context.unregisterReceiver(this);
        }
    }

    public a_2(Application application, com.google.android.libraries.navigation.internal.pz.b_2 clock, l_2 activityTracker,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.hh.a_2> provider) {
        ContextCompat.registerReceiver(application, new a_3(), new IntentFilter(b), ContextCompat.RECEIVER_NOT_EXPORTED);
        this.c = application;
        // The request code is the notification id.
        this.d = PendingIntent.getBroadcast(application, com.google.android.libraries.navigation.internal.aes.l_2.RESUME_NAVIGATION.bL, new Intent().setAction(b), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // Cancels the resume-navigation notification and its pending clear alarm.
    public final void a() {
        NotificationManagerCompat.from(this.c).cancel(a, com.google.android.libraries.navigation.internal.aes.l_2.RESUME_NAVIGATION.bL);
        ((AlarmManager) this.c.getSystemService("alarm")).cancel(this.d);
    }
}
