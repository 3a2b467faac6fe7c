/*
 * Reports whether the code runs on an Android emulator without ever throwing. a() calls b() and
 * turns any exception into false. b() probes once and caches the outcome in static fields, so
 * later calls return the same answer or rethrow the same exception.
 */
package com.google.android.libraries.navigation.internal.r;

import android.os.Build;

import java.lang.reflect.Field;

public final class a_2 {
   /**
    * Cached result. It stays null until a probe succeeds, so it is also null after a failed probe.
    */
   private static Boolean a;
   /**
    * Exception from the first failed probe. It is rethrown on every later call, so the probe never
    * runs twice.
    */
   private static Exception b;

   // Detects an emulator from the build product on old SDKs, else from the hardware name.
   // The first result or failure is cached.
   private static boolean b() throws Exception {
      if (a != null) {
         return a;
      } else if (b != null) {
         throw b;
      } else {
         try {
            // Build.VERSION.SDK is a string. If it does not parse, the NumberFormatException is
            // cached in b like any other failure.
            int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
            boolean emulator = false;
            if (sdkVersion < 8) {
               String product = Build.PRODUCT;
               if ("sdk".equals(product) || "google_sdk".equals(product)) {
                  emulator = true;
               }

               Boolean result = emulator;
               a = result;
            } else {
               // Build.HARDWARE exists from API level 8, which matches the split at sdkVersion < 8
               // above.
               Class<?> buildClass = Class.forName("android.os.Build");
               Field hardwareField = buildClass.getField("HARDWARE");
               hardwareField.setAccessible(true);
               String hardware = (String) hardwareField.get(buildClass);
               if ("goldfish".equals(hardware) || "ranchu".equals(hardware)) {
                  emulator = true;
               }

               Boolean result = emulator;
               a = result;
            }
         } catch (Exception e) {
            b = e;
            throw e;
         }

         return a;
      }
   }

   /**
    * Example: if b() throws, this returns false, and so does every later call.
    */
   public static boolean a() {
      boolean result;
      try {
         result = b();
      } catch (Exception e) {
         result = false;
      }

      return result;
   }
}
