/*
 * Routes bus events to a DropdownAction handler. subscribe builds nineteen subscribers for the
 * same handler, one per event class. Each is tagged with an index from 0 to 18 and shares one
 * NAVIGATION_INTERNAL executor hook, and all of them are registered on the bus together. When an
 * event arrives, dispatch uses the subscriber's index to pick one switch case, casts the event to
 * that case's class and calls the matching handler method. The index given in subscribe must stay
 * paired with the class cast in the case of the same number. Adding an event type therefore means
 * adding both an entry in subscribe and a case in dispatch.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.datarequests.DataRequestEvent;
import com.google.android.libraries.navigation.internal.datarequests.DataRequestSatisfiedEvent;
import com.google.android.libraries.navigation.internal.devicestate.TiltEvent;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.events3.ArrivalTarget;
import com.google.android.libraries.navigation.internal.events3.EventHandlerHolder;
import com.google.android.libraries.navigation.internal.events3.EventSource;
import com.google.android.libraries.navigation.internal.events3.ProgressEvent;
import com.google.android.libraries.navigation.internal.events3.RequestPosition;
import com.google.android.libraries.navigation.internal.events3.RouteEvent;
import com.google.android.libraries.navigation.internal.events3.StatusEvent;
import com.google.android.libraries.navigation.internal.notifications.NotificationEvent;
import com.google.android.libraries.navigation.internal.routingsessions.ClearedState;
import com.google.android.libraries.navigation.internal.routingsessions.IdleState;
import com.google.android.libraries.navigation.internal.routingsessions.LocationUpdate;
import com.google.android.libraries.navigation.internal.routingsessions.Marker;
import com.google.android.libraries.navigation.internal.routingsessions.ResultHolder;
import com.google.android.libraries.navigation.internal.routingsessions.Stopped;
import com.google.android.libraries.navigation.internal.stateevents.StateNotificationEvent;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.ul.NoOpRouteWaypoint;

/**
 * The constructor is private, so instances are created only inside this class. subscribe always
 * passes a DropdownAction, and dispatch relies on that when it casts the target, whatever T is.
 */
public final class HandlerEventSubscriber<T> extends SubscriberBase<T> {

  // Selects the handler method that dispatch() calls.
  private final int caseIndex;

  /**
   * The index is fixed at construction, so each subscriber always calls one handler method. The
   * event class and handler are passed on to the base class unchanged.
   */
  private HandlerEventSubscriber(int caseIndex, Class<? extends SubclassMarker> eventType, T handler, ExecutorHook executorHook) {
    super(eventType, handler, executorHook);
    this.caseIndex = caseIndex;
  }

  /**
   * Generated switch statement that dispatches an event to the handler method for this subscriber's event type.
   *
   * @param event The event to dispatch.
   */
  @Override
  public final void dispatch(SubclassMarker event) {
    // The cast throws ClassCastException if the target held by the base class is not a
    // DropdownAction. It is done once before the switch, so every case shares it.
    DropdownAction handler = (DropdownAction) this.target;

    // Example: the subscriber built with index 3 for LocationUpdate takes case 3, casts the event
    // to LocationUpdate and calls onLocationUpdate. An event of any other class reaching it would
    // fail at that cast.
    switch (caseIndex) {
      case 0:
        DropdownAction action = handler;
        ClearedState clearedState = (ClearedState) event;
        action.onClearedState(clearedState);
        return;
      case 1:
        DropdownAction action2 = handler;
        Marker marker = (Marker) event;
        action2.onMarker(marker);
        return;
      case 2:
        DropdownAction action3 = handler;
        StateNotificationEvent stateNotifications = (StateNotificationEvent) event;
        action3.onStateNotification(stateNotifications);
        return;
      case 3:
        DropdownAction action4 = handler;
        LocationUpdate locationUpdate = (LocationUpdate) event;
        action4.onLocationUpdate(locationUpdate);
        return;
      case 4:
        DropdownAction action5 = handler;
        TiltEvent tiltEvent = (TiltEvent) event;
        action5.onTilt(tiltEvent);
        return;
      case 5:
        DropdownAction action6 = handler;
        DataRequestSatisfiedEvent dataRequestSatisfied = (DataRequestSatisfiedEvent) event;
        action6.onDataRequestSatisfied(dataRequestSatisfied);
        return;
      case 6:
        DropdownAction action7 = handler;
        EventHandlerHolder eventHandlerHolder = (EventHandlerHolder) event;
        action7.onEventHandlerHolder(eventHandlerHolder);
        return;
      case 7:
        DropdownAction action8 = handler;
        StatusEvent statusEvent = (StatusEvent) event;
        action8.onStatus(statusEvent);
        return;
      case 8:
        // onIdle takes no argument, but the cast still runs first, so an event that is not an
        // IdleState throws ClassCastException before onIdle is called.
        IdleState idleState = (IdleState) event;
        handler.onIdle();
        return;
      case 9:
        // As with case 8, the cast checks the event class before onStopped, which takes no
        // argument.
        Stopped stopped = (Stopped) event;
        handler.onStopped();
        return;
      case 10:
        DropdownAction action9 = handler;
        NoOpRouteWaypoint noOpRouteWaypoint = (NoOpRouteWaypoint) event;
        action9.onNoOpRouteWaypoint(noOpRouteWaypoint);
        return;
      case 11:
        DropdownAction action10 = handler;
        ResultHolder resultHolder = (ResultHolder) event;
        action10.onResultHolder(resultHolder);
        return;
      case 12:
        DropdownAction action11 = handler;
        EventSource eventSource = (EventSource) event;
        action11.onEventSource(eventSource);
        return;
      case 13:
        DropdownAction action12 = handler;
        RequestPosition requestPosition = (RequestPosition) event;
        action12.onRequestPosition(requestPosition);
        return;
      case 14:
        DropdownAction action13 = handler;
        ArrivalTarget arrivalTarget = (ArrivalTarget) event;
        action13.onArrivalTarget(arrivalTarget);
        return;
      case 15:
        DropdownAction action14 = handler;
        DataRequestEvent dataRequestEvent = (DataRequestEvent) event;
        action14.onDataRequest(dataRequestEvent);
        return;
      case 16:
        DropdownAction action15 = handler;
        ProgressEvent progressEvent = (ProgressEvent) event;
        action15.onProgress(progressEvent);
        return;
      case 17:
        // The cast to RouteEvent checks the event class before onRouteEvent, which takes no
        // argument.
        RouteEvent routeEvent = (RouteEvent) event;
        handler.onRouteEvent();
        return;
      case 18:
        DropdownAction action16 = handler;
        NotificationEvent notificationEvent = (NotificationEvent) event;
        action16.onNotification(notificationEvent);
        return;
    }

    // Every case returns, so this is reached only when the index is outside 0 to 18. subscribe
    // only uses indices in that range.
    throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
  }

