/*
 * Routes m_2 events from the je.e bus to RouteRenderer.onNavigationStateChanged. register maps
 * m_2.class to a new subscriber that holds the renderer and uses bk_2.UI_THREAD as its executor,
 * then hands that map and the renderer to config.a. When an event arrives, a(...) switches on
 * switchMark, casts the held object to RouteRenderer and the event to m_2.
 */
package com.google.android.libraries.navigation.internal.routeui;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.events3.m_2;

/** Delivers navigation state events from the event bus to a {@link RouteRenderer}. */
public final class MapStateSubscriber<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {

    private final int switchMark;

    private MapStateSubscriber(
            int switchMark,
            Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> c,
            T o,
            bk_2 executor) {
        super(c, o, executor);
        this.switchMark = 0;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.jf.a_2 superClass) {
        // The constructor always stores 0, so case 0 is the branch taken; any other value would
        // fall through to the IllegalStateException.
        switch (switchMark) {
            case 0:
                ((RouteRenderer) a).onNavigationStateChanged((m_2) superClass);
                return;
        }

        throw new IllegalStateException(
                "SubscriberGenerator codegenned incomplete switch statement!");
    }

    public static void register(
            com.google.android.libraries.navigation.internal.je.e config, RouteRenderer subscriber) {
        ep_2.a_2 registry = new ep_2.a_2<>();
        registry = (ep_2.a_2)
                registry.b(m_2.class,
                        new MapStateSubscriber(0, m_2.class, subscriber, bk_2.UI_THREAD));
        // The renderer is passed as the key, matching RouteRenderer.unregister, which passes
        // itself to eventBus.a.
        config.a(subscriber, (ep_2) registry.a());
    }

}
