/*
 * Stops this dispatcher: stop() first calls verify(true) on the NAVIGATION_INTERNAL executor hook.
 * It then unregisters this object from the event bus and clears the controller's callback by
 * passing null.
 */
package com.google.android.libraries.navigation.internal.devicestate;

import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

public final class Dispatcher {

    private static final Logger2 logger = Logger2.forPath("com/google/android/libraries/navigation/internal/vo/m");

    private ConfigProvider eventBus;

    private InstantMapper controller;

    public final void stop() {
        ExecutorHook.NAVIGATION_INTERNAL.verify(true);
        this.eventBus.unregister(this);
        this.controller.setCallback((Runnable) null);
    }
}
