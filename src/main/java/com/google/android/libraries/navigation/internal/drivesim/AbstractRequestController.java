/*
 * Drives one ModePrompt through a request cycle. startRequest and stopRequest set its mode to AUTO
 * or DISABLED and post a TargetEvent carrying it. onFinished runs the subclass's onReady only
 * while the prompt is enabled, then always hands the prompt to the ItemCache. Each step calls
 * getState again, so a subclass must return the same object every time.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.events3.TargetEvent;
import com.google.android.libraries.navigation.internal.prompts.ModePrompt;
import com.google.android.libraries.navigation.internal.prompts.Modes;
import com.google.android.libraries.navigation.internal.uv.Callback;

public abstract class AbstractRequestController<T extends ModePrompt> implements Callback {
    private final ItemCache cache;
    private final ConfigProvider eventBus;

    public AbstractRequestController(ItemCache cache, ConfigProvider eventBus) {
        this.cache = cache;
        this.eventBus = eventBus;
    }

    @Override
    public final void onFinished() {
        if (getState().isEnabled()) {
            onReady();
        }
        this.cache.add(getState());
    }

    public abstract void onReady();

    public abstract T getState();

    public final void startRequest() {
        getState().mode = Modes.AUTO;
        this.eventBus.post(new TargetEvent(getState()));
    }

    public final void stopRequest() {
        getState().mode = Modes.DISABLED;
        this.eventBus.post(new TargetEvent(getState()));
    }
}
