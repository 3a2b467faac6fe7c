/*
 * Subscribes a PromptSubscriber to TrafficSession events on the event bus. register builds a
 * registry with one entry, keyed by TrafficSession.class, whose subscriber runs through
 * ExecutorHook.UI_THREAD. dispatch then casts the stored target and the event and calls
 * onTrafficSession.
 */
package com.google.android.libraries.navigation.internal.announcements;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.routingsessions.TrafficSession;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

public final class EventSubscriber<T> extends SubscriberBase<T> {
   // Only one subscription is generated, so the index is always 0.
   private final int subscriberIndex;

   /**
    * The index argument is not stored; subscriberIndex is set to 0 whatever is passed.
    */
   private EventSubscriber(int index, Class<? extends SubclassMarker> eventType, T target, ExecutorHook executorHook) {
      super(eventType, target, executorHook);
      this.subscriberIndex = 0;
   }

   @Override
   public final void dispatch(SubclassMarker event) {
      // Index 0 is the only case dispatch handles, so any other index throws rather than
      // delivering to the wrong handler.
      if (this.subscriberIndex != 0) {
         throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      }
      ((PromptSubscriber)this.target).onTrafficSession((TrafficSession)event);
   }

   /**
    * The registry passed to eventBus.register holds only the TrafficSession mapping, so this
    * subscriber gets no other event type through it.
    */
   public static void register(ConfigProvider eventBus, PromptSubscriber subscriber) {
      SubscriberRegistry.Builder builder = new SubscriberRegistry.Builder<>();
      SubscriberRegistry.Builder unusedBuilder = (SubscriberRegistry.Builder)builder.put(TrafficSession.class, new EventSubscriber(0, TrafficSession.class, subscriber, ExecutorHook.UI_THREAD));
      eventBus.register(subscriber, (SubscriberRegistry)builder.build());
   }
}
