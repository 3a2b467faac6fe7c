/*
 * Connects a VehicleStateListener to the event bus. subscribe registers one subscriber for each of
 * vehicle state updates, vehicle info and enabled events, all on the location dispatcher hook.
 * Each subscriber's handleEvent uses its fixed index to cast the event and call the matching
 * listener method.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collections.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.vehicle.VehicleInfo;
import com.google.android.libraries.navigation.internal.vehicle.VehicleStateUpdate;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.events2.EnabledEvent;

public final class VehicleSubscriber<T> extends SubscriberBase<T> {
   /**
    * Chooses the listener method: 0 for state updates, 1 for vehicle info, 2 for enabled events;
    * subscribe pairs each index with its class.
    */
   private final int index;

   private VehicleSubscriber(int disabledHeading, Class<? extends SubclassMarker> eventClass, T target, ExecutorHook executorHook) {
      super(eventClass, target, executorHook);
      this.index = disabledHeading;
   }

   @Override
   public final void handleEvent(SubclassMarker event) {
      // The cast assumes the event matches the class registered with this index; subscribe keeps
      // those two in step.
      switch(this.index) {
      case 0:
         ((VehicleStateListener)this.target).onVehicleState((VehicleStateUpdate)event);
         return;
      case 1:
         ((VehicleStateListener)this.target).onVehicleInfo((VehicleInfo)event);
         return;
      case 2:
         ((VehicleStateListener)this.target).onEnabledEvent((EnabledEvent)event);
         return;
      default:
         throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      }
   }

   /**
    * Builds a registry mapping each of the three event classes to its subscriber and registers it
    * for the listener.
    */
   public static void subscribe(ConfigProvider provider, VehicleStateListener subscriber) {
      SubscriberRegistry.SubscriberRegistryBuilder builder = new SubscriberRegistry.SubscriberRegistryBuilder<>();
      ExecutorHook hook = ExecutorHook.LOCATION_DISPATCHER;
      builder.put(VehicleStateUpdate.class, new VehicleSubscriber(0, VehicleStateUpdate.class, subscriber, hook));
      builder.put(VehicleInfo.class, new VehicleSubscriber(1, VehicleInfo.class, subscriber, hook));
      builder.put(EnabledEvent.class, new VehicleSubscriber(2, EnabledEvent.class, subscriber, hook));
      provider.register(subscriber, (SubscriberRegistry) builder.build());
   }
}
