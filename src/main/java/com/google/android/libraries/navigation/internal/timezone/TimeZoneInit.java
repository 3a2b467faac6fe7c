/*
 * Points Joda-Time at a zone provider backed by java.util.TimeZone and registers a time-zone
 * change receiver once per process. Joda-Time reads the provider property when it first sets up
 * its provider, so install needs to run before then. The nested provider answers ID listings from
 * the platform's IDs and caches one DateTimeZone per requested ID.
 */
package com.google.android.libraries.navigation.internal.timezone;

import android.content.Context;
import android.content.IntentFilter;

import com.google.android.libraries.navigation.internal.aag.em_2;

import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTimeZone;

public final class TimeZoneInit {
    /**
     * Only read and written inside the synchronized method and never reset, so repeat install
     * calls do not register again.
     */
    private static boolean recieverRegistered;

    public static void install(Context context) {
        System.setProperty("org.joda.time.DateTimeZone.Provider", JavaTimeZoneProvider.class.getName());
        registerTimeZoneReceiver(context);
    }

    private static synchronized void registerTimeZoneReceiver(Context context) {
        if (!recieverRegistered) {
            // Registering on the application context ties the receiver to the process rather than
            // to a shorter-lived context passed in.
            context.getApplicationContext().registerReceiver(new TimeZoneChangeReceiver(), new IntentFilter("android.intent.action.TIMEZONE_CHANGED"));
            recieverRegistered = true;
        }
    }

    public static class JavaTimeZoneProvider implements vo.c_2 {
        /**
         * Built once at class initialisation from the platform's ID list.
         */
        private static final em_2<String> availableIds = em_2.a(TimeZone.getAvailableIDs());
        private static final TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
        private static final ConcurrentHashMap<String, DateTimeZone> zoneCache = new ConcurrentHashMap<>();

        @Override // vo.c_2
        public Set<String> getAvailableIDs() {
            return availableIds;
        }

        @Override // vo.c_2
        public DateTimeZone getZone(String id) {
            DateTimeZone newZone;
            // A null ID maps to UTC instead of failing.
            if (id == null) {
                return DateTimeZone.UTC;
            }
            ConcurrentHashMap<String, DateTimeZone> cache = zoneCache;
            DateTimeZone cachedZone = cache.get(id);
            if (cachedZone == null) {
                TimeZone timeZone = TimeZone.getTimeZone(id);
                // Any zone with the same rules as UTC, including the GMT zone getTimeZone returns
                // for unknown IDs, becomes DateTimeZone.UTC.
                if (timeZone != null && !timeZone.hasSameRules(utcTimeZone)) {
                    newZone = new JavaDateTimeZone(timeZone);
                } else {
                    newZone = DateTimeZone.UTC;
                }
                // If another thread stored a zone for this ID first, that instance is returned, so
                // each ID maps to one object.
                DateTimeZone existingZone = cache.putIfAbsent(id, newZone);
                if (existingZone != null) {
                    cachedZone = existingZone;
                } else {
                    cachedZone = newZone;
                }
            }
            return cachedZone;
        }
    }
}
