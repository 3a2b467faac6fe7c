/*
 * Connects a NavigationLocationRelay to the event bus so that every LocationFix event reaches its
 * dispatchLocation method. Registration uses the location dispatcher hook.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collections.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.location.LocationFix;

public final class FixSubscriber<T> extends SubscriberBase<T> {
   private final int index;

   private FixSubscriber(int disabledHeading, Class<? extends SubclassMarker> eventClass, T target, ExecutorHook executorHook) {
      super(eventClass, target, executorHook);
      // The index is always 0, whatever argument is passed, so handleEvent always takes the
      // dispatchLocation branch.
      this.index = 0;
   }

   @Override
   public final void handleEvent(SubclassMarker event) {
      switch(this.index) {
      case 0:
         ((NavigationLocationRelay)this.target).dispatchLocation((LocationFix)event);
         return;
      default:
         throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      }
   }

   /**
    * Registers a single LocationFix entry for the relay with the provider.
    */
   public static void subscribe(ConfigProvider provider, NavigationLocationRelay subscriber) {
      SubscriberRegistry.SubscriberRegistryBuilder builder = new SubscriberRegistry.SubscriberRegistryBuilder<>();
      builder.put(LocationFix.class, new FixSubscriber(0, LocationFix.class, subscriber, ExecutorHook.LOCATION_DISPATCHER));
      provider.register(subscriber, (SubscriberRegistry) builder.build());
   }
}
