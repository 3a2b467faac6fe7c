/*
 * Connects an EventRecorder.ClientEventHandler to the bus subscriber machinery so that it receives
 * ClientEvent posts. register builds a SubscriberRegistry that holds one EventSubscriber keyed on
 * ClientEvent.class, then subscribes the handler through the ConfigProvider. The bus then calls
 * dispatch, which routes on the state field.
 */
package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.registry.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.bus.ConfigProvider;
import com.google.android.libraries.navigation.internal.bus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.logging.ClientEvent;

public final class EventSubscriber<T> extends SubscriberBase<T> {

  private final int state;

  private EventSubscriber(int state, Class<? extends SubclassMarker> cls, T target) {
    super(cls, target);
    this.state = 0;
  }
  
  @Override
  public final void dispatch(SubclassMarker marker) {
    // State 0 casts the held target to ClientEventHandler and the marker to ClientEvent, so a
    // marker of any other type throws ClassCastException.
    switch(this.state) {
      case 0:
        ((EventRecorder.ClientEventHandler)this.target).handle((ClientEvent)marker);
        return;
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  public static void register(ConfigProvider configProvider, EventRecorder.ClientEventHandler target) {
    SubscriberRegistry.Builder builder = new SubscriberRegistry.Builder<>();
    builder.addSubscriber(ClientEvent.class,
                          new EventSubscriber(0, 
                                              ClientEvent.class, 
                                              target));
    configProvider.subscribe(target, builder.build());
  }
}
