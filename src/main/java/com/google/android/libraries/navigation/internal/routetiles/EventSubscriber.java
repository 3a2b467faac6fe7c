/*
 * Routes two kinds of event to a DirectionsOverlayManager. register builds one subscriber per
 * event class, each tagged with an integer type, and hands the resulting registry to the
 * ConfigProvider for the target. dispatch switches on that tag to call the matching manager
 * method, with the event cast to its class. Both subscribers run their callbacks on UI_THREAD.
 */
package com.google.android.libraries.navigation.internal.routetiles;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.route3.RouteUpdate;
import com.google.android.libraries.navigation.internal.routing3.RenderModeEvent;
import com.google.android.libraries.navigation.internal.subscribers.ConfigProvider;
import com.google.android.libraries.navigation.internal.subscribers.SubscriberBase;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

/** Forwards events to a {@link DirectionsOverlayManager}, chosen by event type. */
public final class EventSubscriber<T> extends SubscriberBase<T> {
  /**
   * Fixed at construction: 0 selects the render-mode branch and 1 the route-update branch in
   * dispatch.
   */
  private final int eventType;

  private EventSubscriber(int eventType, Class<? extends SubclassMarker> cls, T target, ExecutorHook callbackExecutor) {
    super(cls, target, callbackExecutor);
    this.eventType = eventType;
  }

  @Override
  public final void dispatch(SubclassMarker event) {
    // Any tag other than 0 or 1 leaves the switch and throws. The casts rely on each tag being
    // paired with its event class in register.
    switch (eventType) {
      case 0:
        ((DirectionsOverlayManager) target).setRenderMode((RenderModeEvent) event);
        return;
      case 1:
        ((DirectionsOverlayManager) target).onRouteUpdate((RouteUpdate) event);
        return;
    }
    throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
  }

  public static void register(ConfigProvider configProvider, DirectionsOverlayManager target) {
    SubscriberRegistry.Builder builder = new SubscriberRegistry.Builder<>();
    builder.put(RenderModeEvent.class, new EventSubscriber(0, RenderModeEvent.class, target, ExecutorHook.UI_THREAD));
    builder.put(RouteUpdate.class, new EventSubscriber(1, RouteUpdate.class, target, ExecutorHook.UI_THREAD));
    configProvider.register(target, (SubscriberRegistry) builder.build());
  }
}
