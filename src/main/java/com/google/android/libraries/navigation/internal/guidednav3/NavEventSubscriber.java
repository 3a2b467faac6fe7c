/*
 * Routes event bus events to GuidedNavViewModel. subscribe builds a registry that maps NavEvent to
 * a dispatcher with handler id 0 on the UI thread hook, then registers it on the ConfigProvider
 * keyed by the view model, which its onDestroy later unregisters. dispatch switches on the id and
 * throws IllegalStateException for any id other than 0.
 */
package com.google.android.libraries.navigation.internal.guidednav3;

import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.events.NavEvent;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.registry.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

/**
 * Generated dispatcher for the event handlers of {@link GuidedNavViewModel}.
 */
public final class NavEventSubscriber<T> extends SubscriberBase<T> {
  /**
   * Handler id given by subscribe; it chooses the branch in dispatch.
   */
  private final int i;
  private NavEventSubscriber(int i, Class<? extends SubclassMarker> t, T iv, ExecutorHook executorHook) {
    super(t, iv, executorHook);
    this.i = i;
  }

  @Override
  public final void dispatch(SubclassMarker event) {
    switch (i) {
      case 0:
        ((GuidedNavViewModel) target).onNavEvent((NavEvent) event);
        return;
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  public static void subscribe(ConfigProvider configProvider, GuidedNavViewModel instance) {
    SubscriberRegistry.SubscriberRegistryBuilder srb = new SubscriberRegistry.SubscriberRegistryBuilder();
    srb.put(NavEvent.class, new NavEventSubscriber(0, NavEvent.class, instance, ExecutorHook.UI_THREAD));
    configProvider.register(instance, (SubscriberRegistry) srb.build());
  }

}
