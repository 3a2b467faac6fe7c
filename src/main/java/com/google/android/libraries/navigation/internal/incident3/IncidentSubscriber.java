/*
 * Connects an IncidentManager to an event bus. subscribe registers one subscriber for RouteUpdate
 * events, and when the bus hands one to dispatch, it is cast and passed to the manager's
 * handleEvent. The switch index selects the target method, and only index 0 exists.
 */
package com.google.android.libraries.navigation.internal.incident3;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.events.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.route3.RouteUpdate;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

/**
 * Generated class dispatching published events to subscriber methods.
 */
public final class IncidentSubscriber<T> extends SubscriberBase<T> {
   private final int switchIndex;
   private IncidentSubscriber(int switchIndex, Class<? extends SubclassMarker> eventClass, T target, ExecutorHook executorHook) {
      super(eventClass, target, executorHook);
      // Every index, including unknown ones, is stored as 0, so dispatch's default branch cannot
      // be reached through this constructor.
      switch (switchIndex) {
         case 0:
         default:
            this.switchIndex = 0;
            break;
      }

   }

   @Override
   public final void dispatch(SubclassMarker object) {
      switch (this.switchIndex) {
         // Casts both the target and the event. A target that is not an IncidentManager, or an
         // event that is not a RouteUpdate, throws ClassCastException.
         case 0:
            ((IncidentManager)this.target).handleEvent((RouteUpdate)object);
            break;
         default:
            throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      }
   }

   public static void subscribe(ConfigProvider bus, IncidentManager eventListener) {
      SubscriberRegistry.Builder builder = new SubscriberRegistry.Builder<>();
      builder.add(RouteUpdate.class, new IncidentSubscriber(0, RouteUpdate.class, eventListener, ExecutorHook.NAVIGATION_INTERNAL));
      // eventListener is the object the registry is registered under, the same object
      // IncidentManager later passes to unregister.
      bus.register(eventListener, (SubscriberRegistry)builder.build());
   }
}
