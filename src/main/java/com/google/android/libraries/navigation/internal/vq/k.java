/*
 * Builds and posts an ongoing, local-only notification for a Service. The public a(...) creates a
 * NotificationCompat.Builder and passes it, with the caller's state, to f. On API 26 and later it
 * also sets a channel id taken from l, and if l returns no hg.t_2 nothing is posted. Otherwise the
 * built Notification goes to a(Notification), which below API 26 attaches content, big and
 * heads-up RemoteViews. Finally b(Notification) stores it in m.a and calls n. Each of these three
 * steps runs inside an ld.e trace that is closed on normal return and on failure.
 */
package com.google.android.libraries.navigation.internal.vq;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.routing3.bb_2;
import com.google.android.libraries.navigation.internal.util.o_2;

final class k {
   private final Service h;
   private final Bitmap d_3;
   private final CharSequence e;
   private final u_2 f;
   private final i_2 g;
   private final NotificationManagerCompat j;
   private final PendingIntent i;
   private final com.google.android.libraries.navigation.internal.hh.a_2 k;
   private final com.google.android.libraries.navigation.internal.hj.b_2 l;
   private final com.google.android.libraries.navigation.internal.up.a_2 m;
   private final com.google.android.libraries.navigation.internal.up.b_2 n;
   /**
    * Flags for PendingIntent.getService, chosen once at class load by whether the device runs API
    * 26 or later.
    */
   private static final int b = Build.VERSION.SDK_INT >= 26 ? 201326592 : 134217728;
   /**
    * Single-element pattern given to setVibrate, and only when vibrate is true.
    */
   private static final long[] c = {0L};
   /**
    * Starts from the constructor argument and is set to true after the first n.a(h) call. n.a
    * therefore runs at most once per instance, unless it throws, in which case it is tried again
    * on the next post.
    */
   private boolean o;
   private static final com.google.android.libraries.navigation.internal.aai.d a = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/vq/k");

   public k(
      Bitmap largeIcon,
      CharSequence title,
      u_2 styler,
      Intent intent,
      i_2 color,
      com.google.android.libraries.navigation.internal.hh.a_2 resourceContext,
      com.google.android.libraries.navigation.internal.hj.b_2 channelResolver,
      Service service,
      com.google.android.libraries.navigation.internal.up.a_2 notificationHolder,
      com.google.android.libraries.navigation.internal.up.b_2 notifier,
      boolean notifierStarted
   ) {
      super();
      this.d_3 = largeIcon;
      this.e = title;
      this.f = styler;
      this.h = az.a(service);
      this.g = az.a(color);
      this.k = az.a(resourceContext);
      this.l = channelResolver;
      this.m = notificationHolder;
      this.n = notifier;
      this.o = notifierStarted;
      this.j = NotificationManagerCompat.from(service);
      this.i = PendingIntent.getService(service, 0, intent, b);
   }

   /**
    * Shared by the three layout builders. It inflates layoutId under the application's package
    * name and sets containerId's background to the value of g.a at this moment, so a later change
    * to g.a shows only in views built afterwards. It shows d_3 at iconId, or the fo.d.z resource
    * when d_3 is null.
    */
   private final RemoteViews a(int layoutId, int containerId, int iconId) {
      RemoteViews views = new RemoteViews(this.h.getApplication().getPackageName(), layoutId);
      views.setInt(containerId, "setBackgroundColor", this.g.a);
      if (this.d_3 != null) {
         views.setImageViewBitmap(iconId, this.d_3);
      } else {
         views.setImageViewResource(iconId, com.google.android.libraries.navigation.internal.fo.d.z);
      }

      return views;
   }

