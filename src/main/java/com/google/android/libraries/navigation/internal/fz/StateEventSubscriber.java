/*
 * Event-bus subscriber that feeds a StateRelay with the UI_THREAD executor hook. subscribe
 * registers one subscriber for x_2 state events (mode 0) and one for q_2 tick events (mode 1),
 * both under the relay. a(...) dispatches by mode to onStateEvent or onTick. MapStateController
 * registers it in registerRelay and removes it by passing the relay to eventBus.a in
 * unregisterRelay.
 */
package com.google.android.libraries.navigation.internal.fz;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.events3.q_2;
import com.google.android.libraries.navigation.internal.events3.x_2;

public final class StateEventSubscriber<T> extends com.google.android.libraries.navigation.internal.je.a_2<T> {
    
    private final int mode;
    
    private StateEventSubscriber(final int mode, final Class<? extends com.google.android.libraries.navigation.internal.jf.a_2> clazz, final T t, final bk_2 executorHook) {
        super(clazz, t, executorHook);
        
        this.mode = mode;
    }
    
    @Override
    public final void a(final com.google.android.libraries.navigation.internal.jf.a_2 subclassMarker) {
        switch (this.mode) {
            
            case 0:{
                ((StateRelay)this.a).onStateEvent((x_2)subclassMarker);
                break;
            }
            case 1:{
                // The tick's contents are not read; any q_2 event makes the relay handle the
                // current state again.
                final StateRelay stateRelay = (StateRelay)this.a;
                final q_2 tick = (q_2)subclassMarker;
                stateRelay.onTick();
                break;
            }
            default:
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
    
    public static void subscribe(final com.google.android.libraries.navigation.internal.je.e eventBus, final StateRelay relay) {
        final ep_2.a_2 subscriberRegistryBuilder = new ep_2.a_2<>();
        final bk_2 uiThread = bk_2.UI_THREAD;
        final ep_2.a_2 subscriberRegistryBuilder2 = (ep_2.a_2)subscriberRegistryBuilder.b(x_2.class, new StateEventSubscriber(0, x_2.class, relay, uiThread));
        final ep_2.a_2 subscriberRegistryBuilder3 = (ep_2.a_2)subscriberRegistryBuilder.b(q_2.class, new StateEventSubscriber(1, q_2.class, relay, uiThread));
        // Keyed by the relay, which unregisterRelay passes back to remove both subscriptions at
        // once.
        eventBus.a(relay, (ep_2)subscriberRegistryBuilder.a());
    }
}
