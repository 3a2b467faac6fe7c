/*
 * Creates a new i_2 on every a() call, from the Application its provider returns, with no caching.
 * Instances come only from the public static a(...), because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.vq;

import android.app.Application;

public final class l_2 implements com.google.android.libraries.navigation.internal.agx.d {
   private final com.google.android.libraries.navigation.internal.aht.a_2<Application> a;

   private l_2(com.google.android.libraries.navigation.internal.aht.a_2<Application> applicationProvider) {
      super();
      this.a = applicationProvider;
   }

   private static i_2 a(Application application) {
      return new i_2(application);
   }

   public static l_2 a(com.google.android.libraries.navigation.internal.aht.a_2<Application> applicationProvider) {
      return new l_2(applicationProvider);
   }

   @Override
   public final Object a() {
      return this.b();
   }

   private final i_2 b() {
      return a(this.a.a());
   }
}
