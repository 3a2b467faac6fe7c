/*
 * Connects a mute view to the event bus: register builds a registry holding one subscriber for
 * MuteEvent, bound to the view and the UI-thread executor hook, and hands it to the config
 * provider. When an event arrives, handleEvent casts the stored target back to the view and calls
 * its onMuteEvent.
 */
package com.google.android.apps.gmm.navigation.ui.common.views;

import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.events.MuteEvent;
import com.google.android.libraries.navigation.internal.registry.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

/**
 * The type parameter is the target's type, but handleEvent casts the target to TriStateMuteView,
 * so any other target fails with ClassCastException.
 */
public final class MuteViewSubscriber<T> extends SubscriberBase<T> {

  /** Selects the handler this subscriber dispatches to; only 0 is generated. */
  private final int state;

  private MuteViewSubscriber(
      final int state,
      Class<? extends SubclassMarker> event,
      T target,
      ExecutorHook executor) {
    super(event, target, executor);

    // The field is set to 0 whatever state is passed, so every instance takes the first case in
    // handleEvent.
    this.state = 0;
  }

  @Override
  public void handleEvent(final SubclassMarker e) {
    switch (state) {
      case 0:
        TriStateMuteView triStateMuteView = (TriStateMuteView) this.target;
        MuteEvent muteEvent = (MuteEvent) e;
        triStateMuteView.onMuteEvent();
        break;
      default:
        throw new IllegalStateException(
            "SubscriberGenerator codegenned incomplete" + " switch statement!");
    }
  }

  /** Registers a subscriber for {@link MuteEvent} on the given view. */
  public static void register(
      final ConfigProvider configProvider, TriStateMuteView triStateMuteView) {
    SubscriberRegistry.SubscriberRegistryBuilder builder =
        new SubscriberRegistry.SubscriberRegistryBuilder();

    // Subscribe to MuteEvent
    builder.put(MuteEvent.class,
        new MuteViewSubscriber(0, MuteEvent.class, triStateMuteView, ExecutorHook.UI_THREAD));

    // Only MuteEvent is put into the registry, so that is the one event the view receives through
    // this path.
    configProvider.registerSubscribers(triStateMuteView, (SubscriberRegistry) builder.build());
  }
}