   /**
    * Hides views B and z. This layout is used as the builder's custom content below API 26, and as
    * bigContentView when f.a() is true.
    */
   private final RemoteViews b() {
      RemoteViews views = this.a(
         com.google.android.libraries.navigation.internal.fo.f_2.a,
         com.google.android.libraries.navigation.internal.fo.c_2.A,
         com.google.android.libraries.navigation.internal.fo.c_2.n
      );
      views.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.B, 8);
      views.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.z, 8);
      return views;
   }

   /**
    * m.a is assigned before any call on n. n.a(h) runs only while o is false, while n.b() runs on
    * every post.
    */
   private final void b(Notification notification) {
      com.google.android.libraries.navigation.internal.ld.e trace = com.google.android.libraries.navigation.internal.ld.d.a("NavigationStatusNotificationContentController.updateNotificationInternal");

      try {
         this.m.a = notification;
         if (!this.o) {
            this.n.a(this.h);
            this.o = true;
         }

         this.n.b();
      } catch (Throwable failure) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable closeFailure) {
               n_2.a(failure, closeFailure);
            }
         }

         throw failure;
      }

      if (trace != null) {
         trace.close();
      }
   }

   private final RemoteViews a() {
      RemoteViews views = this.a(
         com.google.android.libraries.navigation.internal.fo.f_2.c,
         com.google.android.libraries.navigation.internal.fo.c_2.i,
         com.google.android.libraries.navigation.internal.fo.c_2.j
      );
      return views;
   }

   /**
    * The category is set only from API 28, and the content intent only when it is non-null.
    * setOnlyAlertOnce gets the negation of alertAgain, so true lets every update alert again and
    * false alerts only the first time.
    */
   private final NotificationCompat.Builder a(boolean vibrate, boolean alertAgain, PendingIntent contentIntent) {
      NotificationCompat.Builder builder = new NotificationCompat.Builder(this.h.getApplicationContext())
         .setSmallIcon(com.google.android.libraries.navigation.internal.fo.d.z)
         .setOngoing(true)
         .setLocalOnly(true);
      if (Build.VERSION.SDK_INT >= 28) {
         builder.setCategory("navigation");
      }

      if (contentIntent != null) {
         builder.setContentIntent(contentIntent);
      }

      builder.setPriority(2);
      builder.setGroup("navigation_status_notification_group");
      if (vibrate) {
         builder.setVibrate(c);
      }

      builder.setOnlyAlertOnce(!alertAgain);
      if (Build.VERSION.SDK_INT < 26) {
         builder.setContent(this.b());
      }

      return builder;
   }

   public final void a(
      boolean vibrate,
      boolean contentFlag,
      long timestamp,
      com.google.android.libraries.navigation.internal.ui.a_2 timerState,
      bb_2 routeInfo,
      boolean alertAgain,
      PendingIntent contentIntent
   ) {
      com.google.android.libraries.navigation.internal.ld.e trace = com.google.android.libraries.navigation.internal.ld.d.a("NavigationStatusNotificationContentController.showOrUpdateNotification");
      // Breaking out of this label skips building and posting. The trace is then closed after the
      // block, so a missing channel ends the call quietly with no notification.
      noChannel: {
         try {
            NotificationCompat.Builder builder = this.a(vibrate, alertAgain, contentIntent);
            this.f.a(builder, contentFlag, timestamp, timerState, routeInfo);
            if (Build.VERSION.SDK_INT >= 26) {
               this.k.a();
               com.google.android.libraries.navigation.internal.hg.t_2 channel = this.l.a(com.google.android.libraries.navigation.internal.aes.l_2.NAVIGATION_STATUS.bL);
               if (channel == null) {
                  break noChannel;
               }

               // vibrate picks the id: true passes 1 and false passes 0. A null id is logged and
               // replaced with OtherChannel, so the notification still posts.
               String channelId = channel.a().a(vibrate ? 1 : 0);
               if (channelId != null) {
                  builder.setChannelId(channelId);
               } else {
                  o_2.b("ChannelId for the navigation status notification type should be non null.");
                  builder.setChannelId("OtherChannel");
               }

               this.f.a(builder);
            }

            builder.setVisibility(1);
            this.a(builder.build());
         } catch (Throwable failure) {
            if (trace != null) {
               try {
                  trace.close();
               } catch (Throwable closeFailure) {
                  n_2.a(failure, closeFailure);
               }
            }

            throw failure;
         }

         if (trace != null) {
            trace.close();
         }

         return;
      }

      if (trace != null) {
         trace.close();
      }
   }

   /**
    * Below API 26 it builds fresh layouts and passes each to f: content from a(), big from b()
    * only when f.a() is true, and heads-up from c(). From API 26 the notification goes unchanged
    * to b(Notification).
    */
   private final void a(Notification notification) {
      com.google.android.libraries.navigation.internal.ld.e trace = com.google.android.libraries.navigation.internal.ld.d.a("NavigationStatusNotificationContentController.updateNotification");

      try {
         if (Build.VERSION.SDK_INT < 26) {
            RemoteViews contentViews = this.a();
            this.f.a(contentViews);
            notification.contentView = contentViews;
            RemoteViews bigViews = this.b();
            if (this.f.a()) {
               this.f.b(bigViews);
               notification.bigContentView = bigViews;
            }

            RemoteViews headsUpViews = this.c();
            this.f.c(headsUpViews);
            notification.headsUpContentView = headsUpViews;
         }

         this.b(notification);
      } catch (Throwable failure) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable closeFailure) {
               n_2.a(failure, closeFailure);
            }
         }

         throw failure;
      }

      if (trace != null) {
         trace.close();
      }
   }

   private final RemoteViews c() {
      RemoteViews views = this.a(
         com.google.android.libraries.navigation.internal.fo.f_2.b,
         com.google.android.libraries.navigation.internal.fo.c_2.d,
         com.google.android.libraries.navigation.internal.fo.c_2.e
      );
      return views;
   }
}