  /**
   * Registers the handler on the bus with one subscriber per event type it handles.
   */
  public static void subscribe(ConfigProvider bus, DropdownAction handler) {
    // One builder collects all nineteen subscribers, so the bus receives them in a single register
    // call.
    ep_2.a_2 builder = new ep_2.a_2<>();
    // Every subscriber built for this handler shares this one executor hook.
    ExecutorHook executorHook = ExecutorHook.NAVIGATION_INTERNAL;
    // The first constructor argument is the case number in dispatch. It must be the case that
    // casts to the class given here as both key and event type, or dispatch throws
    // ClassCastException.
    builder.b(ClearedState.class, new HandlerEventSubscriber(0, ClearedState.class, handler, executorHook));
    builder.b(Marker.class, new HandlerEventSubscriber(1, Marker.class, handler, executorHook));
    builder.b(StateNotificationEvent.class, new HandlerEventSubscriber(2, StateNotificationEvent.class, handler, executorHook));
    builder.b(LocationUpdate.class, new HandlerEventSubscriber(3, LocationUpdate.class, handler, executorHook));
    builder.b(TiltEvent.class, new HandlerEventSubscriber(4, TiltEvent.class, handler, executorHook));
    builder.b(DataRequestSatisfiedEvent.class, new HandlerEventSubscriber(5, DataRequestSatisfiedEvent.class, handler, executorHook));
    builder.b(EventHandlerHolder.class, new HandlerEventSubscriber(6, EventHandlerHolder.class, handler, executorHook));
    builder.b(StatusEvent.class, new HandlerEventSubscriber(7, StatusEvent.class, handler, executorHook));
    // IdleState, Stopped on the next line and RouteEvent at index 17 lead to handler methods that
    // take no event argument.
    builder.b(IdleState.class, new HandlerEventSubscriber(8, IdleState.class, handler, executorHook));
    builder.b(Stopped.class, new HandlerEventSubscriber(9, Stopped.class, handler, executorHook));
    builder.b(NoOpRouteWaypoint.class, new HandlerEventSubscriber(10, NoOpRouteWaypoint.class, handler, executorHook));
    builder.b(ResultHolder.class, new HandlerEventSubscriber(11, ResultHolder.class, handler, executorHook));
    builder.b(EventSource.class, new HandlerEventSubscriber(12, EventSource.class, handler, executorHook));
    builder.b(RequestPosition.class, new HandlerEventSubscriber(13, RequestPosition.class, handler, executorHook));
    builder.b(ArrivalTarget.class, new HandlerEventSubscriber(14, ArrivalTarget.class, handler, executorHook));
    builder.b(DataRequestEvent.class, new HandlerEventSubscriber(15, DataRequestEvent.class, handler, executorHook));
    builder.b(ProgressEvent.class, new HandlerEventSubscriber(16, ProgressEvent.class, handler, executorHook));
    builder.b(RouteEvent.class, new HandlerEventSubscriber(17, RouteEvent.class, handler, executorHook));
    builder.b(NotificationEvent.class, new HandlerEventSubscriber(18, NotificationEvent.class, handler, executorHook));
    // register is called once per call to subscribe. Calling subscribe twice for one handler
    // therefore hands the bus a second set of subscribers for it.
    bus.register(handler, (ep_2) builder.a());
  }
}
