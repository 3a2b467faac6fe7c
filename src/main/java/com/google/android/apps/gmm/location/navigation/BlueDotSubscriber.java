/*
 * Connects a BlueDotStabilityTracker to the event bus. subscribe registers one subscriber per
 * event class (speed samples, vehicle info and enabled events), each bound to the location
 * dispatcher hook. Each subscriber's handleEvent uses its fixed index to cast the event and call
 * the matching tracker method.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collections.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.vehicle.SpeedSample;
import com.google.android.libraries.navigation.internal.vehicle.VehicleInfo;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.events2.EnabledEvent;

public final class BlueDotSubscriber<T> extends SubscriberBase<T> {
   /**
    * Chooses the tracker method: 0 for speed samples, 1 for vehicle info, 2 for enabled events;
    * subscribe sets it to match the registered class.
    */
   private final int index;

   private BlueDotSubscriber(int disabledHeading, Class<? extends SubclassMarker> eventClass, T target, ExecutorHook executorHook) {
      super(eventClass, target, executorHook);
      this.index = disabledHeading;
   }

   @Override
   public final void handleEvent(SubclassMarker event) {
      switch(this.index) {
      case 0:
         ((BlueDotStabilityTracker)this.target).onSpeedSample((SpeedSample)event);
         return;
      case 1:
         ((BlueDotStabilityTracker)this.target).onVehicleInfo((VehicleInfo)event);
         return;
      case 2:
         ((BlueDotStabilityTracker)this.target).onEnabledEvent((EnabledEvent)event);
         return;
      default:
         // Reached only if a subscriber is built with an index other than 0–2.
         throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      }
   }

   /**
    * Builds the class-to-subscriber registry and registers it for this tracker; each event type is
    * delivered through its own subscriber instance.
    */
   public static void subscribe(ConfigProvider provider, BlueDotStabilityTracker subscriber) {
      SubscriberRegistry.SubscriberRegistryBuilder builder = new SubscriberRegistry.SubscriberRegistryBuilder<>();
      ExecutorHook hook = ExecutorHook.LOCATION_DISPATCHER;
      builder.put(SpeedSample.class, new BlueDotSubscriber(0, SpeedSample.class, subscriber, hook));
      builder.put(VehicleInfo.class, new BlueDotSubscriber(1, VehicleInfo.class, subscriber, hook));
      builder.put(EnabledEvent.class, new BlueDotSubscriber(2, EnabledEvent.class, subscriber, hook));
      provider.register(subscriber, (SubscriberRegistry) builder.build());
   }
}
