package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.routingresults.MixerDispatch;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

/**
 * Bus subscriber that forwards RouteRequest and MixerDispatch events to a RouteRequestManager.
 */
public final class RequestEventSubscriber<T> extends SubscriberBase<T> {

  // Selects the handler method that dispatch() calls.
  private final int eventIndex;

  private RequestEventSubscriber(int eventIndex, Class<? extends SubclassMarker> eventType, T handler, ExecutorHook executorHook) {
    super(eventType, handler, executorHook);
    this.eventIndex = eventIndex;
  }

  /**
   * Generated switch statement that dispatches an event to the handler method for this subscriber's event type.
   *
   * @param event The event to dispatch.
   */
  @Override
  public final void dispatch(SubclassMarker event) {
    // The target is always cast to RouteRequestManager, so this works only for that handler type.
    RouteRequestManager handler = (RouteRequestManager) this.target;

    switch (eventIndex) {
      case 0:
        RouteRequestManager handler2 = handler;
        RouteRequest request = (RouteRequest) event;
        handler2.handleRequest(request);
        return;
      case 1:
        RouteRequestManager handler3 = handler;
        MixerDispatch mixerDispatch = (MixerDispatch) event;
        handler3.handleResponse(mixerDispatch);
        return;
    }

    // Reached only if an index other than 0 or 1 was given at construction.
    throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
  }

  /**
   * Registers the handler on the bus with one subscriber per event type it handles.
   */
  public static void subscribe(ConfigProvider bus, RouteRequestManager handler) {
    ep_2.a_2 builder = new ep_2.a_2<>();
    ExecutorHook executorHook = ExecutorHook.NAVIGATION_INTERNAL;
    // Indices 0 and 1 must match the cases in dispatch() and the event class paired with each.
    builder.b(RouteRequest.class, new RequestEventSubscriber(0, RouteRequest.class, handler, executorHook));
    builder.b(MixerDispatch.class, new RequestEventSubscriber(1, MixerDispatch.class, handler, executorHook));
    bus.register(handler, (ep_2) builder.a());
  }
}
