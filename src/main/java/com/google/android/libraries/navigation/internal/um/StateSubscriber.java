/*
 * Subscribes a StateListener to RouteChangeEvent on an event bus, with delivery on the UI thread
 * hook. register builds a one-entry registry and hands it to the config provider with the target,
 * and dispatch casts each event and forwards it to onStateChanged.
 */
package com.google.android.libraries.navigation.internal.um;

import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry;
import com.google.android.libraries.navigation.internal.collect.SubscriberRegistry.SubscriberRegistryBuilder;
import com.google.android.libraries.navigation.internal.routeselection.RouteChangeEvent;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

public final class StateSubscriber<T> extends SubscriberBase<T> {

    private final int index;

    private StateSubscriber(int index, Class<? extends SubclassMarker> eventClass, T target, ExecutorHook callbackThread) {
        super(eventClass, target, callbackThread);
        // The stored index is 0 whatever value is passed in.
        this.index = 0;
    }

    @Override
    public final void dispatch(SubclassMarker event) {
        // Because the constructor always stores 0, this branch is not taken for subscribers built
        // by this class.
        if (index != 0) {
            throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
        ((StateListener) target).onStateChanged((RouteChangeEvent) event);
    }

    public static void register(ConfigProvider configProvider, StateListener target) {
        SubscriberRegistryBuilder builder = new SubscriberRegistryBuilder<>();
        // The only subscription, so this listener receives RouteChangeEvent alone.
        builder.subscribe(RouteChangeEvent.class, new StateSubscriber(0, RouteChangeEvent.class, target, ExecutorHook.UI_THREAD));
        configProvider.register(target, (SubscriberRegistry) builder.build());
    }
}
