/*
 * Routes two event types from the event bus into ItemCache. registerSubscribers pairs
 * TargetWrapper with a kind-0 subscriber and NavigationStateEvent with a kind-1 subscriber, both
 * on the UI_THREAD hook, and registers the result for the cache. dispatch then switches on kind to
 * call onCurrentRemoved or onNavigationState. ItemCache.onStart calls registerSubscribers, and
 * onActiveChanged unregisters the cache.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.navevents.NavigationStateEvent;
import com.google.android.libraries.navigation.internal.events3.TargetWrapper;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

public final class CacheEventSubscriber<T> extends SubscriberBase<T> {
    /**
     * Picks the ItemCache method in dispatch, and must agree with the event class given to the
     * constructor. Because the constructor is private, only registerSubscribers can pair the two,
     * and any kind other than 0 or 1 throws IllegalStateException.
     */
    private final int kind;

    private CacheEventSubscriber(int kind, Class<? extends SubclassMarker> cls, T t, ExecutorHook executorHook) {
        super(cls, t, executorHook);
        this.kind = kind;
    }

    @Override
    public final void dispatch(SubclassMarker subclassMarker) {
        switch (this.kind) {
            case 0:
                ((ItemCache) this.target).onCurrentRemoved((TargetWrapper) subclassMarker);
                return;
            case 1:
                ((ItemCache) this.target).onNavigationState((NavigationStateEvent) subclassMarker);
                return;
            default:
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    public static void registerSubscribers(ConfigProvider configProvider, ItemCache itemCache) {
        ep_2.a_2 registryBuilder = new ep_2.a_2<>();
        ExecutorHook executorHook = ExecutorHook.UI_THREAD;
        registryBuilder.b(TargetWrapper.class, new CacheEventSubscriber(0, TargetWrapper.class, itemCache, executorHook));
        registryBuilder.b(NavigationStateEvent.class, new CacheEventSubscriber(1, NavigationStateEvent.class, itemCache, executorHook));
        configProvider.register(itemCache, (ep_2) registryBuilder.a());
    }
}
